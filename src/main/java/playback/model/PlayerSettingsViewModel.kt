/*
 * Drives the player settings menu. onPlayerSelected binds a video player and registers a parsed
 * listener, and each parse event calls refreshMenu, which copies the player's tracks and settings
 * into the switch, value and quality items and then republishes them. Menu screens change only
 * through setMenuState, which tells the accessibility service before storing the new state. Item
 * callbacks write back to the track manager, the autoplay use cases or the fit-screen setting.
 * isLive and playerA11yService must be assigned before any refresh or menu change, or reading them
 * throws.
 */
package playback.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import autoplay.ActivateAutomaticChainingAutoplay
import autoplay.DeactivateAutomaticChainingAutoplay
import autoplay.IsAutomaticChainingAutoplay
import autoplayevents.AutomaticChainingAutoplayEventRegistration
import fitscreen.PlayerFitScreenActivated
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import stream.quality.StreamQuality
import tv.tou.android.video.PlayerDrawableResources
import tv.tou.android.video.PlayerStringResources
import tv.tou.android.video.ui.a11y.PlayerA11yService
import video.player.VideoPlayer
import video.player.VideoPlayerServiceRegistry
import video.player.VideoPlayerTrackManager

/**
 * Settings menu state for the player.
 */
class PlayerSettingsViewModel(
    private val videoPlayerServiceProvider: VideoPlayerServiceRegistry,
    private val autoplayEventRegistration: AutomaticChainingAutoplayEventRegistration,
    private val isAutomaticChainingAutoplay: IsAutomaticChainingAutoplay,
    private val activateAutoplay: ActivateAutomaticChainingAutoplay,
    private val deactivateAutoplay: DeactivateAutomaticChainingAutoplay,
    val fitScreenActivated: PlayerFitScreenActivated,
) : ViewModel() {

    private var videoPlayer: VideoPlayer? = null
    /**
     * Key of the listener registered on the current player, kept so the next onPlayerSelected can
     * remove it.
     */
    private var parsedListenerKey: String? = null

    /**
     * Throws IllegalStateException when no player is bound or the player has no controls, so every
     * item callback and update method needs a bound player first.
     */
    private val videoPlayerTrackManager: VideoPlayerTrackManager
        get() = videoPlayer?.controls ?: error("videoPlayerTrackManager not initialized")

    // Main menu items
    private val _qualityItem = ValueMenuItem(
        iconRes = PlayerDrawableResources.videoQuality,
        labelRes = PlayerStringResources.videoQuality,
        itemClicked = { setMenuState(PlayerMenuState.VIDEO_QUALITY) }
    )

    private val _audioTrackItem = SwitchMenuItem(
        iconRes = PlayerDrawableResources.closedCaptions,
        labelRes = PlayerStringResources.closedCaptions,
        switchChanged = { state -> videoPlayerTrackManager.setClosedCaptionActive(state) }
    )

    private val _subtitleTrackItem = SwitchMenuItem(
        iconRes = PlayerDrawableResources.videoDescription,
        labelRes = PlayerStringResources.videoDescription,
        switchChanged = { state -> videoPlayerTrackManager.setVideoDescriptionActive(state) }
    )

    /**
     * updateAutoplayItem enables this only for non-live content; toggling it activates or
     * deactivates chained autoplay.
     */
    private val _autoplayItem = SwitchMenuItem(
        iconRes = PlayerDrawableResources.autoplay,
        labelRes = PlayerStringResources.autoplay,
        switchChanged = { state ->
            if (state) {
                activateAutoplay()
            } else {
                deactivateAutoplay()
            }
        }
    )

    private val _fitScreenItem = SwitchMenuItem(
        iconRes = PlayerDrawableResources.fitScreen,
        labelRes = PlayerStringResources.fitScreen,
        switchChanged = { state -> fitScreenActivated(state) }
    )

    // Quality submenu options
    private val qualityMenuController = QualityMenuController(
        onQualitySelected = { quality ->
            val bitrateLevel = QualityMapper.toTrackQuality(quality)
            val bitrate = videoPlayerTrackManager.getSubtitleTracks().firstOrNull {
                it.bitrate?.quality == bitrateLevel
            }
            if (bitrate != null) {
                // Only a matching track is passed on; if none matches, no track changes, but the
                // label below still switches to the chosen quality and the options are
                // republished.
                videoPlayerTrackManager.setAudioTrack(bitrate)
            }
            _qualityItem.setValue(QualityMapper.toStringResId(bitrateLevel))
            publishOptions()
        }
    )

    // Menu items lists
    private val menuItems: List<MenuItemBase> = listOf(
        _qualityItem,
        _audioTrackItem,
        _subtitleTrackItem,
        _autoplayItem,
        _fitScreenItem
    )

    /**
     * Starts empty; publishOptions fills it with the five main items in the order quality,
     * captions, description, autoplay, fit screen.
     */
    private val _menuItemsState = MutableStateFlow(emptyList<MenuItemBase>())
    private val menuItemsFlow = _menuItemsState.asStateFlow()

    /**
     * Must stay below qualityMenuController, because property initializers run in declaration
     * order and the controller would not yet exist.
     */
    private val qualityOptions: List<ClickableInfoItem> = listOf(
        qualityMenuController.automaticItem,
        qualityMenuController.lowItem,
        qualityMenuController.mediumItem,
        qualityMenuController.highItem
    )

    private val _qualityOptionsState = MutableStateFlow<List<MenuItemBase>>(emptyList())
    private val qualityOptionsFlow = _qualityOptionsState.asStateFlow()

    // Menu state
    private val _menuState = MutableStateFlow(PlayerMenuState.CLOSED)
    val menuState = _menuState.asStateFlow()

    /**
     * Read by updateAutoplayItem; reading it before assignment throws IllegalStateException.
     */
    var isLive: Boolean by Delegates.notNull()

    /**
     * Needed by every setMenuState call, including close, onBack and the quality item click.
     */
    var playerA11yService: PlayerA11yService by Delegates.notNull()

    private val _isEnabled = MutableStateFlow(false)
    val isEnabled: StateFlow<Boolean> = _isEnabled.asStateFlow()

    // Menu state management
    private fun setMenuState(type: PlayerMenuState) {
        // The accessibility callback runs before the state is stored, so the service hears of the
        // new screen before collectors see it.
        when (type) {
            PlayerMenuState.CLOSED -> playerA11yService.onMenuClosed()
            PlayerMenuState.MAIN -> playerA11yService.onMainMenuOpened()
            PlayerMenuState.VIDEO_QUALITY -> playerA11yService.onVideoQualityMenuOpened()
        }
        _menuState.value = type
    }

    fun subscribeAutoplay() {
        // Updates the switch silently, so an outside autoplay change does not call
        // activateAutoplay or deactivateAutoplay in return. Pair with unsubscribe on the same
        // viewModelScope.
        autoplayEventRegistration.register(viewModelScope) { isAutoplaying ->
            _autoplayItem.setCheckedSilently(isAutoplaying)
        }
    }

    fun onPlayerSelected(uniqueId: String, serviceId: String) {
        // The old listener is removed from the previously bound player before videoPlayer is
        // replaced; if this ran after the swap, it would target the new player and leave the old
        // listener registered.
        parsedListenerKey?.let { videoPlayer?.eventRegistry?.removeParsedListener(it) }
        parsedListenerKey = uniqueId
        videoPlayer = videoPlayerServiceProvider.get(serviceId)
        // Throws if the registry returns no player with controls. When tracks are already known,
        // the menu refreshes now instead of waiting for the next parse event.
        if (videoPlayerTrackManager.getSubtitleTracks().isNotEmpty()) {
            refreshMenu()
        }
        videoPlayer
            ?.eventRegistry
            ?.addParsedListener(uniqueId) { refreshMenu() }
    }

    fun close() {
        setMenuState(PlayerMenuState.CLOSED)
    }

    /**
     * Returns whether back was handled: false when closed, so the caller handles it; otherwise the
     * menu goes up one level, from quality to main or from main to closed.
     */
    fun onBack(): Boolean = when (menuState.value) {
        PlayerMenuState.CLOSED -> false
        PlayerMenuState.MAIN -> {
            setMenuState(PlayerMenuState.CLOSED)
            true
        }
        PlayerMenuState.VIDEO_QUALITY -> {
            setMenuState(PlayerMenuState.MAIN)
            true
        }
    }

    // Update methods
    private fun updateAutoplayItem() {
        // Live content disables autoplay, but the checked state still mirrors the stored autoplay
        // setting.
        _autoplayItem.setCheckedSilently(isAutomaticChainingAutoplay())
        _autoplayItem.setEnabled(!isLive)
    }

    private fun updateAudioTrackItem() {
        _audioTrackItem.setEnabled(videoPlayerTrackManager.getDescriptionTracks().isNotEmpty())
        _audioTrackItem.setCheckedSilently(videoPlayerTrackManager.isClosedCaptionActive())
    }

    private fun updateSubtitleItems() {
        val audioDescription = videoPlayerTrackManager.getSubtitleTrack()?.videoDescription
        // Enabled only when the current subtitle track has a video description and the player
        // reports that it is playing, so a paused player disables this item.
        val enabled = audioDescription != null && videoPlayer?.isPlaying == true
        _subtitleTrackItem.setEnabled(enabled)
        _subtitleTrackItem.setCheckedSilently(videoPlayerTrackManager.isVideoDescriptionActive())
    }

    private fun updateFitScreenItem() {
        _fitScreenItem.setEnabled(true)
        _fitScreenItem.setCheckedSilently(fitScreenActivated.getBoolean())
    }

    private fun updateQualityItems() {
        val activeQualityItem = videoPlayerTrackManager.getAudioTrack()?.bitrate?.quality

        // With no active quality, the label and radio selection keep their last values, but the
        // enabling below still runs.
        if (activeQualityItem != null) {
            _qualityItem.setValue(QualityMapper.toStringResId(activeQualityItem))

            qualityMenuController.automaticItem.setSelected(
                activeQualityItem == QualityMapper.toTrackQuality(StreamQuality.AUTOMATIC)
            )
            qualityMenuController.lowItem.setSelected(
                activeQualityItem == QualityMapper.toTrackQuality(StreamQuality.LOW)
            )
            qualityMenuController.mediumItem.setSelected(
                activeQualityItem == QualityMapper.toTrackQuality(StreamQuality.MEDIUM)
            )
            qualityMenuController.highItem.setSelected(
                activeQualityItem == QualityMapper.toTrackQuality(StreamQuality.HIGH)
            )
        }

        _qualityItem.setEnabled(true)
        // Each option is enabled when any track from getSubtitleTracks has its quality; with AUTO
        // and HD_720P tracks, only automatic and medium are enabled.
        qualityMenuController.automaticItem.setEnabled(
            videoPlayerTrackManager.getSubtitleTracks().any {
                it.bitrate?.quality == QualityMapper.toTrackQuality(StreamQuality.AUTOMATIC)
            }
        )
        qualityMenuController.lowItem.setEnabled(
            videoPlayerTrackManager.getSubtitleTracks().any {
                it.bitrate?.quality == QualityMapper.toTrackQuality(StreamQuality.LOW)
            }
        )
        qualityMenuController.mediumItem.setEnabled(
            videoPlayerTrackManager.getSubtitleTracks().any {
                it.bitrate?.quality == QualityMapper.toTrackQuality(StreamQuality.MEDIUM)
            }
        )
        qualityMenuController.highItem.setEnabled(
            videoPlayerTrackManager.getSubtitleTracks().any {
                it.bitrate?.quality == QualityMapper.toTrackQuality(StreamQuality.HIGH)
            }
        )
    }

    private fun refreshMenu() {
        // Controls are checked before videoPlayerTrackManager is read, so a missing player or an
        // empty track list skips the refresh instead of throwing.
        if (videoPlayer?.controls != null && videoPlayerTrackManager.getSubtitleTracks().isNotEmpty()) {
            updateAudioTrackItem()
            updateSubtitleItems()
            updateQualityItems()
            updateAutoplayItem()
            updateFitScreenItem()
            publishOptions()
        }
    }

    private fun publishOptions() {
        // Clearing first makes each assignment a real change, since StateFlow ignores setting a
        // value equal to the current one and these lists are the same instances.
        _menuItemsState.value = emptyList()
        _qualityOptionsState.value = emptyList()
        _menuItemsState.value = menuItems
        _qualityOptionsState.value = qualityOptions
    }

    fun openMainMenu() {
        setMenuState(PlayerMenuState.MAIN)
    }

    fun closeMenu() {
        setMenuState(PlayerMenuState.CLOSED)
    }

    fun unsubscribe() {
        autoplayEventRegistration.unregister(viewModelScope)
    }
}
