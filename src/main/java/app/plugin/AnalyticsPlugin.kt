package app.plugin

import app.analytics13.EventProperty
import app.analytics13.TrackingEventType

/**
 * Sends one tracking event, with its properties, to an analytics backend.
 */
interface AnalyticsPlugin {
    fun fireEvent(event: TrackingEventType, vararg properties: EventProperty)
}
