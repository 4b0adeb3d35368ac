/*
 * Holds the media skin's playback state as StateFlows, fed by a loop that polls the player
 * controller every 500 ms. Derived flows for remaining time, timeline, live PVR and
 * forward-to-live visibility, and the volume icon combine these values with the base class's live
 * and streaming flows. Seeking has two phases: startSeek freezes the polled position, and later
 * seekTo calls move only a preview position and thumbnail; finishSeek ends the scrub and seeks the
 * player for real. Scrubbing and holding the volume slider add named restrictions in the base
 * class, which are removed before refreshSkinVisibility runs.
 */
package tv.tou.android.video.ui.viewmodel

import accessibility.A11yServiceProvider
import accessibility.PlayerA11yServiceImpl
import android.graphics.Bitmap
import android.media.AudioManager
import android.view.View
import androidx.lifecycle.viewModelScope
import audio.VolumeService
import com.google.android.material.slider.Slider
import com.syvetro.fx.player.ads.models.AdsMarker
import com.syvetro.fx.player.controller.models.PlayerStreamingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tv.tou.android.video.PlayerStringResources
import video.player.VideoPlayerServiceRegistry
import video.thumbnail.SeekThumbnailsProvider

/**
 * The media skin's state: the live and vod controls read their time bar, seek, volume and button
 * states from here; the skin view forwards the time bar and skip buttons to the seek methods.
 */
