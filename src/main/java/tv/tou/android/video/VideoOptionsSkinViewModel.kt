/*
 * Drives a four-entry video options menu (restart, live position, track, caption) from player
 * controller state. After observePlayer registers a state listener, MEDIA_PLAYABLE loads the
 * player for the current media id, and PLAYING_CONTENT or a parsed event fills the items through
 * showAllItems. IDLE and STOPPED disable the items again. A click runs the item's lambda, which
 * either flips a flag on the loaded player's track controls or emits a one-shot event on a shared
 * flow for the UI to act on. readArguments and updateStreamingState set the live flags that the
 * restart and live position items read.
 */
package tv.tou.android.video

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerStreamingState
import app.ids.stringify
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.player.PlayerController
import video.player.VideoPlayer
import video.player.VideoPlayerServiceRegistry
import video.player.VideoPlayerTrackManager

class VideoOptionsSkinViewModel(
    private val videoPlayerServiceProvider: VideoPlayerServiceRegistry,
    private val playerController: PlayerController
) : ViewModel() {

    private val _visible = MutableStateFlow(false)
    val visible: StateFlow<Boolean> = _visible.asStateFlow()

    private val _isSeeking = MutableStateFlow(false)
    val isSeeking: StateFlow<Boolean> = _isSeeking.asStateFlow()

    /**
     * These flags are written by readArguments and updateStreamingState, and are read when the
     * restart and live position items are built.
     */
    private var isLiveChannel = false
    private var showLivePosition = false
    /**
     * This holds the VideoPlayer for the current media. Its controls are reached through
     * videoPlayerTrackManager(), which throws while this is null.
     */
    private var videoPlayerTrackManager: VideoPlayer? = null

    /**
     * The lambda reads _restartFlow only when the item is clicked, after construction, so it does
     * not matter that the flow is declared further down.
     */
    val restartItem = VideoOptionsItemState(itemClicked = {
        viewModelScope.launch {
            _restartFlow.emit(Unit)
        }
    })

    val livePositionItem = VideoOptionsItemState(itemClicked = {
        toggleLivePosition()
    })

    val trackItem = VideoOptionsItemState(itemClicked = {
        toggleTrackDisplay()
    })

    /**
     * Set by showAllItems and cleared by hideAllItems. It decides whether PLAYING_CONTENT rebuilds
     * every item or only refreshes the live position item.
     */
    private var optionsShown = false

    /**
     * Flips video description and refreshes this item. It throws IllegalStateException if no
     * player has been loaded yet.
     */
    val captionItem = VideoOptionsItemState(itemClicked = {
        val vdValue = !videoPlayerTrackManager().isVideoDescriptionActive()
        videoPlayerTrackManager().setVideoDescriptionActive(vdValue)
        updateCaptionItem()
    })


    /**
     * These flows have no replay or buffer. An emit with no collector returns at once and the
     * event is lost, so the UI must be collecting before items are clicked.
     */
    private val _restartFlow = MutableSharedFlow<Unit>()
    val restartFlow = _restartFlow.asSharedFlow()

    private val _livePositionFlow = MutableSharedFlow<Unit>()
    val livePositionFlow = _livePositionFlow.asSharedFlow()

    private val _subtitleFlow = MutableSharedFlow<Unit>()
    val subtitleFlow = _subtitleFlow.asSharedFlow()

    fun showOptions() {
        _visible.value = true
    }

    fun hideOptions() {
        _visible.value = false
    }

    fun isLiveChannel() = isLiveChannel

    fun isLivePositionShown() = showLivePosition

    /**
     * Example: EVENT_LIVE during PLAYING_AD gives isLiveChannel true and showLivePosition false,
     * while VOD outside an ad gives false and true. UNKNOWN returns early and keeps the previous
     * values.
     */
    fun updateStreamingState() {
        val streamingState = playerController.streamingState.takeUnless {
            it == PlayerStreamingState.UNKNOWN
        } ?: return

        isLiveChannel = streamingState != PlayerStreamingState.VOD

        showLivePosition = listOf(PlayerStreamingState.EVENT_LIVE,
            PlayerStreamingState.EVENT_COMPLETED,
            PlayerStreamingState.VOD)
            .contains(streamingState)
                && playerController.state != PlayerControllerState.PLAYING_AD
    }

    /**
     * The same stringify() key is used for removal, so each observePlayer call should be paired
     * with stopObservingPlayer.
     */
    fun observePlayer() {
        playerController.mediaRegistry.addStateListener(stringify()) {
            handlePlayerState(it)
        }
    }

    fun stopObservingPlayer() {
        playerController.mediaRegistry.removeStateListener(stringify())
    }

    fun toggleTrackDisplay() {
        videoPlayerTrackManager().setClosedCaptionActive(!videoPlayerTrackManager().isClosedCaptionActive())
        updateTrackItem()
    }

    /**
     * checkNotNull throws IllegalStateException with this message when no player is loaded or its
     * controls are null.
     */
    private fun videoPlayerTrackManager(): VideoPlayerTrackManager {
        return checkNotNull(videoPlayerTrackManager?.controls) {
            "videoPlayerTrackManager not initialized"
        }
    }

    private fun loadTrackManager(serviceId: String) {
        // Detaches from the previous player first, so only the current player can trigger
        // showAllItems.
        this.videoPlayerTrackManager?.eventRegistry?.removeParsedListener(stringify())
        this.videoPlayerTrackManager = videoPlayerServiceProvider.get(serviceId)
        this.videoPlayerTrackManager?.eventRegistry?.addParsedListener(stringify()) {
            showAllItems()
        }

        // Throws if get returned null for this serviceId.
        if (this.videoPlayerTrackManager().getSubtitleTracks().isNotEmpty()) {
            // Tracks may already be present before the listener was attached, so in that case the
            // items are filled at once.
            showAllItems()
        }
    }

    private fun handlePlayerState(playerState: PlayerControllerState) {
        // Updated for every state before the dispatch, so any state other than SEEKING clears it.
        _isSeeking.value = playerState == PlayerControllerState.SEEKING
        when (playerState) {
            PlayerControllerState.MEDIA_PLAYABLE -> {
                // When there is no current item or no media id, the previously loaded player stays
                // in place.
                playerController.playlistController.getCurrentItem()?.mediaInfo?.mediaId?.let {
                    loadTrackManager(it)
                }
            }
            PlayerControllerState.PLAYING_AD -> {
                hideOptions()
            }
            PlayerControllerState.PLAYING_CONTENT -> {
                // The first PLAYING_CONTENT after a hide rebuilds all items. Later ones only
                // refresh live position, since buffering may have changed.
                if (optionsShown.not()) {
                    showAllItems()
                } else {
                    updateLivePositionItem()
                }
            }
            PlayerControllerState.IDLE, PlayerControllerState.STOPPED -> hideAllItems()
            else -> Unit
        }
    }

    private fun updateLivePositionItem() {
        val buffering = playerController.isBuffering()
        val iconId = if (buffering) PlayerStringResources.livePositionOn else PlayerStringResources.livePositionOff
        val stringId = if (buffering) PlayerDrawableResources.livePositionOn else PlayerDrawableResources.livePositionOff

        livePositionItem.setIconResId(iconId)
        livePositionItem.setTextResId(stringId)
        livePositionItem.setEnabled(true)
        // Checked only when the channel is live and live position applies, for example EVENT_LIVE
        // outside an ad.
        livePositionItem.setChecked(isLiveChannel && showLivePosition)
    }

    private fun updateTrackItem() {
        val isClosedCaptionActive = videoPlayerTrackManager().isClosedCaptionActive()
        val stringId = if (isClosedCaptionActive) PlayerStringResources.closedCaptionOn else PlayerStringResources.closedCaptionOff

        trackItem.setIconResId(stringId)
        trackItem.setEnabled(videoPlayerTrackManager().getDescriptionTracks().isNotEmpty())
        trackItem.setChecked(true)
    }

    private fun updateCaptionItem() {
        // Enabled only when the current subtitle track carries video description and the player
        // reports that it is playing.
        val isVDEnabled = videoPlayerTrackManager().getSubtitleTrack()?.videoDescription != null
                && videoPlayerTrackManager?.isPlaying == true
        val videoDescriptionActive = videoPlayerTrackManager().isVideoDescriptionActive()

        captionItem.setIconResId(if (videoDescriptionActive) PlayerStringResources.videoDescriptionOn else PlayerStringResources.videoDescriptionOff)
        captionItem.setEnabled(isVDEnabled)
        captionItem.setChecked(true)
    }

    private fun updateRestartItem() {
        restartItem.setIconResId(PlayerStringResources.restart)
        restartItem.setEnabled(true)
        restartItem.setChecked(isLiveChannel.not())
    }

    /**
     * Each update reads through videoPlayerTrackManager(), so a player must already be loaded or
     * this throws.
     */
    private fun showAllItems() {
        updateRestartItem()
        updateLivePositionItem()
        updateTrackItem()
        updateCaptionItem()

        optionsShown = true
    }

    private fun hideAllItems() {
        // Only disables and unchecks the items; icon and text ids stay as last set.
        optionsShown = false

        restartItem.setEnabled(false)
        restartItem.setChecked(false)

        livePositionItem.setEnabled(false)
        livePositionItem.setChecked(false)

        trackItem.setEnabled(false)
        trackItem.setChecked(false)

        captionItem.setEnabled(false)
        captionItem.setChecked(false)
    }

    private fun toggleLivePosition() {
        viewModelScope.launch {
            // While buffering, the click goes to subtitleFlow, otherwise to livePositionFlow. It
            // is launched in viewModelScope because emit suspends.
            if (playerController.isBuffering()) {
                _subtitleFlow.emit(Unit)
            } else {
                _livePositionFlow.emit(Unit)
            }
        }
    }

    fun readArguments(args: Bundle) {
        // Example: a missing, empty or blank value gives false, and any other text gives true.
        // showLivePosition stays false until updateStreamingState runs.
        isLiveChannel = args.getString("live_channel_key")
            .takeUnless { it == null || it.isBlank() } != null
        showLivePosition = false
    }

    override fun onCleared() {
        // Detaches the parsed listener from the loaded player, if one is loaded, before the view
        // model is discarded.
        videoPlayerTrackManager?.eventRegistry?.removeParsedListener(stringify())

        super.onCleared()
    }
}
