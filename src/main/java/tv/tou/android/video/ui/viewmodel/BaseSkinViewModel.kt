/*
 * Drives a video player's overlay controls, the skin, from player state, and exposes StateFlows
 * for loading, rendering, live status, titles and control visibility. attachController stores a
 * PlayerController and registers playerListener for media and first-frame events. bindService
 * starts the VideoPlayer for a service id and registers changed, media and started listeners on
 * it. Player state changes pass through onStateChanged into the loading flag, the rendered flag,
 * the skin controller and the restriction set. The restriction set and the loading flag together
 * decide whether refreshSkinVisibility hides the controls or reschedules itself on the main-thread
 * handler, and onCleared undoes the registrations.
 */
package tv.tou.android.video.ui.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.analytics.AnalyticsListener
import app.browser.orFalse
import app.ids.stringify
import app.player.PlayerController
import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerStreamingState
import com.syvetro.fx.player.media.models.MediaInfo
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import tv.tou.android.video.ui.a11y.PlayerA11yService
import player.events.PlayerActionListener
import player.events.PlayerListener
import video.player.OttMediaInfo
import video.player.PlayingMedia2
import video.player.VideoPlayer
import video.player.VideoPlayerServiceRegistry

/**
 * Subclasses supply createSkinController; the registry maps service ids to the VideoPlayer
 * instances that bindService starts.
 */
