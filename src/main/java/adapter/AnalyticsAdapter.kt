package adapter

import app.analytics13.ActionEvent2
import app.analytics13.AnalyticsContextType
import app.analytics13.AnalyticsEvent.PageViewType
import app.analytics13.EventProperty
import app.analytics13.EventProperty.EventPropertyType
import app.analytics13.TrackingEventType
import app.plugin.AnalyticsPlugin

/**
 * Turns the app's page views and account actions into tracking events of the analytics plugin.
 */
class AnalyticsAdapter(
    private val analyticsPlugin: AnalyticsPlugin
) {
    /**
     * A page view is a LOADED event of content type page, identified by the page view's name.
     */
    fun trackPageView(pageViewType: PageViewType) {
        analyticsPlugin.fireEvent(
            TrackingEventType.LOADED,
            EventProperty(EventPropertyType.CONTENT_TYPE, AnalyticsContextType.CONTENT_TYPE_PAGE),
            EventProperty(EventPropertyType.CONTENT_ID, pageViewType.name.lowercase())
        )
    }

    fun trackAuthAction(action: ActionEvent2.AuthAction) {
        analyticsPlugin.fireEvent(
            when (action) {
                ActionEvent2.AuthAction.SIGN_IN -> TrackingEventType.SIGNED_IN
                ActionEvent2.AuthAction.SIGNED_OUT -> TrackingEventType.SIGNED_OUT
                ActionEvent2.AuthAction.SUBSCRIBED -> TrackingEventType.SUBSCRIBED
            }
        )
    }
}
