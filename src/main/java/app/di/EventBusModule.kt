/*
 * Adapts the event bus into an AnalyticsTracker by wrapping it in an EventBusAnalyticsTracker, so
 * analytics calls are routed onto that bus.
 */
package app.di

import analytics4.AnalyticsTracker
import analytics4.bus.EventBusAnalyticsTracker
import events.bus.EventHandler

class EventBusModule {
    fun provideEventBusAdapter(
        eventBus: EventHandler
    ): AnalyticsTracker {
        return EventBusAnalyticsTracker(eventBus)
    }
}
