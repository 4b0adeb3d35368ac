package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.floodlight.FloodLightTracker;
import logging.Logger;
import player.events.PlayerListener;

/**
 * get resolves all three providers on each call and forwards them to provideData.
 */
public final class DataFactory implements Factory<PlayerListener> {
    private final VideoModule module;

    private final Provider<a8.a_2> sourceProvider;

    private final Provider<Logger> mapperProvider;

    private final Provider<FloodLightTracker> filterProvider;

    public DataFactory(
            VideoModule module,
            Provider<a8.a_2> sourceProvider,
            Provider<Logger> mapperProvider,
            Provider<FloodLightTracker> filterProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.mapperProvider = mapperProvider;
        this.filterProvider = filterProvider;
    }

    @Override
    public PlayerListener get() {
        return provideData(
                module, sourceProvider.get(), mapperProvider.get(), filterProvider.get());
    }

    /**
     * sourceProvider supplies the a8.a_2 listener, mapperProvider the Logger, and filterProvider
     * the FloodLightTracker.
     */
    public static PlayerListener provideData(VideoModule module, a8.a_2 analyticsListener, Logger logger, FloodLightTracker floodLightTracker) {
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsService(analyticsListener, logger, floodLightTracker));
    }
}
