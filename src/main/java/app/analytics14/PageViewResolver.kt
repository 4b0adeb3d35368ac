/*
 * Contract for turning analytics events into page-view types and recording the latest event.
 */
package app.analytics14

import app.analytics13.AnalyticsEvent

interface PageViewResolver {
    fun resolve(
        event: AnalyticsEvent?,
    ): AnalyticsEvent.PageViewType?

    fun storeEvent(event: AnalyticsEvent)

}
