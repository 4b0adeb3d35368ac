package adapter

import app.analytics13.ActionEvent2
import app.analytics13.AnalyticsContextType
import app.analytics13.AnalyticsEvent.PageViewType
import app.analytics13.EventProperty
import app.analytics13.EventProperty.EventPropertyType
import app.analytics13.TrackingEventType
import app.content2.PlaybackEventData
import app.content2.PlaybackEventData.PlaybackEventType
import app.plugin.AnalyticsPlugin

/**
 * Turns the app's page views, account actions and playback events into tracking events of the
 * analytics plugin.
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

    /**
     * A playback event becomes the media event of its type, with the video item's content fields
     * and the playhead in seconds. Session, chapter and ad break starts and ends name their media
     * component. Types the plugin has no event for are not sent.
     */
    fun trackPlayback(event: PlaybackEventData) {
        val (trackingEvent, component) = when (event.type) {
            PlaybackEventType.SESSION_START -> TrackingEventType.STARTED to "mediaSession"
            PlaybackEventType.SESSION_COMPLETE -> TrackingEventType.COMPLETED to "mediaSession"
            PlaybackEventType.DAL_CHAPTER_STARTED -> TrackingEventType.STARTED to "mediaChapter"
            PlaybackEventType.DAL_CHAPTER_COMPLETE -> TrackingEventType.COMPLETED to "mediaChapter"
            PlaybackEventType.AD_BREAK_STARTED -> TrackingEventType.STARTED to "mediaAdBreak"
            PlaybackEventType.AD_BREAK_COMPLETED -> TrackingEventType.COMPLETED to "mediaAdBreak"
            PlaybackEventType.PINGED -> TrackingEventType.PINGED to "mediaChapter"
            PlaybackEventType.AD_PINGED -> TrackingEventType.PINGED to "mediaAdBreak"
            PlaybackEventType.DAL_PLAYED -> TrackingEventType.PLAYED to null
            PlaybackEventType.DAL_PAUSED -> TrackingEventType.PAUSED to null
            PlaybackEventType.DAL_BUFFERED -> TrackingEventType.BUFFERED to null
            PlaybackEventType.DAL_WATCHED -> TrackingEventType.WATCHED to null
            PlaybackEventType.CONTENT_SKIPPED -> TrackingEventType.SKIPPED to null
            else -> return
        }
        val item = event.item
        // Watched, skipped and session start are sent without a position.
        val playhead = when (event.type) {
            PlaybackEventType.SESSION_START,
            PlaybackEventType.DAL_WATCHED,
            PlaybackEventType.CONTENT_SKIPPED -> null
            else -> event.position / 1000
        }
        analyticsPlugin.fireEvent(
            trackingEvent,
            EventProperty(EventPropertyType.CONTENT_ID, item.id),
            EventProperty(EventPropertyType.CONTENT_TITLE, item.title),
            EventProperty(EventPropertyType.CONTENT_TIER, item.rating),
            EventProperty(EventPropertyType.CONTENT_MEDIA_COMPONENT, component),
            EventProperty(EventPropertyType.CONTENT_MEDIA_SHOW, item.categoryName),
            EventProperty(EventPropertyType.CONTENT_MEDIA_GENRE, item.badge),
            EventProperty(EventPropertyType.CONTENT_MEDIA_STREAMTYPE, item.genre),
            EventProperty(EventPropertyType.CONTENT_MEDIA_SEASON, item.subtitle),
            EventProperty(EventPropertyType.CONTENT_MEDIA_EPISODE, item.description),
            EventProperty(EventPropertyType.CONTENT_MEDIA_DURATION, item.duration),
            EventProperty(EventPropertyType.CONTENT_MEDIA_KEYWORDS, item.keywords),
            EventProperty(EventPropertyType.CONTENT_MEDIA_LIVE_KEYWORDS, item.tags?.joinToString(",")),
            EventProperty(EventPropertyType.CONTENT_MEDIA_REGION, item.region),
            EventProperty(EventPropertyType.CONTENT_MEDIA_SPORT, item.channelNumber),
            EventProperty(EventPropertyType.PLAYER_PLAYHEAD, playhead),
            EventProperty(EventPropertyType.PLAYER_MEDIA_AD_BREAK_NAME, event.adBreakId.takeIf { it.isNotEmpty() })
        )
    }
}
