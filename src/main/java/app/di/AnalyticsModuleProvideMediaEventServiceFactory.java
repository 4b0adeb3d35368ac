/*
 * Wraps AnalyticsModule3.provideMediaEventService as a Provider of MediaAnalyticsTrackingService.
 * get() resolves five providers in constructor order and hands the values with the module to the
 * static provideMediaEventService. That method forwards them by position and turns a null module
 * result into a NullPointerException. Nothing is stored between calls, so each get() resolves
 * every dependency again.
 */
package app.di;

import identity.IdentifiedUserService;
import logging.Logger;
import analytics.metadata.MediaMetadataProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.logstash.MediaAnalyticsTrackingService;
import analytics.listeners.MediaTracker;
import app.range.TimeRange;

/**
 * Builds the MediaAnalyticsTrackingService from a MediaMetadataProvider, the MediaTracker, a TimeRange,
 * the Logger and the IdentifiedUserService. The field names follow the module parameters:
 * mediaTrackerProvider holds the MediaTracker, loggerServiceProvider holds the Logger and
 * identifiedUserServiceProvider holds the identity service.
 */
public final class AnalyticsModuleProvideMediaEventServiceFactory implements Provider<MediaAnalyticsTrackingService> {
  private final AnalyticsModule3 module;

  private final Provider<MediaMetadataProvider> mediaMetadataProviderProvider;

  private final Provider<MediaTracker> mediaTrackerProvider;

  /**
   * Typed TimeRange despite its name; it becomes the third argument of the module method.
   */
  private final Provider<TimeRange> timeServiceProvider;

  private final Provider<Logger> loggerServiceProvider;

  private final Provider<IdentifiedUserService> identifiedUserServiceProvider;

  public AnalyticsModuleProvideMediaEventServiceFactory(AnalyticsModule3 module,
      Provider<MediaMetadataProvider> mediaMetadataProviderProvider, Provider<MediaTracker> mediaTrackerProvider,
      Provider<TimeRange> timeServiceProvider, Provider<Logger> loggerServiceProvider,
      Provider<IdentifiedUserService> identifiedUserServiceProvider) {
    this.module = module;
    this.mediaMetadataProviderProvider = mediaMetadataProviderProvider;
    this.mediaTrackerProvider = mediaTrackerProvider;
    this.timeServiceProvider = timeServiceProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.identifiedUserServiceProvider = identifiedUserServiceProvider;
  }

  @Override
  public MediaAnalyticsTrackingService get() {
    // Resolution order is metadata provider, tracker, time range, logger, identity service. If one
    // provider throws, those after it are not called and the module is never reached.
    return provideMediaEventService(module, mediaMetadataProviderProvider.get(), mediaTrackerProvider.get(), timeServiceProvider.get(), loggerServiceProvider.get(), identifiedUserServiceProvider.get());
  }

  /**
   * Arguments are forwarded in the order the module method declares them. All five types differ,
   * so a swap would not compile.
   */
  public static MediaAnalyticsTrackingService provideMediaEventService(AnalyticsModule3 instance,
      MediaMetadataProvider mediaMetadataProvider, MediaTracker mediaTracker, TimeRange timeService,
      Logger loggerService, IdentifiedUserService identifiedUserService) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaEventService(mediaMetadataProvider, mediaTracker, timeService, loggerService, identifiedUserService));
  }
}
