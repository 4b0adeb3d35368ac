/*
 * Builds the PlayerListener from an analytics listener, a logger and a FloodLightTracker through
 * VideoModule.provideAnalyticsService. get() resolves all three providers on each call and passes
 * them to provideData, which throws NullPointerException if the module returns null.
 */
package app.di;

import events.AnalyticsListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.floodlight.FloodLightTracker;
import logging.Logger;
import player.events.PlayerListener;

public final class DataFactory implements Factory<PlayerListener> {
    private final VideoModule module;

    private final Provider<AnalyticsListener> analyticsListenerProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<FloodLightTracker> floodlightServiceProvider;

    /**
     * Stores the providers without resolving them, so nothing is created until get() runs.
     */
    public DataFactory(
            VideoModule module,
            Provider<AnalyticsListener> analyticsListenerProvider,
            Provider<Logger> loggerProvider,
            Provider<FloodLightTracker> floodlightServiceProvider) {
        this.module = module;
        this.analyticsListenerProvider = analyticsListenerProvider;
        this.loggerProvider = loggerProvider;
        this.floodlightServiceProvider = floodlightServiceProvider;
    }

    @Override
    public PlayerListener get() {
        // A failure in any provider surfaces here, before the module is called.
        return provideData(
                module, analyticsListenerProvider.get(), loggerProvider.get(), floodlightServiceProvider.get());
    }

    /**
     * analyticsListenerProvider supplies the AnalyticsListener listener, loggerProvider the Logger, and floodlightServiceProvider
     * the FloodLightTracker.
     */
    public static PlayerListener provideData(VideoModule module, AnalyticsListener analyticsListener, Logger logger, FloodLightTracker floodLightTracker) {
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsService(analyticsListener, logger, floodLightTracker));
    }
}
