/*
 * Declares the single entry point that receives analytics events for handling.
 */
package events.bus

import app.analytics13.AnalyticsEvent

interface EventHandler {
    fun handleEvent(event: AnalyticsEvent)
}
