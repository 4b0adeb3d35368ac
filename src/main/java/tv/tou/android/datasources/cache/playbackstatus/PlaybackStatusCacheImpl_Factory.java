/*
 * Builds PlaybackStatusCacheImpl from playback-status queries, a logger and a
 * VideoStreamCounterMapper. It resolves them through providers in get or takes them directly in
 * newInstance.
 */
package tv.tou.android.datasources.cache.playbackstatus;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.playback2.PlaybackStatusQueries;

import logging.Logger;

public final class PlaybackStatusCacheImpl_Factory implements Factory<PlaybackStatusCacheImpl> {
    /**
     * Fields are declared in a different order from the constructor parameters. The constructor
     * assigns each by name, so declaration order has no effect.
     */
    private final Provider<Logger> loggerServiceProvider;
    private final Provider<PlaybackStatusQueries> queriesProvider;
    private final Provider<VideoStreamCounterMapper> videoStreamCounterMapperProvider;

    public PlaybackStatusCacheImpl_Factory(Provider<PlaybackStatusQueries> queriesProvider, Provider<Logger> loggerServiceProvider, Provider<VideoStreamCounterMapper> videoStreamCounterMapperProvider) {
        this.queriesProvider = queriesProvider;
        this.loggerServiceProvider = loggerServiceProvider;
        this.videoStreamCounterMapperProvider = videoStreamCounterMapperProvider;
    }

    @Override
    public PlaybackStatusCacheImpl get() {
        // Providers are read in the constructor's order: queries, logger, then mapper. Each call
        // yields a new cache object.
        return newInstance(this.queriesProvider.get(), this.loggerServiceProvider.get(), this.videoStreamCounterMapperProvider.get());
    }

    /**
     * Returns a new factory on every call, wrapping the given providers unchanged.
     */
    public static PlaybackStatusCacheImpl_Factory create(Provider<PlaybackStatusQueries> queriesProvider, Provider<Logger> loggerServiceProvider, Provider<VideoStreamCounterMapper> videoStreamCounterMapperProvider) {
        return new PlaybackStatusCacheImpl_Factory(queriesProvider, loggerServiceProvider, videoStreamCounterMapperProvider);
    }

    public static PlaybackStatusCacheImpl newInstance(PlaybackStatusQueries playbackStatusQueries, Logger logger, VideoStreamCounterMapper videoStreamCounterMapper) {
        return new PlaybackStatusCacheImpl(playbackStatusQueries, logger, videoStreamCounterMapper);
    }
}
