package app.di;

import events.AnalyticsListener;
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

    private final Provider<AnalyticsListener> sourceProvider;

    private final Provider<Logger> mapperProvider;

    private final Provider<FloodLightTracker> filterProvider;

    public DataFactory(
            VideoModule module,
            Provider<AnalyticsListener> sourceProvider,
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
     * sourceProvider supplies the AnalyticsListener listener, mapperProvider the Logger, and filterProvider
     * the FloodLightTracker.
     */
    public static PlayerListener provideData(VideoModule module, AnalyticsListener analyticsListener, Logger logger, FloodLightTracker floodLightTracker) {
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsService(analyticsListener, logger, floodLightTracker));
    }
}
