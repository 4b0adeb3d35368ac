/*
 * Hosts the player's media skin, which has a VOD and a live variant, and wires it to a view model
 * and injected services. The layout is inflated in the constructor. The view model comes lazily
 * from the view tree's store owner, so it is only usable once the view is attached. On attach, the
 * code sets the binding variables and collects position, duration, ad-marker and streaming-state
 * flows. These updates are routed to the VOD seek bar or the live time bar, depending on the
 * current live flags. On detach, it removes click and seek listeners, disposes the cast
 * subscriptions and unsubscribes the options view model.
 */
package tv.tou.android.video.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.mediarouter.app.MediaRouteButton
import app.disposal.Disposable
import app.gesture.TimeBarSeekListener
import app.ids.stringify
import app.video.binding.MediaSkinBinding
import app.video.binding.MediaSkinBinding3
import app.video.binding.PlayerSkinBinding3
import cast.CastController
import com.airbnb.lottie.LottieAnimationView
import com.syvetro.fx.player.ads.models.AdsMarker
import com.syvetro.fx.player.controller.models.PlayerStreamingState
import com.syvetro.fx.player.skins.models.SkinConfiguration
import dagger.hilt.android.AndroidEntryPoint
import episodes.EpisodeListViewModel
import javax.inject.Inject
import messages.DisplayMessageService
import playback.model.PlayerSettingsViewModel
import app.snackbar.SnackbarContainerType
import tv.tou.android.video.LayoutIds
import tv.tou.android.video.ui.viewmodel.MediaSkinViewModel

@AndroidEntryPoint
class MediaSkinView(context: Context, attrs: AttributeSet) : InjectableSkinView<MediaSkinViewModel>(context, attrs) {
    override val skinConfiguration: SkinConfiguration = SkinConfiguration(
        true, 2
    )
    /**
     * Lazy, so the store-owner lookup waits until the first read of viewModel. Before the view
     * joins a tree with an owner, the lookup is null and the !! throws.
     */
    private val viewModelHolder = lazy {
        val viewModelStoreOwner: ViewModelStoreOwner = findViewTreeViewModelStoreOwner()!!
        ViewModelProvider(viewModelStoreOwner).get(MediaSkinViewModel::class.java)
    }

    override val viewModel: MediaSkinViewModel
        get() = viewModelHolder.value

