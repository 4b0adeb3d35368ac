package app.analytics13

/**
 * Receives the analytics events of type [T] that the event bus routes to it.
 */
interface AnalyticsEventHandler<T : AnalyticsEvent> {
    fun track(event: T)
}
