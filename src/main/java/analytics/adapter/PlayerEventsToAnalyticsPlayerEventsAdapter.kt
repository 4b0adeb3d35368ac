/*
 * Turns player, ad and decoder callbacks into calls on an analytics listener, converting
 * player-side models (media info, playback context, controller state, player type) into analytics
 * models along the way. Most callbacks forward directly, sometimes dropping arguments. Media
 * requests and readiness convert media info and playback context first, and skip the listener call
 * if either conversion yields null. Each player state change stores the current playback state,
 * starts or stops a one-second progress timer depending on whether content or an ad is playing,
 * and reports progress at once. currentMedia and progressTimer are the state shared between the
 * state callback, the timer tick and the other progress reports.
 */
package analytics.adapter

import events.AnalyticsListener
import analytics.listeners.MediaTracker
import analytics.floodlight.FloodLightTracker
import com.syvetro.fx.analytics.models.media.MediaInfo
import com.syvetro.fx.analytics.models.media.MediaSummary
import com.syvetro.fx.analytics.models.media.MediaType
import com.syvetro.fx.analytics.models.media.PageContext
import com.syvetro.fx.analytics.models.media.PlaybackContext
import com.syvetro.fx.analytics.models.player.Player
import com.syvetro.fx.analytics.models.player.PlayerState
import app.countdown.CallbackCountDownTimer
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.player.analytics.models.AnalyticsMediaInfo
import com.syvetro.fx.player.analytics.models.AnalyticsMediaType
import com.syvetro.fx.player.analytics.models.AnalyticsPageContext
import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.media.models.PlayableMedia
import com.syvetro.fx.player.media.models.MediaInfo as PlayerMediaInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import dispatchers.CoroutineDispatchers
import dispatchers.DefaultDispatchers
import logging.Logger
import media.timeline.MediaPlaybackState
import player.events.PlayerListener
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import kotlin.math.abs

/**
 * The default applicationScope uses a SupervisorJob on the io dispatcher, so one failing launched
 * coroutine does not cancel later launches in the same scope.
 */
