package app.di;

import analytics.config.ComScoreMediaTrackerConfig;
import preconditions.ClassNames;
import provider.Provider;
import tracking.config.TrackingConfigurationProvider;

/**
 * Derives the ComScoreMediaTrackerConfig from the tracking configuration through AnalyticsModule3.
 * ComScoreMediaTrackerFactory takes a config of this type for its tracker.
 */
public final class ComScoreConfigurationFactory implements Provider<ComScoreMediaTrackerConfig> {
  private final AnalyticsModule3 module;

  private final Provider<TrackingConfigurationProvider> trackingConfigurationProvider;

  public ComScoreConfigurationFactory(AnalyticsModule3 module,
      Provider<TrackingConfigurationProvider> trackingConfigurationProvider) {
    this.module = module;
    this.trackingConfigurationProvider = trackingConfigurationProvider;
  }

  public static ComScoreMediaTrackerConfig create(AnalyticsModule3 module,
      TrackingConfigurationProvider trackingConfiguration) {
    return ClassNames.checkNotNull(module.provideComScoreConfiguration(trackingConfiguration));
  }

  @Override
  public ComScoreMediaTrackerConfig get() {
    return create(module, trackingConfigurationProvider.get());
  }
}
