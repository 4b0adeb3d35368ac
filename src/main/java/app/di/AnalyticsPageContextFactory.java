/*
 * Produces an AnalyticsPageContext from the TrackingConfigurationProvider through
 * AnalyticsModule3.provideAnalyticsPageContext, resolving the configuration provider afresh on
 * each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.syvetro.fx.player.analytics.models.AnalyticsPageContext;
import tracking.config.TrackingConfigurationProvider;

public final class AnalyticsPageContextFactory implements Factory<AnalyticsPageContext> {
  private final AnalyticsModule3 module;

  private final Provider<TrackingConfigurationProvider> trackingConfigurationProvider;

  public AnalyticsPageContextFactory(AnalyticsModule3 module,
      Provider<TrackingConfigurationProvider> trackingConfigurationProvider) {
    this.module = module;
    this.trackingConfigurationProvider = trackingConfigurationProvider;
  }

  /**
   * Static entry point for callers that already hold a configuration;
   * Preconditions.checkNotNullFromProvides turns a null module result into a NullPointerException
   * rather than returning it.
   */
  public static AnalyticsPageContext create(AnalyticsModule3 module,
      TrackingConfigurationProvider trackingConfiguration) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsPageContext(trackingConfiguration));
  }

  @Override
  public AnalyticsPageContext get() {
    return create(module, trackingConfigurationProvider.get());
  }
}
