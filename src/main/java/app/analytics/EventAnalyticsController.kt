/*
 * Each track method maps one playback moment to a PlaybackEventType and calls send with a
 * position. send builds one PlaybackEventData for the fixed videoItem, sets its ad break id and
 * the item's duration, and hands it to the event handler. No state is kept between calls, so the
 * order of events is whatever the caller's calls produce.
 */
package app.analytics

import app.content2.LiveChannelItem
import app.content2.PlaybackEventData
import app.content2.PlaybackEventData.PlaybackEventType
import events.bus.EventHandler

/**
 * Hands the playback tracker's moments to the event bus as playback events of one video item.
 * Positions are in milliseconds.
 */
class EventAnalyticsController(
    private val videoItem: LiveChannelItem,
    private val eventHandler: EventHandler
) {

    /**
     * The label is the prefix of the ad break id. For example, MID_ROLL with index 2 gives
     * "midroll-2".
     */
    enum class AdBreakType(val label: String) {
        PRE_ROLL("preroll"),
        MID_ROLL("midroll"),
        POST_ROLL("postroll")
    }

    /**
     * Session start, threshold reached and ad after seek are sent with position 0 rather than a
     * playhead.
     */
    fun trackMediaReady() = send(PlaybackEventType.SESSION_START, 0L)

    fun trackContentStart(position: Long) = send(PlaybackEventType.DAL_CHAPTER_STARTED, position)

    fun trackPlaying(position: Long) = send(PlaybackEventType.DAL_PLAYED, position)

    fun trackBuffering(position: Long) = send(PlaybackEventType.DAL_BUFFERED, position)

    fun trackPause(position: Long) = send(PlaybackEventType.DAL_PAUSED, position)

    fun trackContentHeartbeat(position: Long) = send(PlaybackEventType.PINGED, position)

    fun trackAdHeartbeat(position: Long) = send(PlaybackEventType.AD_PINGED, position)

    fun trackThresholdReached() = send(PlaybackEventType.DAL_WATCHED, 0L)

    fun trackAdAfterSeek() = send(PlaybackEventType.CONTENT_SKIPPED, 0L)

    fun trackContentStop(position: Long) = send(PlaybackEventType.DAL_CHAPTER_COMPLETE, position)

    fun trackPlaybackEnd(position: Long) = send(PlaybackEventType.SESSION_COMPLETE, position)

    /**
     * The break is named by its kind and its index in the playback, e.g. "midroll-2".
     */
    fun trackAdBreakStart(position: Long, type: AdBreakType, index: Int) =
        send(PlaybackEventType.AD_BREAK_STARTED, position, "${type.label}-$index")

    /**
     * Builds the id the same way as trackAdBreakStart, so a break's start and end events carry
     * equal ids.
     */
    fun trackAdBreakEnd(position: Long, type: AdBreakType, index: Int) =
        send(PlaybackEventType.AD_BREAK_COMPLETED, position, "${type.label}-$index")

    /**
     * Events other than ad break start and end keep the default ad break id.
     */
    private fun send(type: PlaybackEventType, position: Long, adBreakId: String = "") {
        val event = PlaybackEventData(videoItem, type, position).apply {
            this.adBreakId = adBreakId
            // Duration is taken from the item on every event, not from the caller.
            duration = videoItem.duration
        }
        eventHandler.handleEvent(event)
    }
}
