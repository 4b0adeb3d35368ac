package video.player

import androidx.media3.exoplayer.analytics.AnalyticsListener
import app.ids.stringify
import app.player.PlayerController
import com.syvetro.fx.player.ads.models.AdsMarker
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.media.models.PlaylistItem
import kotlin.math.max
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import player.events.PlayerListener

/**
 * Handle various player operations and events.
 */
internal class VideoPlayerServiceImpl(
    private val videoMetadataService: MetadataHolder,
    private val playerController: PlayerController,
    private val eventsRegisterService: VideoEventListener,
    private val videoPlayerTrackManager: VideoPlayerTrackManager,
    private val defaultDispatcher: CoroutineDispatcher
) : VideoPlayer, PlayerListener {

    private var metadataReady: Boolean = false

    private var progressTimerJob: CoroutineScope? = null

    private var progressTimer: CountdownClock? = null

    override var playingMedia: PlayingMedia2? = null
        private set

    override val state get() = videoMetadataService.state

    override val isPlaying get() = metadataReady

    override val controls: VideoPlayerTrackManager
        get() = videoPlayerTrackManager

    override var adsMarkers: List<AdsMarker> = emptyList()
        private set

    override fun seekTo(startPositionMs: Long) {
        playerController.seekTo(startPositionMs)
        playingMedia = playingMedia?.copy(
            currentPositionMs = startPositionMs
        )
    }

    override fun play() {
        // Nothing to report before loadMedia or after release.
        playingMedia ?: return
        val durationMs = playerController.duration
        // No timer while the duration is unknown (zero or less); a later PLAYING_CONTENT state
        // calls play again.
        if (durationMs > 0L) {
            // Ensure we are not listening
            progressTimer?.cancel()
            progressTimerJob?.cancel()
            progressTimerJob = null

            // Start a new timer
            val job = CoroutineScope(defaultDispatcher)
            val timer = CountdownClock()
            progressTimer = timer
            // A timer publishing an event every 500 ms
            timer
                .events(durationMs, 500)
                ?.onEach { reportProgress() }
                ?.launchIn(job)
            progressTimerJob = job
        }
    }

    override val eventRegistry: VideoEventListener
        get() = eventsRegisterService

    private var completed: Boolean = false

    init {
        // Handle internal event by itself
        with(playerController.mediaRegistry) {
            // Listeners are keyed by stringify(), the same key release uses to remove
            // this registration.
            addStateListener(this@VideoPlayerServiceImpl.stringify()) {
                handleStateChange(it)
            }
            addEventListener(this@VideoPlayerServiceImpl.stringify(), this@VideoPlayerServiceImpl)
        }
    }

    companion object {

        private const val DURATION_TO_END_1 = 1 * 1000L

        private const val DURATION_TO_END_2 = 10 * 1000L

        private const val DURATION_TO_END_MIN = 10 * 1000L
    }

    /**
     * Return true if the video is considered complete, false otherwise.
     */
    fun isCompleted(): Boolean = completed

    /**
     * Report the progress of the playback. This is called by the timer.
     */
    private fun reportProgress() {
        val media = playingMedia ?: return
        val currentPositionMs = playerController.currentPosition
        val durationMs = playerController.duration
        playingMedia =
            media.copy(currentPositionMs = currentPositionMs, durationMs = durationMs)

        // has progress
        eventsRegisterService.notifyPosition(currentPositionMs)

        updateCompletionState(media, currentPositionMs, durationMs)

        updateAdsMarkers()
    }

    /**
     * This is called when the state change. Depending on the state
     * we need to do different things.
     */
    private fun handleStateChange(newState: PlayerControllerState) {
        when (newState) {
            PlayerControllerState.END_OF_MEDIA -> {
                // One last report at end of media so completion is evaluated at the final position
                // before the timer stops.
                reportProgress()
                progressTimer?.cancel()
            }

            PlayerControllerState.PLAYING_CONTENT -> play()
            // Cancel all timer listener because we are not playing anymore!
            PlayerControllerState.IDLE,
            PlayerControllerState.MEDIA_LIST_REQUESTED,
            PlayerControllerState.MEDIA_PLAYABLE,
            PlayerControllerState.END_OF_PLAYLIST,
            PlayerControllerState.STOPPED,
            PlayerControllerState.PAUSED -> progressTimer?.cancel()
            else -> {}
        }
    }

    /**
     * Apply metadata into our state. This will set [metadataReady], pass the bitrates to the
     * controls and notify the event register with the playing media.
     */
    private fun applyMetadata(it: VideoMetadata) {
        val media = playingMedia ?: return
        controls.setBitrates(it.bitrates)
        metadataReady = it.describedVideo
        eventsRegisterService.notifyMedia(media)
    }

    /**
     * Update the playing media with the details of the current item in the playlist.
     */
    private fun applyPlaylistItem(playlistItem: PlaylistItem) {
        val media = playingMedia ?: return
        val mediaInfo = playlistItem.mediaInfo as? OttMediaInfo
        val mediaTitle = mediaInfo?.title
        val mediaSubtitle = mediaInfo?.subTitle
        // Long.MAX_VALUE when the item is not an OttMediaInfo or has no completion time, so the
        // duration fallback applies.
        val completionTime = mediaInfo?.completionTime?.toLong() ?: Long.MAX_VALUE

        val updatedMedia = media.copy(
            // Update completion time
            completionTimeInMs = completionTime,
            mediaTitle = mediaTitle,
            mediaSubtitle = mediaSubtitle
        )
        playingMedia = updatedMedia
        eventsRegisterService.notifyMedia(updatedMedia)
    }

    /**
     * Update ads markers and publish them when the number of unplayed markers changed.
     */
    private fun updateAdsMarkers() {
        // Keep only the markers that were not played yet
        val currentUnplayedMarkers =
            playerController.adMarkers
                .filter { !it.isPlayed }

        // Only the count is compared, so a different list of the same size is not republished.
        if (adsMarkers.size == currentUnplayedMarkers.size) return

        adsMarkers = currentUnplayedMarkers
        eventsRegisterService.notifyAdsMarkers(adsMarkers)
    }

    /**
     * Update [completed] based on the current position and the completion time of the media.
     */
    private fun updateCompletionState(
        media: PlayingMedia2,
        currentPositionMs: Long,
        durationMs: Long
    ) {
        // Live streams and ad playback leave the completion state unchanged.
        if (playerController.isLive() ||
            playerController.state == PlayerControllerState.PLAYING_AD
        ) {
            return
        }
        val completionPosition = getCompletionPosition(media.completionTimeInMs, durationMs)
        val isNowCompleted = completionPosition <= currentPositionMs
        // notifyStarted fires only on the false-to-true transition; seeking back before the
        // completion point resets it, so it can fire again.
        completed = when {
            !isNowCompleted -> false
            // If is completed and not completed before, notify user
            !isCompleted() -> {
                eventsRegisterService.notifyStarted()
                true
            }

            else -> completed
        }
    }

    /**
     * Return a completion position based on the completion time of the media or, when it is
     * missing, on the duration of the video.
     */
    private fun getCompletionPosition(
        completionTimeInMs: Long,
        durationMs: Long
    ): Long {
        // Completion time counts only when positive and not Long.MAX_VALUE, the value
        // applyPlaylistItem stores when none is known.
        val completionPosition = completionTimeInMs
            .takeIf { it > 0L }
            ?.takeIf { it != Long.MAX_VALUE }
        // Duration under 10 s ends 1 s early, otherwise 10 s early: 8000 ms gives 7000, 60000
        // gives 50000, and 500 clamps to 0.
        val fallbackCompletionPosition = durationMs - if (durationMs < DURATION_TO_END_MIN) {
            DURATION_TO_END_1
        } else {
            DURATION_TO_END_2
        }
        return completionPosition ?: max(0L, fallbackCompletionPosition)
    }

    /**
     * See [VideoPlayer.loadMedia].
     *
     * Its possible that we already have a metadata on this instance
     */
    override fun loadMedia(mediaId: String) {
        playingMedia = PlayingMedia2(
            mediaId = mediaId
        )
        // Check if the metadata of the media is already available
        val metadata = videoMetadataService.metadata
        metadata
            // Check immediately
            ?.takeIf {
                // Held metadata may belong to a previous media, so it is applied only when the id
                // matches; otherwise wait for the subscription.
                it.mediaId == mediaId
            }
            // Dispatch to listener
            ?.apply {
                applyMetadata(this)
            } ?: run {
            // Attach a listener and subscribe
            videoMetadataService.subscribe(stringify()) {
                applyMetadata(it)
            }
        }
        // Check if we can check media details depending
        // on the current playlist state
        playerController.playlistController.getCurrentItem()?.apply {
            applyPlaylistItem(this)
        }
    }


    override fun onRenderedFirstFrame(
        eventTime: AnalyticsListener.EventTime,
        output: Any,
        renderTimeMs: Long
    ) {
        firstFrameRendered = true
        eventsRegisterService.notifyChanged()
    }

    private var firstFrameRendered = false

    /**
     * See [VideoPlayer.release].
     *
     * Release all components and cleanup internal references.
     */
    override fun release() {
        // Stopping the timer before clearing playingMedia keeps reportProgress from running on a
        // released instance.
        progressTimer?.cancel()
        progressTimer = null
        playingMedia = null
        videoMetadataService.unsubscribe(stringify())
        controls.release()
        progressTimerJob?.cancel()
        progressTimerJob = null
        with(playerController.mediaRegistry) {
            removeStateListener(this@VideoPlayerServiceImpl.stringify())
            removeEventListener(this@VideoPlayerServiceImpl.stringify())
        }
        eventsRegisterService.clearListeners()
    }
}
