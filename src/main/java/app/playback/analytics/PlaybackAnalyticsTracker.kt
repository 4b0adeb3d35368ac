/*
 * Turns player listener callbacks into analytics events: content start and stop, pause, buffering,
 * ad break boundaries, periodic heartbeats and a single threshold event. onMediaReady sets the
 * live flag, and that flag changes how position is computed and how the threshold is judged. Every
 * state change and every heartbeat tick refreshes the shared position fields. A self-rescheduling
 * Runnable on the main looper sends the heartbeats until stopHeartbeat removes it. finishPlayback
 * sends the stop events at most once, guarded by the stopped flag.
 */
package app.playback.analytics

import android.os.Handler
import android.os.Looper
import app.analytics.EventAnalyticsController
import app.analytics.EventAnalyticsController.AdBreakType
import app.player.PlayerController
import com.syvetro.fx.player.analytics.models.AnalyticsMediaType
import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.media.models.MediaInfo
import com.syvetro.fx.player.media.models.PlayableMedia
import kotlin.math.max
import media.timeline.MediaPlaybackState
import player.events.PlayerListener

class PlaybackAnalyticsTracker(
    private val analyticsController: EventAnalyticsController,
    private val player: PlayerController
) : PlayerListener {
    /**
     * Bound to the main looper, so heartbeat ticks run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var live = false
    private var adPlaying = false
    private var pauseRequested = false
    private var seekPending = false
    private var stopped = false
    private var contentStarted = false
    private var playerType: Int? = null
    private var position = 0L
    private var previousPosition = 0L
    private var duration = 0L
    /**
     * Non-live ad heartbeats report this value, so they carry the content position reached before
     * the ad.
     */
    private var lastContentPosition: Long? = null
    private var heartbeatTask: Runnable? = null
    /**
     * Ad breaks are numbered from 1. The number goes up after each break ends and goes back to 1
     * in finishPlayback.
     */
    private var adBreakIndex = 1
    /**
     * Set to false by a seek. The next PLAYING_CONTENT then checks whether the seek jumped past
     * the threshold.
     */
    private var quartileCheckPending = true
    /**
     * Stays true until the threshold event is sent or skipped, so the event fires at most once.
     */
    private var quartileNotReached = true
    /**
     * Any negative value means content has not played yet. For live media, setPosition then
     * reports 0.
     */
    private var playStartTime = Long.MIN_VALUE

    override fun onPlayerStateChanged(
        playerState: PlayerControllerState,
        currentMediaCallback: MediaPlaybackState
    ) {
        // Saved before the update so that adBreakKind can tell whether playback was still at 0
        // (pre-roll).
        previousPosition = position
        setPosition(max(0L, currentMediaCallback.positionInMs.invoke()))
        // Duration only grows and keeps the largest value reported so far.
        if (currentMediaCallback.durationInMs.invoke() > duration) {
            duration = currentMediaCallback.durationInMs.invoke()
        }
        when (state(playerState)) {
            PlaybackState.READY_TO_PLAY -> Unit
            PlaybackState.BUFFERING -> {
                analyticsController.trackBuffering(position)
            }

            PlaybackState.SEEKING -> {
                seekPending = true
                quartileCheckPending = false
            }

            PlaybackState.PLAYING_CONTENT -> {
                if (playStartTime < 0L) {
                    playStartTime = System.currentTimeMillis()
                }
                // Content start is sent on the first content playback and again each time content
                // resumes after an ad.
                if (!contentStarted) {
                    contentStarted = true
                    adPlaying = false
                    analyticsController.trackContentStart(position)
                } else if (adPlaying) {
                    adPlaying = false
                    analyticsController.trackContentStart(position)
                }
                // After a seek to 80000 of 100000, the ratio is 0.8 >= 0.75. The flag is cleared
                // without sending trackThresholdReached.
                if (!live && !quartileCheckPending && position.toFloat() / currentMediaCallback.durationInMs.invoke() >= QUARTILE_THRESHOLD) {
                    quartileNotReached = false
                }
                if (!live) {
                    quartileCheckPending = true
                }
                analyticsController.trackPlaying(position)
                lastContentPosition = position
                startHeartbeat()
            }

            PlaybackState.PLAYING_AD -> {
                // The first ad after a seek is reported once through trackAdAfterSeek.
                if (seekPending) {
                    analyticsController.trackAdAfterSeek()
                    seekPending = false
                }
                startHeartbeat()
                // Content stop is sent only on the switch into an ad, and only if content had
                // already started.
                if (!adPlaying) {
                    if (contentStarted) {
                        analyticsController.trackContentStop(position)
                    }
                    adPlaying = true
                }
            }

            PlaybackState.PAUSED -> {
                // If the user tapped pause, this PAUSED keeps the heartbeat running and only
                // clears the flag. Any other pause stops the heartbeat.
                if (!pauseRequested) {
                    stopHeartbeat()
                } else {
                    pauseRequested = false
                }
            }

            PlaybackState.PLAYBACK_COMPLETED -> finishPlayback()
            else -> Unit
        }
    }

    override fun onAdBreakStarted(
        adBreakPosition: Int,
        totalAdsInAdBreak: Int,
        adTimeOffset: Double,
        adBreakDuration: Double
    ) {
        analyticsController.trackAdBreakStart(position, adBreakKind(), adBreakIndex)
    }

    override fun onAdBreakCompleted(
        adBreakPosition: Int,
        totalAdsInAdBreak: Int,
        adTimeOffset: Double,
        adBreakDuration: Double
    ) {
        // For non-live media, the break's duration, truncated to a Long, is added to the reported
        // end position. With position 30000 and a duration of 15.0, the result is 30015.
        val completedPosition = if (live) position else position + adBreakDuration.toLong()
        analyticsController.trackAdBreakEnd(completedPosition, adBreakKind(), adBreakIndex)
        adBreakIndex++
    }

    override fun onPlayerTypeChanged(playerType: Int) {
        super.onPlayerTypeChanged(playerType)
        this.playerType = playerType
        // The next PLAYING state restarts the heartbeat, and its interval then follows the new
        // player type.
        stopHeartbeat()
    }

    override fun onPlayTapped() {
        pauseRequested = false
    }

    override fun onPauseTapped() {
        // A pause tapped during an ad is not reported but still marks the pause as requested.
        if (!adPlaying) {
            analyticsController.trackPause(position)
        }
        pauseRequested = true
    }

    override fun onMediaReady(
        mediaInfo: MediaInfo,
        playableMedia: PlayableMedia,
        playbackContext: AnalyticsPlaybackContext?
    ) {
        // A missing analyticsInfo gives false, so the media counts as non-live.
        live = when (mediaInfo.analyticsInfo?.type) {
            AnalyticsMediaType.LIVE_AUDIO,
            AnalyticsMediaType.LIVE_TOU_TV,
            AnalyticsMediaType.RC_VIDEO_LIVE,
            AnalyticsMediaType.RC_AUDIO_LIVE,
            AnalyticsMediaType.RC_VIDEO_PVR_LIVE -> true
            else -> false
        }
        analyticsController.trackMediaReady()
    }

    override fun onPlayerStopping() {
        super.onPlayerStopping()
        finishPlayback()
    }

    fun release() {
        stopHeartbeat()
    }

    private fun state(playerState: PlayerControllerState): PlaybackState {
        return when (playerState) {
            PlayerControllerState.MEDIA_PLAYABLE -> PlaybackState.READY_TO_PLAY
            PlayerControllerState.BUFFERING -> PlaybackState.BUFFERING
            PlayerControllerState.SEEKING -> PlaybackState.SEEKING
            PlayerControllerState.PLAYING_CONTENT -> PlaybackState.PLAYING_CONTENT
            PlayerControllerState.PLAYING_AD -> PlaybackState.PLAYING_AD
            PlayerControllerState.PAUSED -> PlaybackState.PAUSED
            PlayerControllerState.STOPPED,
            PlayerControllerState.END_OF_MEDIA -> PlaybackState.PLAYBACK_COMPLETED
            else -> PlaybackState.OTHERS
        }
    }

    private fun adBreakKind(): AdBreakType =
        when {
            // The checks run in order, so a break at position 0 counts as pre-roll even if
            // duration is also 0.
            previousPosition == 0L -> AdBreakType.PRE_ROLL
            position == duration -> AdBreakType.POST_ROLL
            else -> AdBreakType.MID_ROLL
        }

    // Live streams report the wall-clock time elapsed since content first started playing.
    private fun setPosition(value: Long) {
        position = if (live) {
            if (playStartTime < 0L) 0L else System.currentTimeMillis() - playStartTime
        } else {
            value
        }
    }

    /**
     * Player type 4 ticks every second. All other types tick every ten seconds.
     */
    private fun heartbeatInterval(isForAd: Boolean): Long {
        return if (isForAd) {
            AD_HEARTBEAT_DELAY_MS
        } else {
            CONTENT_HEARTBEAT_DELAY_MS
        }
    }

    private fun isPlayerTypeFour(): Boolean = playerType == 4

    private fun isPlayerTypeTwo(): Boolean = playerType == 2

    private fun startHeartbeat() {
        // Because of this stop, heartbeatTask is always null below. A fresh Runnable is built each
        // time and only one callback is pending. The first tick comes one interval after the call.
        stopHeartbeat()
        if (heartbeatTask == null) {
            heartbeatTask = object : Runnable {
                override fun run() {
                    // For live media, the player's value is ignored and wall-clock elapsed time is
                    // used instead.
                    setPosition(player.contentPosition)
                    if (isPlayerTypeFour()) {
                        if (live) {
                            analyticsController.trackAdHeartbeat(position)
                        } else {
                            // Ad heartbeats for non-live media carry the last content position, or
                            // 0 before content has played.
                            analyticsController.trackAdHeartbeat(lastContentPosition ?: 0L)
                        }
                    } else {
                        lastContentPosition = position
                        analyticsController.trackContentHeartbeat(position)
                        // For live media, the threshold is reached after 60000 ms of elapsed time,
                        // and only when the player type is 2.
                        if (live && quartileNotReached && isPlayerTypeTwo()) {
                            if (position >= QUARTILE_LIVE_MINIMUM_POSITION_MS) {
                                analyticsController.trackThresholdReached()
                                quartileNotReached = false
                            }
                        } else if (!live && duration > 0 && quartileNotReached && position.toFloat() / duration >= QUARTILE_THRESHOLD) {
                            analyticsController.trackThresholdReached()
                            quartileNotReached = false
                        }
                    }
                    // The task schedules itself again, so ticks continue until stopHeartbeat
                    // removes it.
                    handler.postDelayed(this, heartbeatInterval(isPlayerTypeFour()))
                }
            }
        }
        heartbeatTask?.let { handler.postDelayed(it, heartbeatInterval(isPlayerTypeFour())) }
    }

    private fun stopHeartbeat() {
        heartbeatTask?.let(handler::removeCallbacks)
        heartbeatTask = null
    }

    private fun finishPlayback() {
        adBreakIndex = 1
        // STOPPED, END_OF_MEDIA and onPlayerStopping all lead here. The flag keeps content stop
        // and playback end from being sent twice.
        if (!stopped) {
            analyticsController.trackContentStop(position)
            analyticsController.trackPlaybackEnd(position)
        }
        stopHeartbeat()
        stopped = true
    }

    companion object {
        private const val CONTENT_HEARTBEAT_DELAY_MS = 10_000L
        private const val AD_HEARTBEAT_DELAY_MS = 1_000L
        private const val QUARTILE_THRESHOLD = 0.75f
        private const val QUARTILE_LIVE_MINIMUM_POSITION_MS = 60_000L
    }
}
