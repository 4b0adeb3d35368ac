package app.di;

import tv.tou.urbanairship.UrbanAirshipService;
import app.airship.AirshipChannelListener;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies the AirshipChannelListener that AnalyticsModule4.provideSegmentationService builds from
 * an UrbanAirshipService, resolved from its provider on every get().
 */
public final class ThemeProviderFactory implements InstanceProvider<AirshipChannelListener> {
  private final AnalyticsModule4 module;

  private final InstanceProvider<UrbanAirshipService> urbanAirshipServiceProvider;

  public ThemeProviderFactory(AnalyticsModule4 module,
      InstanceProvider<UrbanAirshipService> urbanAirshipServiceProvider) {
    this.module = module;
    this.urbanAirshipServiceProvider = urbanAirshipServiceProvider;
  }

  @Override
  public AirshipChannelListener get() {
    return provideSegmentationService(module, urbanAirshipServiceProvider.get());
  }

  public static AirshipChannelListener provideSegmentationService(AnalyticsModule4 instance,
      UrbanAirshipService urbanAirshipService) {
    return ProvisionChecks.ensureProvided(instance.provideSegmentationService(urbanAirshipService));
  }
}