class PlayerEventsToAnalyticsPlayerEventsAdapter(
    private val analyticsListener: AnalyticsListener,
    private val logger: Logger,
    mediaViewTracker: MediaTracker? = null,
    private val floodlightService: FloodLightTracker? = null,
    private val dispatchers: CoroutineDispatchers = DefaultDispatchers(),
    private val applicationScope: CoroutineScope = CoroutineScope(
        SupervisorJob().plus(dispatchers.io)
    )
): PlayerListener {

    companion object {
        /**
         * Prefix for every error this adapter logs, joining "Service" with the class's simple
         * name.
         */
        private val TAG : String = DefaultLogServiceTag.joinTags("Service", PlayerEventsToAnalyticsPlayerEventsAdapter::class.java.simpleName)
    }

    /**
     * Set only by onPlayerStateChanged. While it is null, reportProgress does nothing. Its members
     * are functions, so each report reads fresh values rather than ones captured at the state
     * change.
     */
    private var currentMedia: MediaPlaybackState? = null
    /**
     * Non-null from a playing state until the next non-playing state.
     */
    private var progressTimer: CallbackCountDownTimer? = null


    /**
     * A null input is logged with a NullPointerException instance that is never thrown, and null
     * is returned so callers can return early. The when has no else branch, so every
     * AnalyticsMediaType value needs its own branch here for this to compile.
     */
    private fun toMediaInfo(
        analyticsMediaInfo: AnalyticsMediaInfo?
    ): MediaInfo? {
        if(analyticsMediaInfo == null) {
            logger.error(TAG, NullPointerException("AnalyticsInfo is null, cannot build AnalyticsMediaInfo"))
            return null
        }

        val mediaType =  when(analyticsMediaInfo.type) {
            AnalyticsMediaType.AUDIOBOOK -> MediaType.AUDIOBOOK
            AnalyticsMediaType.PROGRAMME_CLIP_AUDIO -> MediaType.PROGRAMME_CLIP_AUDIO
            AnalyticsMediaType.PROGRAMME_EPISODE_AUDIO -> MediaType.PROGRAMME_EPISODE_AUDIO
            AnalyticsMediaType.ALBUM -> MediaType.ALBUM
            AnalyticsMediaType.PODCAST -> MediaType.PODCAST
            AnalyticsMediaType.LIVE_AUDIO -> MediaType.LIVE_AUDIO
            AnalyticsMediaType.VIDEO_TOU_TV -> MediaType.VIDEO_TOU_TV
            AnalyticsMediaType.LIVE_TOU_TV -> MediaType.LIVE_TOU_TV
            AnalyticsMediaType.WEBRADIO -> MediaType.WEBRADIO
            AnalyticsMediaType.WEBRADIO_ANNOUNCEMENT -> MediaType.WEBRADIO_ANNOUNCEMENT
            AnalyticsMediaType.RC_AUDIO -> MediaType.RC_AUDIO
            AnalyticsMediaType.RC_AUDIO_LIVE -> MediaType.RC_AUDIO_LIVE
            AnalyticsMediaType.RC_VIDEO -> MediaType.RC_VIDEO
            AnalyticsMediaType.RC_VIDEO_LIVE -> MediaType.RC_VIDEO_LIVE
            AnalyticsMediaType.RC_VIDEO_PVR_LIVE -> MediaType.RC_VIDEO_PVR_LIVE
            AnalyticsMediaType.RC_VIDEO_PVR_VOD -> MediaType.RC_VIDEO_PVR_VOD
            AnalyticsMediaType.RC_VIDEO_PVR_TRANSITION -> MediaType.RC_VIDEO_PVR_TRANSITION
        }

        // All fields except the type are copied across unchanged.
        return MediaInfo(
            type = mediaType,
            mediaId = analyticsMediaInfo.mediaId,
            globalId = analyticsMediaInfo.globalId,
            description = analyticsMediaInfo.description,
            isDownloaded = analyticsMediaInfo.isDownloaded,
            providerInfo = analyticsMediaInfo.providerInfo,
            additionalMetadata = analyticsMediaInfo.additionalMetadata,
            completeMetadata = analyticsMediaInfo.completeMetadata
        )
    }

    /**
     * Like toMediaInfo, a null context is logged and null is returned, which makes the calling
     * callback skip its listener call.
     */
    private fun toPlaybackContext(playbackContext: AnalyticsPlaybackContext?, mediaInfo: PlayerMediaInfo): PlaybackContext? {
        if(playbackContext == null)  {
            logger.error(TAG, NullPointerException("AnalyticsPlaybackContext is null, cannot build PlaybackContext"))
            return null
        }
        // A nonzero resume point marks the play as continued. For example, startSeekTimeMs 30000
        // gives true, and 0 or a negative value gives false.
        val isContinued = mediaInfo.startSeekTimeMs > 0L
        // Passive play is the inverse of isActivePlay. The page context is always built, even from
        // a null source.
        return PlaybackContext(
            isPassivePlay = !playbackContext.isActivePlay,
            isAutoRelay = playbackContext.isAutoRelay,
            isContinued = isContinued,
            pageContext = toPageContext(playbackContext.analyticsPageContext)
        )
    }


    /**
     * Negative values are clamped to 0; the upper bound never changes a value. Live offset takes
     * its absolute value first, so -12000 is reported as 12000, while a position of -5 is reported
     * as 0.
     */
    private fun reportProgress() {
        this.currentMedia?.let { media ->
            analyticsListener.onPlayerProgressChanged(
                position = media.positionInMs.invoke().coerceIn(0, Long.MAX_VALUE),
                duration = media.durationInMs.invoke().coerceIn(0, Long.MAX_VALUE),
                windowDuration = media.windowDurationInMs.invoke().coerceIn(0, Long.MAX_VALUE),
                liveOffset = abs(media.liveOffsetInMs.invoke()).coerceIn(0, Long.MAX_VALUE),
                segmentCount = media.segmentCount.invoke().coerceIn(0, Integer.MAX_VALUE)
            )
        }
    }

    /**
     * Any existing timer is cancelled first, so moving from content to ad (both playing states)
     * leaves only one timer ticking.
     */
    private fun startProgressTimer() {
        progressTimer?.cancel()
        // At 1 s intervals over 24 h, this gives up to 86400 progress reports. After that, ticks
        // stop until the next playing state restarts the timer.
        progressTimer = CallbackCountDownTimer.Builder()
            .setTotalTimeMs(86400000) // 24 hours in milliseconds
            .setIntervalMs(1000) // 1 second interval
            .setOnTick { reportProgress() }
            .build()
        progressTimer?.start()
    }

    /**
     * Clearing the reference lets a later start begin from a null timer.
     */
    private fun stopProgressTimer() {
        progressTimer?.cancel()
        progressTimer = null
    }



    /**
     * A null page context still yields a PageContext, with every field null, so PlaybackContext
     * never carries a null page context.
     */
    private fun toPageContext(pageContext: AnalyticsPageContext?) =
        PageContext(
            name = pageContext?.name,
            module = pageContext?.module,
            modulePosition = pageContext?.modulePosition,
            section = pageContext?.section,
            sectionGroup = pageContext?.sectionGroup,
            idMedia = pageContext?.idMedia,
            playerId = pageContext?.playerId,
            additionalMetadata = pageContext?.additionalMetadata
        )


    /**
     * None of the ad break details are forwarded.
     */
    override fun onAdBreakCompleted(adBreakPosition: Int, totalAdsInAdBreak: Int, adTimeOffset: Double, adBreakDuration: Double) {
        analyticsListener.onAdBreakCompleted()
    }

    /**
     * Only the break position, widened to Long, and the time offset are passed. The ad count and
     * break duration are dropped.
     */
    override fun onAdBreakStarted(adBreakPosition: Int, totalAdsInAdBreak: Int, adTimeOffset: Double, adBreakDuration: Double) {
        analyticsListener.onAdBreakStarted(
            position = adBreakPosition.toLong(),
            breakTime = adTimeOffset
        )
    }

    override fun onAdCompleted(adId: String, adPosition: Int, adBreakPosition: Int, adDuration: Double, totalAdsInAdBreak: Int, adTimeOffset: Double) {
        analyticsListener.onAdCompleted()
    }

    /**
     * The duration passed on is in seconds, as received.
     */
    override fun onAdStarted(adId: String, adPosition: Int, adBreakPosition: Int, adDurationInSeconds: Double, totalAdsInAdBreak: Int, adTimeOffset: Double
    ) {
        analyticsListener.onAdStarted(
            adId = adId,
            position = adPosition.toLong(),
            duration = adDurationInSeconds,
            breakTime = adTimeOffset
        )
    }

    /**
     * Disable and enable share one listener method and differ only by the flag.
     */
    override fun onAudioDisabled(eventTime: EventTime, decoderCounters: DecoderCounters) {
        analyticsListener.onAudioEnabled(false)
    }

    override fun onAudioEnabled(eventTime: EventTime, decoderCounters: DecoderCounters) {
        analyticsListener.onAudioEnabled(true)
    }


    override fun onAudioUnderrun(
        eventTime: EventTime,
        bufferSize: Int,
        bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {
        analyticsListener.onAudioTrackUnderrun(
            bufferSize = bufferSize,
            bufferSizeMs = bufferSizeMs,
            elapsedSinceLastFeedMs = elapsedSinceLastFeedMs
        )
    }

    /**
     * The same bitrate callback is also fed by onVideoInputFormatChanged, so the listener receives
     * both bandwidth estimates and format bitrates.
     */
    override fun onBandwidthEstimate(eventTime: EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
        analyticsListener.onBitrateChanged(bitrate = bitrateEstimate)
    }

    /**
     * elapsedMs is not forwarded.
     */
    override fun onDroppedVideoFrames(
        eventTime: EventTime,
        droppedFrames: Int,
        elapsedMs: Long
    ) {
        analyticsListener.onDroppedFrames(
            count = droppedFrames
        )
    }

    override fun onForwardTapped() {
        analyticsListener.onForwardTapped()
    }

    /**
     * Progress is sent before the loading flag, so the listener sees a current position alongside
     * it.
     */
    override fun onLoadingChanged(eventTime: EventTime, isLoading: Boolean) {
        reportProgress()
        analyticsListener.onPlayerLoadingChanged(
            isLoading = isLoading
        )
    }

    /**
     * If either conversion fails, the event is skipped after the error is logged. The converted
     * playback context contributes only its auto-relay flag to the summary.
     */
    override fun onMediaReady(mediaInfo: PlayerMediaInfo, playableMedia: PlayableMedia, playbackContext: AnalyticsPlaybackContext?) {
        val analyticsMediaInfo = toMediaInfo(mediaInfo.analyticsInfo) ?: return
        val internalPlaybackContext = toPlaybackContext(playbackContext, mediaInfo) ?: return
        val mediaSummary =  MediaSummary(
            mediaInfo = analyticsMediaInfo,
            url = playableMedia.mediaUri.toString(),
            isAutoRelay = internalPlaybackContext.isAutoRelay
        )
        analyticsListener.onMediaReady(mediaSummary = mediaSummary)
    }

    /**
     * For an auto-relay, PLAYBACK_COMPLETED is sent before the next media is requested. It is sent
     * even if the conversions below fail and onMediaRequested is never called.
     */
    override fun onMediaRequested(mediaInfo: PlayerMediaInfo, playbackContext: AnalyticsPlaybackContext?) {
        if(playbackContext?.isAutoRelay == true) {
            analyticsListener.onPlayerStateChanged(
                playerState = PlayerState.PLAYBACK_COMPLETED
            )
        }
        val analyticsMediaInfo = toMediaInfo(mediaInfo.analyticsInfo) ?: return
        val internalPlaybackContext = toPlaybackContext(playbackContext, mediaInfo) ?: return
        analyticsListener.onMediaRequested(
            media = analyticsMediaInfo,
            playbackContext = internalPlaybackContext
        )
    }


    override fun onNextTrackTapped() {
        analyticsListener.onNextTrackTapped()
    }

    override fun onPauseTapped() {
        analyticsListener.onPauseTapped()
    }

    override fun onPlayTapped() {
        analyticsListener.onPlayTapped()
    }

    /**
     * The state is stored before the progress report below, so that report uses the new media
     * state.
     */
    override fun onPlayerStateChanged(playerState: PlayerControllerState, currentMediaCallback: MediaPlaybackState) {
        this.currentMedia = currentMediaCallback
        // Controller states not listed here map to OTHERS.
        val analyticsPlayerState =  when(playerState) {
            PlayerControllerState.IDLE -> PlayerState.NO_SOURCE
            PlayerControllerState.MEDIA_PLAYABLE -> PlayerState.READY_TO_PLAY
            PlayerControllerState.BUFFERING -> PlayerState.BUFFERING
            PlayerControllerState.PLAYING_CONTENT -> PlayerState.PLAYING_CONTENT
            PlayerControllerState.PLAYING_AD -> PlayerState.PLAYING_AD
            PlayerControllerState.PAUSED -> PlayerState.PAUSED
            PlayerControllerState.END_OF_MEDIA -> PlayerState.PLAYBACK_COMPLETED
            PlayerControllerState.END_OF_PLAYLIST -> PlayerState.PLAYLIST_PLAYBACK_COMPLETED
            else -> PlayerState.OTHERS
        }
        // Only content or ad playback keeps the timer running. For example, BUFFERING stops it and
        // a following PLAYING_CONTENT starts a new one.
        if(analyticsPlayerState == PlayerState.PLAYING_CONTENT || analyticsPlayerState == PlayerState.PLAYING_AD) {
            startProgressTimer()
        } else {
            stopProgressTimer()
        }
        // Progress goes out before the state change, giving the listener a position that matches
        // the new state.
        reportProgress()
        analyticsListener.onPlayerStateChanged(
            playerState = analyticsPlayerState
        )
    }

    override fun onPlayerStopping() {
        analyticsListener.onPlaybackStopped()
    }

    /**
     * Only type 4 maps to ADVERTISEMENT; every other value maps to CONTENT.
     */
    override fun onPlayerTypeChanged(playerType: Int) {
        val analyticsPlayerType =  when(playerType) {
            4 -> Player.ADVERTISEMENT
            else -> Player.CONTENT
        }
        analyticsListener.onPlayerAttached(
            player = analyticsPlayerType
        )
    }

    override fun onPreviousTrackTapped() {
        analyticsListener.onPreviousTrackTapped()
    }

    /**
     * The floodlight event is sent in a coroutine on the io dispatcher, so the render callback
     * does not wait for it. A new launch happens on every first-frame callback. With no floodlight
     * service, the launched coroutine does nothing.
     */
    override fun onRenderedFirstFrame(eventTime: EventTime, output: Any, renderTimeMs: Long) {
        analyticsListener.onFirstFrameRendered()
        applicationScope.launch(dispatchers.io) {
            floodlightService?.sendEvent()
        }
    }

    override fun onRewindTapped() {
        analyticsListener.onRewindTapped()
    }

    override fun onSeekPressed() {
        analyticsListener.onSeekPressed()
    }

    override fun onSeekReleased() {
        analyticsListener.onSeekReleased()
    }

    /**
     * Progress is refreshed before the timeline change is reported. The reason argument is not
     * used.
     */
    override fun onTimelineChanged(eventTime: EventTime, reason: Int) {
        reportProgress()
        analyticsListener.onPlayerTimelineChanged()
    }

    override fun onVideoDisabled(eventTime: EventTime, decoderCounters: DecoderCounters) {
        analyticsListener.onVideoEnabled(false)
    }

    override fun onVideoEnabled(eventTime: EventTime, decoderCounters: DecoderCounters) {
        analyticsListener.onVideoEnabled(true)
    }

    override fun onVideoInputFormatChanged(eventTime: EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        // Format.NO_VALUE marks an unknown bitrate, and such formats produce no bitrate report.
        if (format.bitrate == Format.NO_VALUE) return
        analyticsListener.onBitrateChanged(
            bitrate = format.bitrate.toLong()
        )
    }
}
