package app.di;

import logging.Logger;
import app.analytics8.AnalyticsTracker;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.api.MediaAnalyticsService;
import analytics.listeners.MediaTracker;
import tracking.config.TrackingConfigurationProvider;

/**
 * Builds the MediaTracker from a TrackingConfigurationProvider, the AnalyticsTracker, a
 * MediaAnalyticsService and an Logger. The field names do not follow the types:
 * dependencyProvider holds the tracking configuration and settingsProvider holds the Logger.
 */
public final class AnalyticsModuleProvideAnalyticsTrackerFactory implements Provider<MediaTracker> {
  private final AnalyticsModule3 module;

  private final Provider<TrackingConfigurationProvider> dependencyProvider;

  private final Provider<AnalyticsTracker> servicesProvider;

  private final Provider<MediaAnalyticsService> analyticsProvider;

  private final Provider<Logger> settingsProvider;

  public AnalyticsModuleProvideAnalyticsTrackerFactory(AnalyticsModule3 module,
      Provider<TrackingConfigurationProvider> dependencyProvider,
      Provider<AnalyticsTracker> servicesProvider,
      Provider<MediaAnalyticsService> analyticsProvider, Provider<Logger> settingsProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.servicesProvider = servicesProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MediaTracker get() {
    // All four are resolved eagerly, left to right, on every get(), and none is deferred.
    return provideAnalyticsTracker(module, dependencyProvider.get(), servicesProvider.get(), analyticsProvider.get(), settingsProvider.get());
  }

  public static MediaTracker provideAnalyticsTracker(AnalyticsModule3 instance,
      TrackingConfigurationProvider dependencyProvider, AnalyticsTracker servicesProvider,
      MediaAnalyticsService analyticsProvider, Logger settingsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(dependencyProvider, servicesProvider, analyticsProvider, settingsProvider));
  }
}
