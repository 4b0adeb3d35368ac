package di

import analytics.repository.CmsEndpointRepository
import app.playback.analytics.GemAnalyticsService
import events.bus.EventHandler
import kotlinx.coroutines.CoroutineDispatcher
import lifecycle.GemAnalyticsAppLifecycleObserver

class AnalyticsModule {

    /**
     * Creates a new GemAnalyticsService on every call. Both dispatchers share one type, so
     * argument order alone decides which is io and which is main.
     */
    fun provideAnalyticsTracker(
        eventBus: EventHandler,
        ottAnalyticsEndpointRepository: CmsEndpointRepository,
        ioDispatcher: CoroutineDispatcher,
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
