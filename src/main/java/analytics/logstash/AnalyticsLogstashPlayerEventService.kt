/*
 * Turns player, ad and app-lifecycle callbacks into analytics events and sends each one to a
 * logstash service in the background. Everything is kept in one immutable CurrentMediaSession that
 * every callback replaces with an updated copy. onMediaRequested starts a new session, and the
 * other callbacks read it or add to it. Timings such as load duration exclude time spent in the
 * background, which the app-state observer adds up. Subclasses only turn each *Info model into a
 * concrete PlayerEvent. sendPlayerEvent launches every send on this object's own coroutine scope.
 */
package analytics.logstash

import androidx.media3.exoplayer.analytics.AnalyticsListener
import connectivity.ConnectionStatusService
import adobe.result.Try
import app.lifecycle2.AppStateTracker
import androidx.media3.exoplayer.ExoPlaybackException
import com.syvetro.fx.analytics.player.models.AdBreakCompletedInfo
import com.syvetro.fx.analytics.player.models.AdBreakStartedInfo
import com.syvetro.fx.analytics.player.models.AdCompletedInfo
import com.syvetro.fx.analytics.player.models.AdStartedInfo
import com.syvetro.fx.analytics.player.models.AdTappedInfo
import com.syvetro.fx.analytics.player.models.BufferUnderRunInfo
import com.syvetro.fx.analytics.player.models.CurrentMediaSession
import com.syvetro.fx.analytics.player.models.CurrentPlayerState
import com.syvetro.fx.analytics.player.models.DrmSessionExpiredInfo
import com.syvetro.fx.analytics.player.models.MediaErrorOccurredInfo
import com.syvetro.fx.analytics.player.models.MediaPreparedInfo
import com.syvetro.fx.analytics.player.models.MediaRequestedInfo
import com.syvetro.fx.analytics.player.models.MediaStartedInfo
import com.syvetro.fx.analytics.player.models.MediaStoppedInfo
import com.syvetro.fx.core.android.services.networking.models.NetworkConnectionType
import com.syvetro.fx.core.models.AppState
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.logstash.player.models.PlayerEvent
import com.syvetro.fx.logstash.player.models.PlayerState
import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.media.models.MediaInfo
import com.syvetro.fx.player.media.models.PlayableMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.Logger
import kotlin.coroutines.CoroutineContext
import java.util.UUID
import dispatchers.CoroutineDispatchers
import dispatchers.DefaultDispatchers
import media.timeline.MediaPlaybackState
import logstash.LogstashService
import player.events.PlayerListener

/**
 * Generic over the MediaInfo subtype that subclasses report. It is both the coroutine scope for
 * sends and the PlayerListener that receives playback callbacks. The app-state observer is
 * registered in init, so it is active from construction.
 */
