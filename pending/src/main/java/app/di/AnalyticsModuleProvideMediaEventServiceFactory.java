package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import logging.AppLogger;
import analytics.logstash.MediaAnalyticsTrackingService;
import mediametadata.MetadataProvider;
import analytics.listeners.MediaTracker;
import app.range.TimeRange;
import useridentity.UserIdentityService;

/**
 * Builds the MediaAnalyticsTrackingService from a MetadataProvider, the MediaTracker, a TimeRange,
 * the AppLogger and the UserIdentityService. The field names do not follow the types:
 * controlsProvider holds the MediaTracker, analyticsProvider holds the AppLogger and
 * deviceProvider holds the identity service.
 */
public final class AnalyticsModuleProvideMediaEventServiceFactory implements Provider<MediaAnalyticsTrackingService> {
  private final AnalyticsModule3 module;

  private final Provider<MetadataProvider> playerProvider;

  private final Provider<MediaTracker> controlsProvider;

  private final Provider<TimeRange> mediaProvider;

  private final Provider<AppLogger> analyticsProvider;

  private final Provider<UserIdentityService> deviceProvider;

  public AnalyticsModuleProvideMediaEventServiceFactory(AnalyticsModule3 module,
      Provider<MetadataProvider> playerProvider, Provider<MediaTracker> controlsProvider,
      Provider<TimeRange> mediaProvider, Provider<AppLogger> analyticsProvider,
      Provider<UserIdentityService> deviceProvider) {
    this.module = module;
    this.playerProvider = playerProvider;
    this.controlsProvider = controlsProvider;
    this.mediaProvider = mediaProvider;
    this.analyticsProvider = analyticsProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public MediaAnalyticsTrackingService get() {
    // All five are resolved eagerly, left to right, on each get(), and none is deferred with Lazy.
    return provideMediaEventService(module, playerProvider.get(), controlsProvider.get(), mediaProvider.get(), analyticsProvider.get(), deviceProvider.get());
  }

  public static MediaAnalyticsTrackingService provideMediaEventService(AnalyticsModule3 instance,
      MetadataProvider playerProvider, MediaTracker controlsProvider, TimeRange mediaProvider,
      AppLogger analyticsProvider, UserIdentityService deviceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaEventService(playerProvider, controlsProvider, mediaProvider, analyticsProvider, deviceProvider));
  }
}
