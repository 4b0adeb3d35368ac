package app.analytics10

import adapter.AnalyticsAdapter
import app.analytics13.ActionEvent2
import app.analytics13.AnalyticsEvent
import app.analytics13.AnalyticsEventHandler
import app.analytics14.PageViewResolver
import app.content2.PlaybackEventData

/**
 * The event bus processor of the GEM app: page views, as the resolver finds them, account
 * actions and playback events go to the analytics data layer through the adapter.
 */
class OttEventTracker(
    private val pageViewResolver: PageViewResolver,
    private val analyticsAdapter: AnalyticsAdapter
) : AnalyticsEventHandler<AnalyticsEvent> {

    override fun track(event: AnalyticsEvent) {
        // Playback events are no page views, and are kept out of the resolver's last event.
        if (event is PlaybackEventData) {
            analyticsAdapter.trackPlayback(event)
            return
        }
        if (event is ActionEvent2) {
            analyticsAdapter.trackAuthAction(event.action)
        }
        // Resolved before the event is stored, so a repeated item is still recognised.
        pageViewResolver.resolve(event)?.let { analyticsAdapter.trackPageView(it) }
        pageViewResolver.storeEvent(event)
    }
}