abstract class AnalyticsLogstashPlayerEventService<T : MediaInfo>(
    private val logstashService: LogstashService,
    private val connectionStatusService: ConnectionStatusService,
    private val logger: Logger,
    appStateService: AppStateTracker,
    private val dispatchers: CoroutineDispatchers = DefaultDispatchers(),
) : CoroutineScope, PlayerListener {

    /**
     * The only mutable state. It is reassigned as a whole via copy(), never changed in place, so
     * each read sees one consistent snapshot. The default instance has no mediaInfo, so most event
     * callbacks return early until onMediaRequested runs.
     */
    private var currentSession: CurrentMediaSession<T> = CurrentMediaSession()
    /**
     * Parent Job of every send coroutine. It is combined with the IO dispatcher in
     * coroutineContext.
     */
    private val coroutineScope = Job()

    /**
     * Registers under a fresh random UUID key per instance. BACKGROUND stamps the time and
     * FOREGROUND adds the elapsed gap to backgroundTimeInMs. Any other AppState is ignored.
     */
    init {
        appStateService.observeAppState(UUID.randomUUID().toString()) {
            when (it) {
                AppState.BACKGROUND -> markBackgrounded()
                AppState.FOREGROUND -> accumulateElapsedTime()
                else -> {}
            }
        }
    }

    /**
     * Subclass hooks that map each session-derived info model to its event type. They are called
     * synchronously on the callback's thread, before the send is launched.
     */
    abstract fun createMediaRequestedEvent(media: MediaRequestedInfo<T>): PlayerEvent.MediaRequested

    abstract fun createMediaPreparedEvent(media: MediaPreparedInfo<T>): PlayerEvent.MediaPrepared

    abstract fun createDrmSessionExpiredEvent(media: DrmSessionExpiredInfo<T>): PlayerEvent.DrmSessionExpired

    abstract fun createMediaStoppedEvent(eventInfo: MediaStoppedInfo<T>): PlayerEvent.MediaStopped

    abstract fun createMediaStartedEvent(media: MediaStartedInfo<T>): PlayerEvent.MediaStarted

    abstract fun createMediaErrorEvent(eventInfo: MediaErrorOccurredInfo<T>): PlayerEvent.MediaErrorOccurred

    abstract fun createBufferUnderrunEvent(eventInfo: BufferUnderRunInfo<T>): PlayerEvent.MediaBufferUnderrunResumed

    abstract fun createAdStartedEvent(eventInfo: AdStartedInfo<T>): PlayerEvent.AdStarted

    abstract fun createAdCompletedEvent(eventInfo: AdCompletedInfo<T>): PlayerEvent.AdCompleted

    abstract fun createAdTappedEvent(eventInfo: AdTappedInfo<T>): PlayerEvent.AdTapped

    abstract fun createAdBreakCompletedEvent(eventInfo: AdBreakCompletedInfo<T>): PlayerEvent.AdBreakCompleted

    abstract fun createAdBreakStartedEvent(eventInfo: AdBreakStartedInfo<T>): PlayerEvent.AdBreakStarted


    /**
     * Maps the connectivity service's network type to the logstash model. Any value not listed
     * here, including future enum values, is reported as UNKNOWN.
     */
    private fun getConnectionType(): com.syvetro.fx.logstash.player.models.ConnectionType {
        return when (connectionStatusService.getConnectionType()) {
            NetworkConnectionType.WIFI -> com.syvetro.fx.logstash.player.models.ConnectionType.WIFI
            NetworkConnectionType.THREE_G -> com.syvetro.fx.logstash.player.models.ConnectionType.THREE_G
            NetworkConnectionType.LTE -> com.syvetro.fx.logstash.player.models.ConnectionType.LTE
            NetworkConnectionType.FIVE_G -> com.syvetro.fx.logstash.player.models.ConnectionType.FIVE_G
            NetworkConnectionType.OTHER_MOBILE -> com.syvetro.fx.logstash.player.models.ConnectionType.MOBILE
            else -> com.syvetro.fx.logstash.player.models.ConnectionType.UNKNOWN
        }
    }

    /**
     * Records when the app went to the background. accumulateElapsedTime reads this later.
     */
    private fun markBackgrounded() {
        currentSession =
            currentSession.copy(backgroundTimestamp = System.currentTimeMillis())
    }

    /**
     * Adds the time since backgroundTimestamp to the running total. Example: backgrounded at
     * 10_000 ms and foregrounded at 13_000 ms adds 3_000.
     */
    private fun accumulateElapsedTime() {
        currentSession =
            currentSession.copy(backgroundTimeInMs = (currentSession.backgroundTimeInMs + (System.currentTimeMillis() - currentSession.backgroundTimestamp)))
    }

    /**
     * Resets the background bookkeeping for a new request. backgroundTimestamp becomes the request
     * time and the total returns to 0, so earlier sessions' background time is not subtracted from
     * this one's load durations.
     */
    private fun markMediaRequested() {
        currentSession =
            currentSession.copy(backgroundTimestamp = System.currentTimeMillis(), backgroundTimeInMs = 0)
    }

    /**
     * Called only from onPlayerStateChanged when the player leaves BUFFERING. It reports how long
     * that buffering lasted.
     */
    private fun sendBufferUnderRun() {
        // The first end of buffering is the initial load and is not reported
        if (!currentSession.isInitialBufferingCompleted) {
            // The first exit from buffering also marks the seek flag as completed, so no stale
            // seek state carries into the first real underrun.
            currentSession = currentSession.copy(
                isInitialBufferingCompleted = true,
                isSeekCompleted = true
            )
            return
        }

        val currentPlayerState = currentSession.currentPlayerState
        // An underrun is dropped silently if there is no media, no playable media or no position
        // callback yet.
        val currentMedia = currentSession.mediaInfo ?: return
        val currentPlayableMedia = currentSession.playableMedia ?: return
        // Invokes the callback stored by onPlayerStateChanged. It yields -1 when the player
        // position is 0 or negative.
        val streamPositionInMs = currentPlayerState.currentPositionCallback?.invoke() ?: return
        val isPlayingAd =
            currentPlayerState.playerType == 4
        // bufferingStartTimestampMs is set when the state changed to BUFFERING. Example: entered
        // at 5_000 ms and left at 5_750 ms gives 750.
        val timeBuffering = System.currentTimeMillis() - currentSession.bufferingStartTimestampMs
        val connectionType = getConnectionType()
        val sessionId = currentSession.sessionId ?: ""
        // True if onSeekStarted ran and no underrun has been reported since, so the buffering is
        // attributed to that seek.
        val isSeeking = !currentSession.isSeekCompleted
        val networkBandwidthKbps = currentPlayerState.networkBandwidthKbps
        val currentBitrate = currentPlayerState.currentBitrateInKbps


        sendPlayerEvent(
            createBufferUnderrunEvent(
                BufferUnderRunInfo(
                    sessionId = sessionId,
                    mediaInfo = currentMedia,
                    playableMedia = currentPlayableMedia,
                    connectionType = connectionType,
                    durationMs = timeBuffering,
                    isPlayingAd = isPlayingAd,
                    isSeeking = isSeeking,
                    networkBandwidthKbps = networkBandwidthKbps,
                    currentBitrate = currentBitrate,
                    seekTimeMs = streamPositionInMs
                )
            )
        )

        // Clears the seek flag after reporting, so only the first underrun after a seek is flagged
        // as seeking.
        currentSession = currentSession.copy(isSeekCompleted = true)
    }

    /**
     * Fire-and-forget: the caller never waits for the result. Failures are logged under serviceTag
     * and a successful value is discarded. withTimeout throws TimeoutCancellationException after
     * 10 s, which is a CancellationException, so the coroutine just ends as cancelled and nothing
     * is logged.
     */
    private fun sendPlayerEvent(event: PlayerEvent) {
        launch {
            withTimeout(10_000) {
                when (val result = logstashService.sendEvent(event)) {
                    is Try.Failure -> logger.error(serviceTag, result.exception)
                    is Try.Success -> result.value
                }
            }
        }
    }

    /**
     * Each launch in sendPlayerEvent runs as a child of coroutineScope on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope + dispatchers.io

    /**
     * The four ad callbacks below share one pattern. They need both mediaInfo and playableMedia,
     * substitute an empty session id if none is set, and pass the listener's values through
     * unchanged.
     */
    override fun onAdBreakCompleted(
        adBreakPosition: Int,
        totalAdsInAdBreak: Int,
        adTimeOffset: Double,
        adBreakDuration: Double,
    ) {
        val currentMedia = currentSession.mediaInfo ?: return
        val currentPlayableMedia = currentSession.playableMedia ?: return

        sendPlayerEvent(
            createAdBreakCompletedEvent(
                AdBreakCompletedInfo(
                    sessionId = currentSession.sessionId ?: "",
                    mediaInfo = currentMedia,
                    playableMedia = currentPlayableMedia,
                    adBreakPosition = adBreakPosition,
                    totalAdsInAdBreak = totalAdsInAdBreak,
                    adTimeOffset = adTimeOffset,
                    adBreakDuration = adBreakDuration
                )
            )
        )
    }

    override fun onAdBreakStarted(
        adBreakPosition: Int,
        totalAdsInAdBreak: Int,
        adTimeOffset: Double,
        adBreakDuration: Double,
    ) {
        val currentMedia = currentSession.mediaInfo ?: return
        val currentPlayableMedia = currentSession.playableMedia ?: return

        sendPlayerEvent(
            createAdBreakStartedEvent(
                AdBreakStartedInfo(
                    sessionId = currentSession.sessionId ?: "",
                    mediaInfo = currentMedia,
                    playableMedia = currentPlayableMedia,
                    adBreakPosition = adBreakPosition,
                    totalAdsInAdBreak = totalAdsInAdBreak,
                    adTimeOffset = adTimeOffset,
                    adBreakDuration = adBreakDuration
                )
            )
        )
    }

    override fun onAdCompleted(
        adId: String,
        adPosition: Int,
        adBreakPosition: Int,
        adDuration: Double,
        totalAdsInAdBreak: Int,
        adTimeOffset: Double,
    ) {
        val currentMedia = currentSession.mediaInfo ?: return
        val currentPlayableMedia = currentSession.playableMedia ?: return

        sendPlayerEvent(
            createAdCompletedEvent(
                AdCompletedInfo(
                    sessionId = currentSession.sessionId ?: "",
                    mediaInfo = currentMedia,
                    playableMedia = currentPlayableMedia,
                    adId = adId,
                    adPosition = adPosition,
                    adBreakPosition = adBreakPosition,
                    adDuration = adDuration,
                    totalAdsInAdBreak = totalAdsInAdBreak,
                    adTimeOffset = adTimeOffset
                )
            )
        )
    }

    /**
     * The parameter adDurationInSeconds is passed through as adDuration without any conversion.
     */
    override fun onAdStarted(
        adId: String,
        adPosition: Int,
        adBreakPosition: Int,
        adDurationInSeconds: Double,
        totalAdsInAdBreak: Int,
        adTimeOffset: Double,
    ) {
        val currentMedia = currentSession.mediaInfo ?: return
        val currentPlayableMedia = currentSession.playableMedia ?: return

        sendPlayerEvent(
            createAdStartedEvent(
                AdStartedInfo(
                    sessionId = currentSession.sessionId ?: "",
                    mediaInfo = currentMedia,
                    playableMedia = currentPlayableMedia,
                    adId = adId,
                    adPosition = adPosition,
                    adBreakPosition = adBreakPosition,
                    adDuration = adDurationInSeconds,
                    totalAdsInAdBreak = totalAdsInAdBreak,
                    adTimeOffset = adTimeOffset
                )
            )
        )
    }

    override fun onAdTapped(
        adId: String,
        adPosition: Int,
        adBreakPosition: Int,
        totalAdsInAdBreak: Int,
        adTimeOffset: Double,
        adDuration: Double,
    ) {
        val currentMedia = currentSession.mediaInfo ?: return
        val currentPlayableMedia = currentSession.playableMedia ?: return

        sendPlayerEvent(
            createAdTappedEvent(
                AdTappedInfo(
                    sessionId = currentSession.sessionId ?: "",
                    mediaInfo = currentMedia,
                    playableMedia = currentPlayableMedia,
                    adId = adId,
                    adPosition = adPosition,
                    adBreakPosition = adBreakPosition,
                    adDuration = adDuration,
                    totalAdsInAdBreak = totalAdsInAdBreak,
                    adTimeOffset = adTimeOffset
                )
            )
        )
    }

    /**
     * Only stores values. They are sent with later underrun, error and stop events.
     * networkBandwidthKbps is kilobytes loaded divided by load seconds. Example: 2_048_000 bytes
     * in 500 ms gives 2000 / 0.5 = 4000. If totalLoadTimeMs is 0, the division yields Infinity and
     * toLong() clamps it to Long.MAX_VALUE.
     */
    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long,
    ) {
        val networkKilobyte = totalBytesLoaded / 1024
        // Bits are divided by 8 and then by 1024. Example: 8_192_000 gives 1_024_000, then 1000.
        val bitrateInKb = bitrateEstimate / 8 / 1024

        currentSession = currentSession.copy(
            currentPlayerState =
                currentSession.currentPlayerState.copy(
                    networkBandwidthKbps = (networkKilobyte / (totalLoadTimeMs / 1000.0)).toLong(),
                    currentBitrateInKbps = bitrateInKb
                )
        )
    }

    /**
     * Sends a DRM expiry event only when both media and playable media are known.
     */
    override fun onDrmSessionExpired() {
        val currentMedia = currentSession.mediaInfo ?: return
        val currentPlayableMedia = currentSession.playableMedia ?: return

        sendPlayerEvent(
            createDrmSessionExpiredEvent(
                DrmSessionExpiredInfo(
                    sessionId = currentSession.sessionId ?: "",
                    mediaInfo = currentMedia,
                    playableMedia = currentPlayableMedia
                )
            )
        )
    }

    /**
     * Uses the session's mediaInfo, not the mediaInfo argument.
     */
    override fun onMediaReady(
        mediaInfo: MediaInfo,
        playableMedia: PlayableMedia,
        playbackContext: AnalyticsPlaybackContext?,
    ) {
        // Stored before the null check, so playableMedia is kept even when no request has started
        // a session.
        currentSession = currentSession.copy(playableMedia = playableMedia)

        // Load time is wall time since the request minus background time. Example: requested at 0,
        // ready at 8_000 ms, with 3_000 ms in background, gives 5_000.
        val timeOfLoadingInMs = (System.currentTimeMillis() - currentSession.onMediaRequestedTimeMs) - currentSession.backgroundTimeInMs
        val currentMedia = currentSession.mediaInfo ?: return

        sendPlayerEvent(
            createMediaPreparedEvent(
                MediaPreparedInfo(
                    sessionId = currentSession.sessionId ?: "",
                    mediaInfo = currentMedia,
                    playableMedia = playableMedia,
                    durationMs = timeOfLoadingInMs
                )
            )
        )
    }

    /**
     * The cast to T is unchecked because of erasure, so it does not fail here. A wrong MediaInfo
     * subtype would only fail later, where T is used as a concrete type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onMediaRequested(mediaInfo: MediaInfo, playbackContext: AnalyticsPlaybackContext?) {
        val sessionId = UUID.randomUUID().toString()
        // Builds a whole new session instead of copying, so fields not passed here fall back to
        // CurrentMediaSession's defaults. That discards the previous session's first-frame, seek,
        // error and buffering flags.
        currentSession =
            CurrentMediaSession(
                sessionId = sessionId,
                mediaInfo = mediaInfo as T,
                onMediaRequestedTimeMs = System.currentTimeMillis(),
                currentPlayerState = CurrentPlayerState(),
                bufferingStartTimestampMs = 0L
            )


        sendPlayerEvent(
            createMediaRequestedEvent(
                MediaRequestedInfo(
                    sessionId = sessionId,
                    mediaInfo = mediaInfo
                )
            )
        )
        // Runs after the request event is created, which already captured its data. It resets
        // background tracking for the new session.
        markMediaRequested()
    }

    /**
     * Errors are sent immediately and also kept on the session.
     */
    override fun onPlayerError(error: PlayerException) {
        // Stored before the null check so that onPlayerStopping can still attach the error to the
        // stop event.
        currentSession = currentSession.copy(playerException = error)

        val playerState = currentSession.currentPlayerState
        val currentMedia = currentSession.mediaInfo ?: return
        // Unlike underrun and stop events, a missing position callback does not drop the event. -1
        // is reported instead.
        val streamPositionInMs = playerState.currentPositionCallback?.invoke() ?: -1
        val isPlayingAd =
            playerState.playerType == 4
        val connectionType = getConnectionType()
        // The codec fields below are empty strings, and codecIsSupported is false, when the cause
        // is not an ExoPlaybackException or it has no renderer format.
        val exoPlaybackException = error.cause as? ExoPlaybackException
        // May be null. Error events are still sent before playable media is known.
        val currentPlayableMedia = currentSession.playableMedia
        val isSeeking = !currentSession.isSeekCompleted
        val sessionId = currentSession.sessionId ?: ""
        val networkBandwidthKbps = playerState.networkBandwidthKbps
        val currentBitrate = playerState.currentBitrateInKbps

        sendPlayerEvent(
            createMediaErrorEvent(
                MediaErrorOccurredInfo(
                    sessionId = sessionId,
                    mediaInfo = currentMedia,
                    playableMedia = currentPlayableMedia,
                    playerException = error,
                    connectionType = connectionType,
                    isPlayingAd = isPlayingAd,
                    networkBandwidthKbps = networkBandwidthKbps,
                    seekTimeMs = streamPositionInMs,
                    isSeeking = isSeeking,
                    currentBitrate = currentBitrate,
                    codecMimeType = exoPlaybackException?.rendererFormat?.sampleMimeType ?: "",
                    codecIdentifiant = exoPlaybackException?.rendererFormat?.codecs ?: "",
                    codecIsSupported = exoPlaybackException?.rendererFormatSupport == 4
                )
            )
        )
    }

    /**
     * The order matters. The incoming state is compared with the stored previous state before that
     * state is overwritten at the end.
     */
    override fun onPlayerStateChanged(
        playerState: PlayerControllerState,
        currentMediaCallback: MediaPlaybackState,
    ) {
        // Entering BUFFERING, even again, restarts the buffering timer.
        if (playerState == PlayerControllerState.BUFFERING) {
            currentSession =
                currentSession.copy(bufferingStartTimestampMs = System.currentTimeMillis())
        } else if (currentSession.currentPlayerState.playerState == PlayerControllerState.BUFFERING) {
            sendBufferUnderRun()
        }

        // Replaces the position callback with one that reads the latest MediaPlaybackState lazily.
        // Non-positive positions map to -1.
        val currentPlayerState =
            currentSession.currentPlayerState.copy(
                playerState = playerState,
                currentPositionCallback = {

                    val positionInMs = currentMediaCallback.positionInMs.invoke()
                    if (positionInMs <= 0) {
                        -1
                    } else {
                        positionInMs
                    }
                }
            )

        currentSession = currentSession.copy(currentPlayerState = currentPlayerState)
    }

    /**
     * Sends nothing unless media, playable media and a position callback all exist.
     */
    override fun onPlayerStopping() {
        currentSession.mediaInfo ?: return

        val playerState = currentSession.currentPlayerState
        val currentMedia = currentSession.mediaInfo ?: return
        val currentPlayableMedia = currentSession.playableMedia ?: return
        val streamPositionInMs = playerState.currentPositionCallback?.invoke() ?: return
        val isPlayingAd =
            playerState.playerType == 4
        val connectionType = getConnectionType()
        // Collapses the controller state into the four reported states. The when has no else, so a
        // new PlayerControllerState value will not compile until it is mapped here.
        val mediaState =
            when (playerState.playerState) {
                PlayerControllerState.MEDIA_LIST_REQUESTED,
                PlayerControllerState.MEDIA_PLAYABLE,
                PlayerControllerState.PLAYING_CONTENT,
                PlayerControllerState.PLAYING_AD,
                PlayerControllerState.TOGGLING_DAI,
                PlayerControllerState.IDLE -> PlayerState.PLAYING

                PlayerControllerState.SEEKING,
                PlayerControllerState.BUFFERING -> PlayerState.BUFFERING

                PlayerControllerState.PAUSED -> PlayerState.PAUSED

                PlayerControllerState.STOPPED,
                PlayerControllerState.END_OF_PLAYLIST,
                PlayerControllerState.END_OF_MEDIA,
                -> PlayerState.COMPLETED
            }
        val sessionId = currentSession.sessionId ?: ""
        val networkBandwidthKbps = playerState.networkBandwidthKbps
        val firstFrameStartTimestampInSeconds = currentSession.firstFrameStartTimestampInSeconds
        // Set by onPlayerError. It is null if no error occurred in this session.
        val playerException = currentSession.playerException

        sendPlayerEvent(
            createMediaStoppedEvent(
                MediaStoppedInfo(
                    sessionId = sessionId,
                    mediaInfo = currentMedia,
                    playableMedia = currentPlayableMedia,
                    connectionType = connectionType,
                    playerState = mediaState,
                    isPlayingAd = isPlayingAd,
                    networkBandwidthKbps = networkBandwidthKbps,
                    seekTimeMs = streamPositionInMs,
                    firstFrameStartTimestampInSeconds = firstFrameStartTimestampInSeconds,
                    playerException = playerException
                )
            )
        )
    }

    /**
     * Only recorded. It decides isPlayingAd in later underrun, error and stop events.
     */
    override fun onPlayerTypeChanged(playerType: Int) {
        val currentPlayerState =
            currentSession.currentPlayerState.copy(playerType = playerType)

        currentSession = currentSession.copy(currentPlayerState = currentPlayerState)
    }

    /**
     * Reports the start-up time once per session. The flag is reset only when onMediaRequested
     * builds a new session.
     */
    override fun onRenderedFirstFrame(
        eventTime: AnalyticsListener.EventTime,
        output: Any,
        renderTimeMs: Long,
    ) {
        if (currentSession.isFirstFrameDisplayed) {
            return
        }
        // The flag is set before the null checks, so if media is missing at the first frame, no
        // start event is sent for this session at all.
        currentSession = currentSession.copy(
            isFirstFrameDisplayed = true,
            firstFrameStartTimestampInSeconds = System.currentTimeMillis() / 1000
        )

        // Uses the same formula as onMediaReady, so it measures request to first frame, minus
        // background time.
        val timeOfLoadingInMs = (System.currentTimeMillis() - currentSession.onMediaRequestedTimeMs) - currentSession.backgroundTimeInMs
        val currentMedia = currentSession.mediaInfo ?: return
        val currentPlayableMedia = currentSession.playableMedia ?: return

        sendPlayerEvent(
            createMediaStartedEvent(
                MediaStartedInfo(
                    sessionId = currentSession.sessionId ?: "",
                    mediaInfo = currentMedia,
                    playableMedia = currentPlayableMedia,
                    durationMs = timeOfLoadingInMs
                )
            )
        )
    }

    /**
     * Marks a seek in progress. The next reported underrun is flagged as seeking and then clears
     * the flag.
     */
    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
        currentSession = currentSession.copy(isSeekCompleted = false)
    }

    companion object {
        /**
         * Built from the base class name, so every subclass logs send failures under the same tag.
         */
        private val serviceTag =
            DefaultLogServiceTag.joinTags("Service", AnalyticsLogstashPlayerEventService::class.java.simpleName)
    }

}
