/*
 * Sends each analytics event to the processor registered for its exact runtime class, matched by
 * identity, or else to an optional fallback.
 */
package events.bus

import app.analytics13.AnalyticsEvent
import app.analytics13.AnalyticsEventHandler
import java.util.Collections
import java.util.IdentityHashMap

class EventBus : EventHandler {
    /**
     * Stays null until setFallbackProcessor is called, and each later call replaces it.
     */
    private var fallbackProcessor: AnalyticsEventHandler<AnalyticsEvent>? = null

    private val processorsByEventType = Collections.synchronizedMap(
        IdentityHashMap<Class<out AnalyticsEvent>, AnalyticsEventHandler<AnalyticsEvent>>()
    )

    override fun handleEvent(event: AnalyticsEvent) {
        // With no matching processor and no fallback, the event is dropped.
        processorsByEventType[event::class.java]?.track(event) ?: fallbackProcessor?.track(event)
    }

    fun setFallbackProcessor(processor: AnalyticsEventHandler<AnalyticsEvent>) {
        fallbackProcessor = processor
    }
}
