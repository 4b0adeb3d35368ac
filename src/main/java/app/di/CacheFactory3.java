/*
 * Each get() fetches a MediaAnalyticsTrackingService from its provider and passes it through the
 * static create. Code that already has the service can also call create directly.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import events.AnalyticsListener;
import analytics.logstash.MediaAnalyticsTrackingService;

/**
 * Exposes MediaAnalyticsTrackingService as an AnalyticsListener through
 * AnalyticsModule3.bindMediaEventService.
 */
public final class CacheFactory3 implements Factory<AnalyticsListener> {
    private final AnalyticsModule3 module;
    private final Provider<MediaAnalyticsTrackingService> mediaAnalyticsTrackingServiceProvider;

    public CacheFactory3(AnalyticsModule3 applicationModule, Provider<MediaAnalyticsTrackingService> mediaAnalyticsTrackingServiceProvider) {
        this.module = applicationModule;
        this.mediaAnalyticsTrackingServiceProvider = mediaAnalyticsTrackingServiceProvider;
    }

    @Override // Provider
    public AnalyticsListener get() {
        return create(this.module, this.mediaAnalyticsTrackingServiceProvider.get());
    }

    public static AnalyticsListener create(AnalyticsModule3 applicationModule, MediaAnalyticsTrackingService mediaAnalyticsTrackingService) {
        // If bindMediaEventService returns null, checkNotNullFromProvides throws a
        // NullPointerException rather than handing out a null AnalyticsListener.
        return Preconditions.checkNotNullFromProvides(applicationModule.bindMediaEventService(mediaAnalyticsTrackingService));
    }
}
