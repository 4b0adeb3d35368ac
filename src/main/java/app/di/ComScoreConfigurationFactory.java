/*
 * Derives the ComScoreMediaTrackerConfig from the TrackingConfigurationProvider through
 * AnalyticsModule3.provideComScoreConfiguration. ComScoreMediaTrackerFactory takes a config of
 * this type, so this factory sits upstream of the comScore media tracker.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.config.ComScoreMediaTrackerConfig;
import tracking.config.TrackingConfigurationProvider;

public final class ComScoreConfigurationFactory implements Factory<ComScoreMediaTrackerConfig> {
  private final AnalyticsModule3 module;

  private final Provider<TrackingConfigurationProvider> trackingConfigurationProvider;

  public ComScoreConfigurationFactory(AnalyticsModule3 module,
      Provider<TrackingConfigurationProvider> trackingConfigurationProvider) {
    this.module = module;
    this.trackingConfigurationProvider = trackingConfigurationProvider;
  }

  public static ComScoreMediaTrackerConfig create(AnalyticsModule3 module,
      TrackingConfigurationProvider trackingConfiguration) {
    return Preconditions.checkNotNullFromProvides(module.provideComScoreConfiguration(trackingConfiguration));
  }

  /**
   * Resolves the tracking configuration on every call and builds a new config through the module.
   */
  @Override
  public ComScoreMediaTrackerConfig get() {
    return create(module, trackingConfigurationProvider.get());
  }
}
