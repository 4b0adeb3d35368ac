package di

import app.di.IoDispatcher
import analytics.repository.CMSEndpointRepository
import app.playback.analytics.GemAnalyticsService
import events.bus.EventHandler
import kotlinx.coroutines.CoroutineDispatcher
import lifecycle.GemAnalyticsAppLifecycleObserver

class AnalyticsModule {

    /**
     * Creates a new GemAnalyticsService on every call. Both dispatchers share one type: the io
     * one is qualified, the main one is the unqualified binding.
     */
    fun provideAnalyticsTracker(
        eventBus: EventHandler,
        ottAnalyticsEndpointRepository: CMSEndpointRepository,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        mainDispatcher: CoroutineDispatcher,
        gemAnalyticsAppLifecycleObserver: GemAnalyticsAppLifecycleObserver
    ): GemAnalyticsService {
        return GemAnalyticsService(
            eventBus,
            ottAnalyticsEndpointRepository,
            ioDispatcher,
            mainDispatcher,
            gemAnalyticsAppLifecycleObserver
        )
    }
}
