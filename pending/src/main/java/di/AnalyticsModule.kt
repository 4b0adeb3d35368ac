package di

import app.di.IoDispatcher
import analytics.repository.CmsEndpointRepository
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
        ottAnalyticsEndpointRepository: CmsEndpointRepository,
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
