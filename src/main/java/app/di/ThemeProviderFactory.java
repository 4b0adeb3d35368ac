/*
 * Supplies an AirshipChannelListener by passing the injected service to
 * AnalyticsModule4.provideSegmentationService, and rejects a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.tou.urbanairship.UrbanAirshipService;
import app.airship.AirshipChannelListener;

public final class ThemeProviderFactory implements Factory<AirshipChannelListener> {
  private final AnalyticsModule4 module;

  private final Provider<UrbanAirshipService> urbanAirshipServiceProvider;

  public ThemeProviderFactory(AnalyticsModule4 module,
      Provider<UrbanAirshipService> urbanAirshipServiceProvider) {
    this.module = module;
    this.urbanAirshipServiceProvider = urbanAirshipServiceProvider;
  }

  @Override
  public AirshipChannelListener get() {
    // The service is resolved on each get(), and the module builds the listener from it each time.
    return provideSegmentationService(module, urbanAirshipServiceProvider.get());
  }

  public static AirshipChannelListener provideSegmentationService(AnalyticsModule4 instance,
      UrbanAirshipService urbanAirshipService) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSegmentationService(urbanAirshipService));
  }
}