abstract class BaseSkinViewModel(private val videoPlayerServiceProvider: VideoPlayerServiceRegistry) :
    ViewModel() {

    /**
     * Set only through attachController; until then every method that reads it returns early or
     * falls back to a default.
     */
    protected var playerController: PlayerController? = null
        private set

    private var boundServiceId: String? = null

    /**
     * Set by bindService from the registry; onCleared uses it to remove the three listeners
     * registered there.
     */
    protected var playingMediaRepository: VideoPlayer? = null
        private set

    protected var currentServiceId: String? = null
        private set

    /**
     * Built per service id by setServiceId; onStateChanged forwards states to it only while its
     * isActive is true.
     */
    private var skinController: PlayerA11yService? = null

    /**
     * While true, the next play/pause tap starts playback with an analytics context instead of
     * toggling, then clears the flag.
     */
    private var analyticsPending: Boolean = false

    private val controlsEnabled: Boolean = true
    protected open val isControlsEnabled: Boolean
        get() = controlsEnabled

    /**
     * Keys that hold the skin on screen; refreshSkinVisibility hides controls only when this is
     * empty. Being a set, a key added twice still needs only one removal.
     */
    private val restrictions = mutableSetOf<String>()

    protected val eventNotifier: PlayerActionListener? get() = playerController?.actionListener

    /**
     * True during the transitional states listed in updateLoading; it blocks hiding and hides the
     * play/pause button.
     */
    private val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()

    private val liveEventDefault: Boolean = false
    protected open val isLiveEvent: Boolean
        get() = liveEventDefault

    /**
     * Seeded once from isLiveEvent while the object is constructed; no shown method writes it
     * afterwards.
     */
    private val liveEventState = MutableStateFlow(false)
        .apply { value = isLiveEvent }
    private val liveEventStateFlow: StateFlow<Boolean> = liveEventState.asStateFlow()

    private val landscape = MutableStateFlow(false)
    private val landscapeFlow: StateFlow<Boolean> = landscape.asStateFlow()

    /**
     * Written both by setVod and by onMediaRequested for OttMediaInfo, so whichever runs last
     * decides the value.
     */
    private val live = MutableStateFlow(false)
    val liveFlow = live.asStateFlow()
    protected val liveState: MutableStateFlow<Boolean> get() = live
    
    private val liveEvent = MutableStateFlow(false)
    val liveEventFlow = liveEvent.asStateFlow()
    
    protected val streamingState = MutableStateFlow(PlayerStreamingState.UNKNOWN)
    val streamingStateFlow = streamingState.asStateFlow()

    /**
     * False when new media is requested; true on the first rendered frame, on each onStateChanged
     * call and on registry changed events.
     */
    private val rendered = MutableStateFlow(false)
    val renderedFlow = rendered.asStateFlow()
    protected val renderedState: MutableStateFlow<Boolean> get() = rendered

    protected val controlsShown: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val controlsShownFlow: StateFlow<Boolean> = controlsShown.asStateFlow()

    /** The skin bindings read the auto-hiding controls' state under this name. */
    val autoHideFlow: StateFlow<Boolean> get() = controlsShownFlow

    /**
     * Example: rendered true, live true and streaming UNKNOWN give true, because only VOD
     * suppresses the label; a VOD stream or no rendered frame gives false. WhileSubscribed(5000)
     * keeps the combine running five seconds after the last collector leaves, and the value is
     * false until the first emission.
     */
    val isLiveLabelVisible: StateFlow<Boolean> = combine(renderedFlow, liveFlow, streamingStateFlow) { renderedFlag, live, streamingState ->
        renderedFlag && live && streamingState != PlayerStreamingState.VOD
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    private val mediaTitle = MutableStateFlow<String?>(null)
    val mediaTitleFlow = mediaTitle.asStateFlow()

    private val mediaSubtitle = MutableStateFlow<String?>(null)
    val mediaSubtitleFlow = mediaSubtitle.asStateFlow()

    /**
     * playerController is still null when this initializer runs, so the flow starts at true; the
     * restriction helpers and updateMediaRestriction change it later.
     */
    private val mediaStateRestricted = MutableStateFlow(!playerController?.isPlaying().orFalse())
    val mediaStateRestrictedFlow = mediaStateRestricted.asStateFlow()

    /**
     * Clearing every restriction first means the refresh hides the controls at once unless loading
     * is true, in which case it checks again after five seconds.
     */
    open val backClickListener: View.OnClickListener = View.OnClickListener {
        restrictions.clear()
        refreshSkinVisibility()
    }

    private val backButtonShown = MutableStateFlow(false)
    val backButtonShownFlow = backButtonShown.asStateFlow()

    val backButtonClickListener: View.OnClickListener = View.OnClickListener {
        backButtonShown.value = true
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private val isBackButtonVisible: StateFlow<Boolean> =
        liveEventStateFlow.mapLatest { isEnabled ->
            isControlsEnabled && !isEnabled
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val playPauseEnabled = MutableStateFlow(true)

    /**
     * Example: loading false, rendered true and enabled true show the button; any buffering,
     * seeking or media-request state from updateLoading hides it.
     */
    val playPauseButtonVisibleFlow = combine(
        loading, rendered, playPauseEnabled
    ) { l, r, pe ->
        !l && r && pe
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    open val playPauseClickListener: View.OnClickListener = View.OnClickListener {
        if (analyticsPending) {
            playerController?.startPlayback(playbackContext = AnalyticsPlaybackContext(true))
            analyticsPending = false
        } else {
            togglePlayPause()
        }
    }

    /**
     * Bound to the main looper so delayed visibility checks run on the UI thread;
     * hideSkinAfterDelay and onCleared clear all of its messages.
     */
    private val handler = Handler(Looper.getMainLooper())


    private fun updateLoading(state: PlayerControllerState) {
        // Used as an expression, so this when must be exhaustive: a new PlayerControllerState
        // constant fails compilation until it joins a group.
        loading.value = when (state) {
            PlayerControllerState.TOGGLING_DAI,
            PlayerControllerState.SEEKING,
            PlayerControllerState.BUFFERING,
            PlayerControllerState.MEDIA_LIST_REQUESTED,
            PlayerControllerState.MEDIA_PLAYABLE -> true
            PlayerControllerState.IDLE,
            PlayerControllerState.PLAYING_AD,
            PlayerControllerState.PLAYING_CONTENT,
            PlayerControllerState.PAUSED,
            PlayerControllerState.STOPPED,
            PlayerControllerState.END_OF_MEDIA,
            PlayerControllerState.END_OF_PLAYLIST -> false
        }
    }

    private fun updateMediaRestriction(state: PlayerControllerState) {
        // Branches on the declaration order of PlayerControllerState.
        when (state.ordinal) {
            // These ordinals drop the restriction key but set the restricted flag true and
            // rendered false; because onStateChanged calls this after setRendered(true), these
            // states end unrendered.
            0, 1, 2, 8, 9, 10 -> {
                removeRestriction("mediaStateRestriction")
                mediaStateRestricted.value = true
                renderedState.value = false
            }
            // These ordinals lift the media restriction, then call the onRestrictionsCleared hook,
            // which is empty in this class.
            5, 6 -> {
                releaseMediaRestriction()
                onRestrictionsCleared()
            }
            7 -> restrictMedia()
            else -> Unit
        }
    }

    /**
     * Maps state ordinals to lifecycle calls on the skin controller; ordinals not listed change
     * nothing.
     */
    private fun dispatchToSkinController(state: PlayerControllerState) {
        val ctrl = skinController ?: return
        // Branches on the declaration order of PlayerControllerState.
        when (state.ordinal) {
            0, 1, 2, 4 -> ctrl.onStart()
            6 -> ctrl.onPause()
            5 -> ctrl.onStop()
            7 -> ctrl.onDestroy()
            else -> Unit
        }
    }

    private fun setRendered(value: Boolean) {
        rendered.value = value
    }

    /** Adds the generic media-state restriction, preventing automatic skin dismiss. */
    private fun restrictMedia() {
        addRestriction("mediaStateRestriction")
        mediaStateRestricted.value = true
    }

    private fun setPlayingMedia(media: PlayingMedia2) {
        mediaTitle.value = media.mediaTitle
        mediaSubtitle.value = media.mediaSubtitle
    }

    /** Removes the generic media-state restriction. */
    private fun releaseMediaRestriction() {
        removeRestriction("mediaStateRestriction")
        mediaStateRestricted.value = false
    }

    /**
     * Cancelling every pending message first keeps at most one scheduled refresh, so repeated
     * calls push the check back instead of stacking checks.
     */
    private fun hideSkinAfterDelay(delayMillis: Long = 5000L) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ refreshSkinVisibility() }, delayMillis)
    }

    /**
     * Pausing leaves the skin as it is; resuming with an inactive skin controller schedules a
     * visibility check after only 500 ms.
     */
    private fun togglePlayPause() {
        val ctrl = playerController ?: return
        if (ctrl.isPlaying()) {
            ctrl.pause()
            eventNotifier?.notifyPauseTapped()
        } else {
            ctrl.play()
            eventNotifier?.notifyPlayTapped()
            val controller = skinController
            if (controller != null && !controller.isActive) hideSkinAfterDelay(500L)
        }
    }

    /**
     * Removes the playerListener that attachListener registered under the same stringify() key,
     * then releases the skin controller.
     */
    open fun release() {
        playerController?.mediaRegistry?.removeEventListener(stringify())
        skinController?.release()
    }

    fun setLandscape(isLandscape: Boolean){
        landscape.value = isLandscape
    }

    /** Applies the PlayerController's current state to the skin flows. */
    fun syncPlayerState() {
        val ctrl = playerController ?: return
        onStateChanged(ctrl.state)
    }

    /**
     * Registered by attachListener. A media request resets rendered before live is checked, so the
     * live label and play button stay hidden until the next first frame.
     */
    private val playerListener = object : PlayerListener {
        override fun onMediaRequested(mediaInfo: MediaInfo, playbackContext: AnalyticsPlaybackContext?) {
            renderedState.value = false

            // Media that is not OttMediaInfo leaves liveState at its previous value.
            val ottMediaInfo = mediaInfo as? OttMediaInfo ?: return
            liveState.value = ottMediaInfo.isLive
        }

        override fun onRenderedFirstFrame(
            eventTime: AnalyticsListener.EventTime,
            output: Any,
            renderTimeMs: Long,
        ) {
            renderedState.value = true
            // Read at the first frame so the live label reflects the media now playing; UNKNOWN
            // when no controller is attached.
            streamingState.value = playerController?.streamingState ?: PlayerStreamingState.UNKNOWN
        }
    }

    fun setLiveEvent(isLiveEvent: Boolean) {
        liveEvent.value = isLiveEvent
    }
    
    fun setVod(isVod: Boolean) {
        // Example: setVod(true) makes live false, which hides the live label whatever
        // streamingState holds.
        live.value = !isVod
    }

    abstract fun createSkinController(serviceId: String): PlayerA11yService

    protected fun addRestriction(restriction: String) {
        restrictions.add(restriction)
    }

    protected fun removeRestriction(restriction: String) {
        restrictions.remove(restriction)
    }

    /**
     * Order matters: rendered is set true before updateMediaRestriction, which may set it back to
     * false.
     */
    fun onStateChanged(state: PlayerControllerState) {
        updateLoading(state)
        setRendered(true)
        if (skinController?.isActive.orFalse()) dispatchToSkinController(state)
        updateMediaRestriction(state)
    }

    /**
     * Hides the skin when no restriction holds it and nothing is loading;
     * otherwise checks again after a delay.
     */
    fun refreshSkinVisibility() {
        // While the media-state restriction is present or loading is true, this reschedules itself
        // every five seconds until both clear.
        val isBuffering = loadingFlow.value
        if (restrictions.isEmpty() && !isBuffering) {
            controlsShown.value = false
        } else {
            hideSkinAfterDelay()
        }
    }

    /**
     * While playing, the controls hide after one second; when paused, the controller's default
     * delay applies.
     */
    fun showSkinControls() {
        val controller = skinController ?: return
        val ctrl = playerController ?: return
        if (ctrl.isPlaying()) {
            controller.hideAfterDelay(1_000)
        } else {
            controller.hideAfterDelay()
        }
    }

    /**
     * An active skin controller is resumed and, if the controls were hidden, given a hide timer;
     * otherwise the five-second check is scheduled. controlsShown is set true only at the end, so
     * the check above sees the old value.
     */
    open fun updateControlsState() {

        val ctrl = playerController ?: return

        // Example: a paused player is not playing and its state is neither ad nor content, so the
        // restriction is added; playing an ad or content releases it.
        if (!ctrl.isPlaying() && ctrl.state != PlayerControllerState.PLAYING_AD && ctrl.state != PlayerControllerState.PLAYING_CONTENT) {
            restrictMedia()
        } else {
            releaseMediaRestriction()
        }

        if (skinController?.isActive.orFalse()) {
            skinController!!.onResume()

            if (!controlsShown.value) {
                showSkinControls()
            }
        } else {
            hideSkinAfterDelay()
        }

        controlsShown.value = true
    }

    /**
     * Each call replaces the skin controller with a new one for the given id.
     */
    open fun setServiceId(serviceId: String) {
        currentServiceId = serviceId
        skinController = createSkinController(serviceId)
    }

    /**
     * The current media's title and subtitle are pushed before the listeners are added, so the
     * first values do not wait for a media event.
     */
    open fun bindService(serviceId: String, context: Context) {
        boundServiceId = serviceId

        playingMediaRepository = videoPlayerServiceProvider.get(serviceId)

        playingMediaRepository!!.play()
        playingMediaRepository!!.playingMedia?.let(::setPlayingMedia)

        val eventRegistry = playingMediaRepository!!.eventRegistry
        // Listeners are keyed by stringify(); onCleared removes the changed, media and started
        // listeners under that key.
        eventRegistry.addChangedListener(stringify()) { setRendered(true) }
        eventRegistry.addMediaListener(stringify()) { setPlayingMedia(it) }
        // Started events trigger a visibility refresh, which hides the controls when nothing
        // restricts or loads.
        eventRegistry.addStartedListener(stringify()) { onRefreshRequested() }
    }

    open fun onRefreshRequested() {
        refreshSkinVisibility()
    }

    open fun onRestrictionsCleared() {

    }

    /**
     * The controller is stored before attachListener runs, because attachListener reads it through
     * the property.
     */
    open fun attachController(controller: PlayerController) {

        playerController = controller

        attachListener()
    }

    open fun attachListener() {
        playerController?.mediaRegistry?.addEventListener(stringify(), playerListener)
    }

    /**
     * Registry listeners are removed only if bindService ran; emptying the handler keeps a delayed
     * refresh from running on a cleared model.
     */
    override fun onCleared() {
        val player = playingMediaRepository
        if (player != null) {
            val eventRegistry = player.eventRegistry
            eventRegistry.removeChangedListener(stringify())
            eventRegistry.removeMediaListener(stringify())
            eventRegistry.removeStartedListener(stringify())
        }

        handler.removeCallbacksAndMessages(null)

        release()

        super.onCleared()
    }

    companion object
}