@HiltViewModel
class MediaSkinViewModel @Inject constructor(
    videoPlayerServiceProvider: VideoPlayerServiceRegistry,
    private val a11yServiceProvider: A11yServiceProvider,
    private val audioManager: AudioManager,
    private val volumeService: VolumeService,
    private val seekThumbnailsProvider: SeekThumbnailsProvider
) : BaseSkinViewModel(videoPlayerServiceProvider) {

    /**
     * The current position in ms. refreshProgress leaves it unchanged during a scrub, so the time
     * bar keeps the position it had at startSeek.
     */
    private val position = MutableStateFlow(0L)
    val positionFlow: StateFlow<Long> = position.asStateFlow()

    /**
     * remainingTimeFlow clamps duration minus position at zero. For example, a position of 61 000
     * with a duration of 60 000 gives 0, not -1 000.
     */
    private val duration = MutableStateFlow(0L)
    val durationFlow: StateFlow<Long> = duration.asStateFlow()

    /** Time left to the live edge (or to the end). */
    val remainingTimeFlow: StateFlow<Long> = combine(positionFlow, durationFlow) { position, duration ->
        (duration - position).coerceAtLeast(0L)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    /**
     * Replaced as a whole on each poll with the controller's adMarkers list.
     */
    private val adsMarkers = MutableStateFlow<List<AdsMarker>>(emptyList())
    val adsMarkersFlow: StateFlow<List<AdsMarker>> = adsMarkers.asStateFlow()

    private val playing = MutableStateFlow(false)
    val playingFlow: StateFlow<Boolean> = playing.asStateFlow()

    private val seeking = MutableStateFlow(false)
    val seekingFlow: StateFlow<Boolean> = seeking.asStateFlow()

    private val seekPosition = MutableStateFlow(0L)
    val seekPositionFlow: StateFlow<Long> = seekPosition.asStateFlow()

    private val thumbnailBitmap = MutableStateFlow<Bitmap?>(null)
    val thumbnailBitmapFlow: StateFlow<Bitmap?> = thumbnailBitmap.asStateFlow()

    /**
     * A getter that returns the base class's controlsShownFlow itself.
     */
    val controlsDisplayFlow: StateFlow<Boolean> get() = controlsShownFlow

    /** Plain live streams have no time bar; live events and vod do. */
    val timelineVisibleFlow: StateFlow<Boolean> = combine(liveFlow, liveEventFlow) { live, liveEvent ->
        !live || liveEvent
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Refreshed on each poll from the playlist controller. A previous item counts as present when
     * getPreviousMediaInfo is non-null.
     */
    private val hasNext = MutableStateFlow(false)
    val forwardVisibleFlow: StateFlow<Boolean> = hasNext.asStateFlow()

    private val hasPrevious = MutableStateFlow(false)
    val previousVisibleFlow: StateFlow<Boolean> = hasPrevious.asStateFlow()

    /** The episodes button is for vod playlists of more than one item. */
    private val hasEpisodes = MutableStateFlow(false)
    val episodesVisibleFlow: StateFlow<Boolean> = hasEpisodes.asStateFlow()

    /** A live event can be rewound within its window. */
    val livePvrFlow: StateFlow<Boolean> = streamingStateFlow.map {
        // Only EVENT_LIVE maps to true; every other streaming state maps to false, which is also
        // the value before the first emission.
        it == PlayerStreamingState.EVENT_LIVE
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Both getters return livePvrFlow itself, so the PVR controls and the replay-earliest button
     * always share one visibility.
     */
    val livePvrControlsVisibleFlow: StateFlow<Boolean> get() = livePvrFlow

    val replayEarliestVisibleFlow: StateFlow<Boolean> get() = livePvrFlow

    /** Shown while behind the live edge by more than one forward step. */
    val forwardToLiveVisibleFlow: StateFlow<Boolean> = combine(livePvrFlow, remainingTimeFlow) { pvr, remaining ->
        pvr && remaining > (playerController?.seekSteps?.forwardInMs ?: 0L)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Read once at construction from STREAM_MUSIC, the same stream that the slider listener writes
     * to.
     */
    val maxVolume: Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    val volumeLevelFlow: StateFlow<Int> = volumeService.volumeFlow

    /**
     * A volume of 0 shows the silent-mode icon. Any other level shows the unmuted icon, which is
     * also the initial value.
     */
    val volumeIconFlow: StateFlow<Int> = volumeLevelFlow.map {
        if (it == 0) android.R.drawable.ic_lock_silent_mode else android.R.drawable.ic_lock_silent_mode_off
    }.stateIn(viewModelScope, SharingStarted.Eagerly, android.R.drawable.ic_lock_silent_mode_off)

    /**
     * A fixed string id wrapped in a StateFlow whose value never changes.
     */
    val volumeBadgeFlow: StateFlow<Int> = MutableStateFlow(PlayerStringResources.volumeContentDescription).asStateFlow()

    private val volumeControlDisplayed = MutableStateFlow(false)
    val volumeControlDisplayedFlow: StateFlow<Boolean> = volumeControlDisplayed.asStateFlow()

    /**
     * Only user drags write the system volume, so a programmatic value change does not write back
     * to the stream. Flags 0 asks AudioManager for no system volume UI.
     */
    val volumeSliderListener: Slider.OnChangeListener = Slider.OnChangeListener { _, value, fromUser ->
        if (fromUser) audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value.toInt(), 0)
    }

    /** The skin stays up while the volume slider is held. */
    val volumeSliderChangeListener: Slider.OnSliderTouchListener = object : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) {
            volumeControlDisplayed.value = true
            addRestriction(RESTRICTION_VOLUME)
        }

        override fun onStopTrackingTouch(slider: Slider) {
            volumeControlDisplayed.value = false
            removeRestriction(RESTRICTION_VOLUME)
            // The restriction is removed first, so this refresh sees the slider as released.
            refreshSkinVisibility()
        }
    }

    /**
     * Only pauses, unlike togglePlay, and does nothing while no controller is bound.
     */
    val pauseClickListener: View.OnClickListener = View.OnClickListener {
        playerController?.pause()
    }

    init {
        // Paired with the stop call in onCleared.
        volumeService.start()
        viewModelScope.launch {
            // Loops until viewModelScope is cancelled. Each pass returns early while no controller
            // is bound.
            while (true) {
                refreshProgress()
                delay(PROGRESS_INTERVAL_MS)
            }
        }
    }

    private fun refreshProgress() {
        val ctrl = playerController ?: return
        if (!seeking.value) position.value = ctrl.currentPosition
        duration.value = ctrl.duration
        adsMarkers.value = ctrl.adMarkers
        playing.value = ctrl.isPlaying()
        val playlist = ctrl.playlistController
        hasNext.value = playlist.hasNext()
        hasPrevious.value = playlist.getPreviousMediaInfo() != null
        // Live streams never show the episodes button, whatever the playlist size. A vod playlist
        // of 2 items shows it, and a playlist of 1 does not.
        hasEpisodes.value = !liveFlow.value && playlist.getPlaylistSize() > 1
    }

    /**
     * The service's onHide callback reruns the base class's visibility check.
     */
    override fun createSkinController(serviceId: String): PlayerA11yServiceImpl =
        a11yServiceProvider.getService(serviceId).also { it.onHide = ::refreshSkinVisibility }

    fun togglePlay() {
        val ctrl = playerController ?: return
        if (ctrl.isPlaying()) ctrl.pause() else ctrl.play()
    }

    /** Back to the live edge. */
    fun forwardToLive() {
        val ctrl = playerController ?: return
        // Treats duration as the live edge. During a scrub this only moves the preview, as seekTo
        // does.
        seekTo(ctrl.duration)
    }

    /** Back to the earliest point of the live window. */
    fun seekToStart() {
        // Position 0 is taken as the start of the window.
        seekTo(0L)
    }

    /** The volume button shows or hides the volume slider. */
    fun resetVolumeControls() {
        // Toggles the slider. The slider's touch listener also forces this flag true while held
        // and false on release.
        volumeControlDisplayed.value = !volumeControlDisplayed.value
    }

    fun seekForward() {
        val ctrl = playerController ?: return
        // Clamped to duration. At 55 000 with a 10 000 forward step and a duration of 60 000, the
        // target is 60 000.
        seekTo((ctrl.currentPosition + ctrl.seekSteps.forwardInMs).coerceAtMost(ctrl.duration))
    }

    fun seekBackward() {
        val ctrl = playerController ?: return
        // Clamped at zero. At 4 000 with a 10 000 back step, the target is 0.
        seekTo((ctrl.currentPosition - ctrl.seekSteps.backwardInMs).coerceAtLeast(0L))
    }

    /** Starts a scrub: the controls stay up and the time bar shows the seek position and thumbnail. */
    fun startSeek() {
        seeking.value = true
        // The preview starts at the current position, so the bar does not jump when the scrub
        // begins.
        seekPosition.value = position.value
        seekThumbnailsProvider.start()
        addRestriction(RESTRICTION_SEEK)
    }

    /** While scrubbing this moves the preview; otherwise it seeks the player. */
    fun seekTo(positionInMs: Long) {
        if (seeking.value) {
            seekPosition.value = positionInMs
            // When no thumbnail exists for that time, the provider's placeholder is shown instead.
            thumbnailBitmap.value = seekThumbnailsProvider.getThumbnail(positionInMs) ?: seekThumbnailsProvider.placeholder
            return
        }
        playerController?.seekTo(positionInMs)
        // Set right away, so the bar moves before the next poll.
        position.value = positionInMs
    }

    fun finishSeek(positionInMs: Long) {
        // Must be cleared before the seekTo below; otherwise the final position would only move
        // the preview, and the player would never seek.
        seeking.value = false
        seekThumbnailsProvider.stop()
        removeRestriction(RESTRICTION_SEEK)
        seekTo(positionInMs)
        // Runs after the seek restriction is gone, so the skin may hide again.
        refreshSkinVisibility()
    }

    override fun onCleared() {
        volumeService.stop()
        super.onCleared()
    }

    private companion object {
        const val PROGRESS_INTERVAL_MS = 500L
        /**
         * Restriction keys passed to the base class; each add in this class has a matching remove
         * with the same key.
         */
        const val RESTRICTION_SEEK = "seek"
        const val RESTRICTION_VOLUME = "volume"
    }
}
