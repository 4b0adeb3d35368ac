package app.di;

import analytics.floodlight.FloodLightTracker;
import logging.Logger;
import player.events.PlayerListener;

/**
 * get resolves all three providers on each call and forwards them to provideData.
 */
public final class DataFactory implements Dc.a_2 {
    private final ContentModule2 module;

    private final Dc.a_2<a8.a_2> sourceProvider;

    private final Dc.a_2<Logger> mapperProvider;

    private final Dc.a_2<FloodLightTracker> filterProvider;

    public DataFactory(
            ContentModule2 module,
            Dc.a_2<a8.a_2> sourceProvider,
            Dc.a_2<Logger> mapperProvider,
            Dc.a_2<FloodLightTracker> filterProvider) {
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
    public static PlayerListener provideData(ContentModule2 module, a8.a_2 analyticsListener, Logger logger, FloodLightTracker floodLightTracker) {
        return hc.c_2.c(module.createAnalyticsService(analyticsListener, logger, floodLightTracker));
    }
}
