package tv.tou.android.datasources.cache.playbackstatus;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.playback2.PlaybackStatusQueries;

import logging.Logger;

public final class PlaybackStatusCacheImpl_Factory implements Factory<PlaybackStatusCacheImpl> {
    private final Provider<Logger> loggerServiceProvider;
    private final Provider<PlaybackStatusQueries> queriesProvider;
    private final Provider<VideoStreamCounterMapper> videoStreamCounterMapperProvider;

    /**
     * Parameters come in the order queries, logger, mapper, not the field order; create and
     * newInstance use the same order.
     */
    public PlaybackStatusCacheImpl_Factory(Provider<PlaybackStatusQueries> provider, Provider<Logger> provider2, Provider<VideoStreamCounterMapper> provider3) {
        this.queriesProvider = provider;
        this.loggerServiceProvider = provider2;
        this.videoStreamCounterMapperProvider = provider3;
    }

    @Override
    public PlaybackStatusCacheImpl get() {
        // Each call asks all three providers again and returns a new PlaybackStatusCacheImpl,
        // never a cached one.
        return newInstance(this.queriesProvider.get(), this.loggerServiceProvider.get(), this.videoStreamCounterMapperProvider.get());
    }

    public static PlaybackStatusCacheImpl_Factory create(Provider<PlaybackStatusQueries> provider, Provider<Logger> provider2, Provider<VideoStreamCounterMapper> provider3) {
        return new PlaybackStatusCacheImpl_Factory(provider, provider2, provider3);
    }

    public static PlaybackStatusCacheImpl newInstance(PlaybackStatusQueries playbackStatusQueries, Logger logger, VideoStreamCounterMapper videoStreamCounterMapper) {
        return new PlaybackStatusCacheImpl(playbackStatusQueries, logger, videoStreamCounterMapper);
    }
}
