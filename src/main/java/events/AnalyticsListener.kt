/*
 * Declares the callbacks through which the player feeds the media analytics trackers. They cover
 * media requested and ready, playback stop and state, ad and ad-break start and end, rendering and
 * stream metrics such as dropped frames, bitrate and frame rate, and taps on the transport
 * controls. None has a default body, so each implementation must define them all.
 */
package events

import com.syvetro.fx.analytics.models.media.MediaInfo
import com.syvetro.fx.analytics.models.media.MediaSummary
import com.syvetro.fx.analytics.models.media.PlaybackContext
import com.syvetro.fx.analytics.models.player.Player
import com.syvetro.fx.analytics.models.player.PlayerState

/**
 * The player's events as the media analytics trackers receive them.
 */
interface AnalyticsListener {
    fun onMediaRequested(media: MediaInfo, playbackContext: PlaybackContext)
    fun onMediaReady(mediaSummary: MediaSummary)
    fun onPlaybackStopped()
    fun onAudioTrackUnderrun(bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long)
    fun onPlayerStateChanged(playerState: PlayerState)
    fun onAdStarted(adId: String, position: Long, duration: Double, breakTime: Double)
    /**
     * Ad and ad-break completion carry no arguments, so a listener that pairs them with a start
     * must remember what started.
     */
    fun onAdCompleted()
    fun onAdBreakStarted(position: Long, breakTime: Double)
    fun onAdBreakCompleted()
    fun onDroppedFrames(count: Int)
    fun onFirstFrameRendered()
    fun onPlayerAttached(player: Player)
    fun onPlayerLoadingChanged(isLoading: Boolean)
    fun onPlayerTimelineChanged()
    fun onVideoEnabled(isEnabled: Boolean)
    fun onAudioEnabled(isEnabled: Boolean)
    fun onPlayerProgressChanged(position: Long, duration: Long, windowDuration: Long, liveOffset: Long, segmentCount: Int)
    fun onBitrateChanged(bitrate: Long)
    fun onVideoFrameRateChanged(frameRate: Double)
    fun onRewindTapped()
    fun onSeekPressed()
    fun onSeekReleased()
    fun onForwardTapped()
    fun onNextTrackTapped()
    fun onPauseTapped()
    fun onPlayTapped()
    fun onPreviousTrackTapped()
}
