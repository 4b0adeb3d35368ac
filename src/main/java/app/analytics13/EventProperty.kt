/*
 * Pairs an EventPropertyType with a nullable value and exposes both through getters.
 * TrackingEventType.filterProperties reads each property's type name to decide whether the
 * property goes out with an event.
 */
package app.analytics13

/**
 * One field of an analytics event: its type names the request field it fills, and its data is a
 * String, Long, Double or AnalyticsContextType.
 */
class EventProperty(
    private val type: EventPropertyType,
    private val data: Any?
) {
    fun getType(): EventPropertyType = type

    /**
     * Returns the value as it was stored, null included.
     */
    fun getData(): Any? = data

    /**
     * Name prefixes matter. filterProperties keeps the PLAYER_ entries only for playback-related
     * events, while the CONTENT_, FEATURE_ and USER_ entries pass for every event. Renaming an
     * entry changes how it is filtered.
     */
    enum class EventPropertyType {
        CONTENT_AREA,
        CONTENT_GENRE,
        CONTENT_ID,
        CONTENT_MEDIA_COMPONENT,
        CONTENT_MEDIA_DURATION,
        CONTENT_MEDIA_EPISODE,
        CONTENT_MEDIA_GENRE,
        CONTENT_MEDIA_KEYWORDS,
        CONTENT_MEDIA_LIVE_KEYWORDS,
        CONTENT_MEDIA_REGION,
        CONTENT_MEDIA_SEASON,
        CONTENT_MEDIA_SHOW,
        CONTENT_MEDIA_SPORT,
        CONTENT_MEDIA_STREAMTYPE,
        CONTENT_MEDIA_TOTAL_CHAPTERS,
        CONTENT_MEDIA_TYPE,
        CONTENT_SEASON,
        CONTENT_SUBSECTION_1,
        CONTENT_SUBSECTION_2,
        CONTENT_SUBSECTION_3,
        CONTENT_SUBSECTION_4,
        CONTENT_TIER,
        CONTENT_TITLE,
        CONTENT_TYPE,
        FEATURE_NAME,
        FEATURE_POSITION,
        PLAYER_MEDIA_AD_BREAK_NAME,
        PLAYER_MEDIA_AD_BREAK_OFFSET,
        PLAYER_MEDIA_AD_BREAK_POD_INDEX,
        PLAYER_MEDIA_AD_ID,
        PLAYER_MEDIA_AD_LENGTH,
        PLAYER_MEDIA_AD_NAME,
        PLAYER_MEDIA_AD_PLAYER_NAME,
        PLAYER_MEDIA_AD_POD_POSITION,
        PLAYER_MEDIA_CHAPTER_LENGTH,
        PLAYER_MEDIA_CHAPTER_OFFSET,
        PLAYER_MEDIA_CHAPTER_POSITION,
        PLAYER_PLAYHEAD,
        USER_TIER
    }
}
