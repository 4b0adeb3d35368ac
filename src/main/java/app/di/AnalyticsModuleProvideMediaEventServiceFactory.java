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
 * the Logger and the IdentifiedUserService. The field names do not follow the types:
 * controlsProvider holds the MediaTracker, analyticsProvider holds the Logger and
 * deviceProvider holds the identity service.
 */
public final class AnalyticsModuleProvideMediaEventServiceFactory implements Provider<MediaAnalyticsTrackingService> {
  private final AnalyticsModule3 module;

  private final Provider<MediaMetadataProvider> playerProvider;

  private final Provider<MediaTracker> controlsProvider;

  private final Provider<TimeRange> mediaProvider;

  private final Provider<Logger> analyticsProvider;

  private final Provider<IdentifiedUserService> deviceProvider;

  public AnalyticsModuleProvideMediaEventServiceFactory(AnalyticsModule3 module,
      Provider<MediaMetadataProvider> playerProvider, Provider<MediaTracker> controlsProvider,
      Provider<TimeRange> mediaProvider, Provider<Logger> analyticsProvider,
      Provider<IdentifiedUserService> deviceProvider) {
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
      MediaMetadataProvider playerProvider, MediaTracker controlsProvider, TimeRange mediaProvider,
      Logger analyticsProvider, IdentifiedUserService deviceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaEventService(playerProvider, controlsProvider, mediaProvider, analyticsProvider, deviceProvider));
  }
}
