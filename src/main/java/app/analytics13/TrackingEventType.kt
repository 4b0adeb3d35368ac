package app.analytics13

/**
 * The events the analytics plugin fires. Each name matches an app.analytics11.AnalyticsEvent
 * constant, whose apiValue is what is sent; SESSION_START only drives the session checks.
 */
enum class TrackingEventType(private val playbackRelated: Boolean) {
    SESSION_START(false),
    LOADED(false),
    SIGNED_IN(false),
    SIGNED_OUT(false),
    SUBSCRIBED(false),
    UNSUBSCRIBED(false),
    PLAYED(true),
    STARTED(true),
    SKIPPED(true),
    STREAMED(true),
    COMPLETED(true),
    PINGED(true),
    BUFFERED(true),
    PAUSED(true),
    WATCHED(true);

    fun isPlaybackRelated(): Boolean = playbackRelated

    /**
     * App-session events; playback events are covered by the media session instead.
     */
    fun isSessionRelated(): Boolean = !playbackRelated

    /**
     * Player fields belong to playback events only; other events drop them.
     */
    fun filterProperties(vararg properties: EventProperty): Array<EventProperty> =
        if (playbackRelated) {
            arrayOf(*properties)
        } else {
            properties.filterNot { it.getType().name.startsWith("PLAYER_") }.toTypedArray()
        }
}
