/*
 * Wraps AnalyticsModule3.provideAnalyticsTracker as a Provider of MediaTracker. get() resolves its
 * four providers in a fixed order (configuration, AnalyticsTracker, MediaAnalyticsService, Logger)
 * and passes the values with the module to the static provideAnalyticsTracker. That method calls
 * the module and throws NullPointerException if it returns null.
 */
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
 * MediaAnalyticsService and an Logger. applicationTrackingConfigurationProviderProvider holds the tracking configuration.
 */
public final class AnalyticsModuleProvideAnalyticsTrackerFactory implements Provider<MediaTracker> {
  private final AnalyticsModule3 module;

  private final Provider<TrackingConfigurationProvider> applicationTrackingConfigurationProviderProvider;

  /**
   * Typed AnalyticsTracker despite its name; its value fills the module's second argument.
   */
  private final Provider<AnalyticsTracker> firebaseServiceProvider;

  private final Provider<MediaAnalyticsService> mediaEventServiceProvider;

  private final Provider<Logger> loggerServiceProvider;

  public AnalyticsModuleProvideAnalyticsTrackerFactory(AnalyticsModule3 module,
      Provider<TrackingConfigurationProvider> applicationTrackingConfigurationProviderProvider,
      Provider<AnalyticsTracker> firebaseServiceProvider,
      Provider<MediaAnalyticsService> mediaEventServiceProvider, Provider<Logger> loggerServiceProvider) {
    this.module = module;
    this.applicationTrackingConfigurationProviderProvider = applicationTrackingConfigurationProviderProvider;
    this.firebaseServiceProvider = firebaseServiceProvider;
    this.mediaEventServiceProvider = mediaEventServiceProvider;
    this.loggerServiceProvider = loggerServiceProvider;
  }

  @Override
  public MediaTracker get() {
    // All four providers are resolved before the module runs, so a failure in any of them surfaces
    // here and the module is never called. Nothing is cached between calls.
    return provideAnalyticsTracker(module, applicationTrackingConfigurationProviderProvider.get(), firebaseServiceProvider.get(), mediaEventServiceProvider.get(), loggerServiceProvider.get());
  }

  /**
   * Static, so callers that already hold the four values can build the tracker without creating a
   * factory. The argument order must match the module method's.
   */
  public static MediaTracker provideAnalyticsTracker(AnalyticsModule3 instance,
      TrackingConfigurationProvider applicationTrackingConfigurationProvider, AnalyticsTracker firebaseService,
      MediaAnalyticsService mediaEventService, Logger loggerService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(applicationTrackingConfigurationProvider, firebaseService, mediaEventService, loggerService));
  }
}