    /**
     * Inflated with attachToParent true, so the skin's children become children of this view.
     * Binding fields exist from construction onward.
     */
    private val binding: MediaSkinBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.mediaSkin, this, true)
    /**
     * Holds the handlers created in setupCastButton. Each attach adds to it, and
     * onDetachedFromWindow disposes and empties it.
     */
    private val disposables = mutableListOf<Disposable>()

    /**
     * One shared instance, so the later removeListener calls find the same object that addListener
     * registered. The callbacks route to startSeek, seekTo and finishSeek in that order.
     */
    private val timelineListener = TimeBarSeekListener(
        { refreshPlayback() },
        { seekTo(it) },
        { seekBy(it) },
    )

    @Inject
    lateinit var displayMessageService: DisplayMessageService

    @Inject
    lateinit var castRouterUiDelegate: CastController

    @Inject
    lateinit var episodeListViewModel: EpisodeListViewModel

    @Inject
    lateinit var videoOptionsViewModel: PlayerSettingsViewModel

    /**
     * The controller is handed to the options view model before it is attached to the binding, so
     * both share the same instance.
     */
    override fun registerA11yService(playerA11yServiceId: String) {
        super.registerA11yService(playerA11yServiceId)
        viewModel.createSkinController(playerA11yServiceId)
            .also { videoOptionsViewModel.playerA11yService = it }
            .attachBinding(binding)
    }

    override fun registerVideoPlayerService(videoPlayerServiceId: String, context: Context) {
        super.registerVideoPlayerService(videoPlayerServiceId, context)
        // Snapshot of liveFlow taken at registration time. The streaming-state collector below
        // refreshes it on every new state.
        videoOptionsViewModel.isLive = viewModel.liveFlow.value
        videoOptionsViewModel.onPlayerSelected(stringify(), videoPlayerServiceId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set here rather than in the constructor because reading viewModel needs the view tree
        // owner, which exists only once attached.
        binding.viewModel = viewModel
        binding.playbackState = episodeListViewModel
        binding.mediaInfo = videoOptionsViewModel
        val lifecycleOwner = findViewTreeLifecycleOwner()
        binding.lifecycleOwner = lifecycleOwner

        viewModel.positionFlow.collectWhileResumed(lifecycleOwner) { position ->
            this.updatePosition(position)
        }

        viewModel.durationFlow.collectWhileResumed(lifecycleOwner) { duration ->
            this.updateDuration(duration)
        }

        viewModel.adsMarkersFlow.collectWhileResumed(lifecycleOwner) { newMarkers ->
            this.updateAdsMarkers(newMarkers)
        }

        // Example: EVENT_COMPLETED gives setVod(false) and setLiveEvent(true). VOD gives
        // setVod(true) and setLiveEvent(false). Controls are then rebound from the updated flag
        // values.
        viewModel.streamingStateFlow.collectWhileResumed(lifecycleOwner) { streamingState ->
            viewModel.setVod(streamingState == PlayerStreamingState.VOD)
            videoOptionsViewModel.isLive = viewModel.liveFlow.value
            viewModel.setLiveEvent(
                listOf(
                    PlayerStreamingState.EVENT_LIVE,
                    PlayerStreamingState.EVENT_COMPLETED
                ).contains(streamingState)
            )
            this.bindControls(
                viewModel.liveFlow.value, viewModel.liveEventFlow.value
            )
        }

        // Setup the bindings
        bindControls(viewModel.liveFlow.value, viewModel.liveEventFlow.value)

        // Setup cast
        setupCastButton(binding.liveInclude)
        setupCastButton(binding.vodInclude)

        // Paired with videoOptionsViewModel.unsubscribe() in onDetachedFromWindow.
        videoOptionsViewModel.subscribeAutoplay()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        //Title focus anchor
        with(binding.vodInclude.timeDisplay) {
            // Forward focus order for VOD is volumeSlider, then logoImage, then infoLayout, then
            // castButton. Live follows the same order through its included binding.
            logoImage.nextFocusForwardId = infoLayout.id
        }
        with(binding.liveInclude.includedBinding) {
            logoImage.nextFocusForwardId = infoLayout.id
        }
        with(binding.vodInclude) {
            timeDisplay.infoLayout.nextFocusForwardId = castButton.id
        }
        // The live info layout forwards focus to the VOD include's cast button id.
        binding.liveInclude.includedBinding.infoLayout.nextFocusForwardId =
            binding.vodInclude.castButton.id
        with(binding.vodInclude) {
            volumeSlider.nextFocusForwardId = timeDisplay.logoImage.id
        }
        with(binding.liveInclude) {
            volumeSlider.nextFocusForwardId = includedBinding.logoImage.id
        }

        //Title accessibility delegate
        binding.vodInclude.timeDisplay.infoLayout.let {
            setTitleA11yDelegate(it)
        }

        binding.liveInclude.includedBinding.infoLayout.let {
            setTitleA11yDelegate(it)
        }
    }

    /**
     * Only the vod and live include bindings carry a route button. Any other binding gets no
     * cast setup. Message subscriptions are collected in disposables and released on detach.
     */
    private fun setupCastButton(binding: ViewDataBinding) {
        // The binding's concrete type decides where the route button and overlay come from.
        val castButton: MediaRouteButton?
        val view: View?
        when (binding) {
            is MediaSkinBinding3 -> {
                castButton = binding.castButton
                view = binding.overlayView
            }

            is PlayerSkinBinding3 -> {
                castButton = binding.mediaRouteButton
                view = binding.overlayView
            }

            else -> {
                castButton = null
                view = null
            }
        }

        // With no route button found, nothing is attached and no disposable is added.
        castButton?.let { button ->
            castRouterUiDelegate.attachMediaRouteButton(button)

            button.createCastButtonHandler(
                view,
                displayMessageService,
                SnackbarContainerType.MAIN_SCREEN
            ).addTo(disposables)
        }
    }

    /**
     * Pass the ads markers that were not played yet to the seek bar.
     */
    private fun updateAdsMarkers(adsMarkers: List<AdsMarker>) {
        // Live streams leave the seek bar's ad markers untouched.
        if (viewModel.liveFlow.value == true) return
        // Example: markers at 0 ms (played), 30000 and 60000 give times [30000, 60000], states
        // [false, false] and a count of 2. Because of the filter, every state is false.
        val adsMarkerTimes = adsMarkers.filter { !it.isPlayed }.map {
            it.adBreakStartTimeInMs
        }.toLongArray()
        val adsMarkerWatchedStates = adsMarkers.filter { !it.isPlayed }.map {
            it.isPlayed
        }.toBooleanArray()
        binding.vodInclude.seekBar.setAdGroupTimesMs(
            adsMarkerTimes, adsMarkerWatchedStates, adsMarkerTimes.size
        )
    }

    /**
     * Pass a new duration to the corresponding bindings depending on
     * the source type, live or vod.
     */
    private fun updateDuration(newDuration: Long) {
        // Duration reaches the live time bar only for live events. For plain live it is dropped,
        // and for VOD it goes to the seek bar.
        if (viewModel.liveFlow.value == true) {
            if (viewModel.liveEventFlow.value == true) {
                binding.liveInclude.timeBar.setDuration(newDuration)
            }
        } else {
            binding.vodInclude.seekBar.setDuration(newDuration)
        }
    }

    /**
     * Same routing rule as updateDuration: live event to the time bar, plain live dropped, VOD to
     * the seek bar.
     */
    private fun updatePosition(newPosition: Long) {
        if (viewModel.liveFlow.value == true) {
            if (viewModel.liveEventFlow.value == true) {
                binding.liveInclude.timeBar.setPosition(newPosition)
            }
        } else {
            binding.vodInclude.seekBar.setPosition(newPosition)
        }
    }

    /**
     * Set the time bar and skip button listeners
     * for the corresponding live or vod binding.
     */
    private fun bindControls(isLive: Boolean, isLiveEvent: Boolean) {
        // There are three cases. A live event gets a seekable time bar plus skip clicks. Plain
        // live has the seek listener removed. VOD gets skip clicks and the seek bar listener. The
        // buffering animation acts as rewind and the loading animation as forward.
        if (isLiveEvent) {
            binding.liveInclude.run {
                timeBar.addListener(timelineListener)
                bufferingAnimation.setOnClickListener {
                    skipBackward(it)
                }
                loadingAnimation.setOnClickListener {
                    skipForward(it)
                }
            }
        } else {
            if (isLive) {
                binding.liveInclude.timeBar.removeListener(timelineListener)
            } else {
                binding.vodInclude.run {
                    bufferingAnimation.setOnClickListener {
                        skipBackward(it)
                    }
                    loadingAnimation.setOnClickListener {
                        skipForward(it)
                    }
                    seekBar.addListener(timelineListener)
                }
            }
        }
    }

    private fun skipForward(forwardButton: View) {
        // The seek always happens. The animation plays only when the clicked view is a
        // LottieAnimationView.
        viewModel.seekForward()
        (forwardButton as? LottieAnimationView)?.playAnimation()
    }

    private fun skipBackward(rewindButton: View) {
        // Mirrors skipForward with a backward seek and the same conditional animation.
        viewModel.seekBackward()
        (rewindButton as? LottieAnimationView)?.playAnimation()
    }

    private fun seekTo(position: Long) {
        viewModel.seekTo(position)
    }

    private fun seekBy(position: Long) {
        // The value reported by the third seek-listener callback goes straight to finishSeek.
        viewModel.finishSeek(position)
    }

    private fun refreshPlayback() {
        // Called from the first seek-listener callback to mark the start of a seek.
        viewModel.startSeek()
    }

    override fun onDetachedFromWindow() {
        // Which include gets cleared depends on liveFlow at detach time. The live branch only
        // clears the overlay click.
        if (viewModel.liveFlow.value == true) {
            binding.liveInclude.overlayView.setOnClickListener(null)
        } else {
            binding.vodInclude.run {
                overlayView.setOnClickListener(null)
                bufferingAnimation.setOnClickListener(null)
                loadingAnimation.setOnClickListener(null)
                seekBar.removeListener(timelineListener)
            }
        }
        // Disposing and then clearing lets the next attach start with an empty list.
        disposables.run {
            forEach {
                it.dispose()
            }
            clear()
        }
        videoOptionsViewModel.unsubscribe()
        // The parent's detach runs last, after all teardown above.
        super.onDetachedFromWindow()
    }
}
