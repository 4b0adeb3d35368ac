package tv.tou.android.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Spinner
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.veldatec.RecommendationItem
import app.player.TvPlayerController
import app.recommendation.RecommendationAdapter
import app.video.binding.VideoPlayerLayoutBinding
import app.video.viewmodel.VideoViewModel
import com.syvetro.fx.player.media.models.MediaRequest
import config.ServiceIdResolver
import javax.inject.Inject
import kotlinx.coroutines.launch
import messagedialog.VideoPerformanceDialog
import observable.ObservableCallbacks
import player.control.FocusedView
import player.control.KeyAction
import player.control.KeyEventDispatcherViewModel
import ui.decoration.SpacingItemDecoration
import connectivity.ConnectionStatusService

class VideoActivityTv : BaseVideoActivity() {

    @Inject
    lateinit var playerController: TvPlayerController

    @Inject
    lateinit var connectionStatusService: ConnectionStatusService

    @Inject
    lateinit var viewModel: VideoViewModel

    @Inject
    lateinit var optionsSkinViewModel: VideoOptionsSkinViewModel

    @Inject
    lateinit var subtitlesViewModel: SubtitlesViewModel

    @Inject
    lateinit var keyEventDispatcherViewModel: KeyEventDispatcherViewModel

    private lateinit var binding: VideoPlayerLayoutBinding
    private lateinit var videoControlsFragment: VideoPlaybackControlsFragment

    @SuppressLint("RestrictedApi")
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The view model gets each key first, together with the area that has focus. When it
        // consumes the key, the framework never sees it. Otherwise default dispatch runs.
        return if (keyEventDispatcherViewModel.dispatchKeyEvent(
                focusedView = currentFocusArea(),
                event = event,
            )
        ) {
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    private val mediaRequestCallback =
        ObservableCallbacks.create { loadRequest(viewModel.mediaRequest.get()) }
    private val playbackActiveCallback =
        ObservableCallbacks.create { setKeepScreenOn(viewModel.playbackActive.get()) }
    private val errorVisibleCallback =
        ObservableCallbacks.create { updateErrorState(viewModel.errorVisible.get()) }
    private val playerClosedCallback = ObservableCallbacks.create {
        if (viewModel.playerClosed.get()) onBackPressed()
    }

    /**
     * While the chaining dialog shows, the controls are disabled and hidden so D-pad input reaches
     * the chaining items.
     */
    private val chainingDialogCallback = ObservableCallbacks.create {
        if (viewModel.chainingDialogVisible.get()) {
            videoControlsFragment.setControlsEnabled(false)
            videoControlsFragment.hideControlsOverlay(true)
            focusChainingItem()
        } else {
            videoControlsFragment.setControlsEnabled(true)
            binding.playerOverlay.veldaTecLayout.root.clearFocus()
        }
    }

    private val pauseCallback =
        ObservableCallbacks.create(::showVideoPerformanceDialog)

    /**
     * These registrations are mirrored in onDetachedFromWindow. Any callback added here needs a
     * matching removal there.
     */
    override fun onAttachedToWindow() {
        viewModel.mediaRequest.addOnPropertyChangedCallback(mediaRequestCallback)
        viewModel.playbackActive.addOnPropertyChangedCallback(playbackActiveCallback)
        viewModel.playbackActive.addOnPropertyChangedCallback(errorVisibleCallback)
        viewModel.registerObservers()
        optionsSkinViewModel.startObserving()
        subtitlesViewModel.addListener()
        super.onAttachedToWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        videoControlsFragment =
            supportFragmentManager.findFragmentById(ViewIds.playbackControlsFragment) as VideoPlaybackControlsFragment
        // Missing extras become an empty bundle, so argument loading never gets null.
        viewModel.loadArguments(intent.extras ?: Bundle.EMPTY)
        viewModel.setServiceId(ServiceIdResolver.resolve(this))
        // On recreation, saved state is preferred over the launch extras.
        optionsSkinViewModel.restoreState(savedInstanceState ?: intent.extras ?: Bundle.EMPTY)

        // Each collector runs only while the activity is at least STARTED. It is cancelled on stop
        // and restarted on start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.onClosedCaptionsViewScrollingVisible.collect(videoControlsFragment::setClosedCaptionsScrollingVisible)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    keyEventDispatcherViewModel.keyActions.collect(::handleKeyAction)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.controlsViewModel.openAudioLanguageDialog.collect {
                        videoControlsFragment.openAudioLanguageDialog()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.controlsViewModel.isSeeking.collect(videoControlsFragment::setSeeking)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Every visibility change of the options rebuilds their focus chain.
                    viewModel.controlsViewModel.videoOptionsVisible.collect {
                        updateFocusOrder(videoControlsFragment.videoSkinOptions, videoControlsFragment.seekBar)
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        // Player resources are released before the framework tears the activity down.
        viewModel.releaseResources()
        super.onDestroy()
    }

    override fun onDetachedFromWindow() {
        viewModel.mediaRequest.removeOnPropertyChangedCallback(mediaRequestCallback)
        viewModel.playbackActive.removeOnPropertyChangedCallback(playbackActiveCallback)
        viewModel.playbackActive.removeOnPropertyChangedCallback(errorVisibleCallback)
        viewModel.unregisterObservers()
        optionsSkinViewModel.stopObserving()
        subtitlesViewModel.removeListener()
        super.onDetachedFromWindow()

    }

    /**
     * Undoes onResume. Close, chaining and pause reactions only run while the activity is resumed.
     */
    override fun onPause() {
        connectionStatusService.stopMonitoring(this)
        viewModel.playerClosed.removeOnPropertyChangedCallback(playerClosedCallback)
        viewModel.chainingDialogVisible.removeOnPropertyChangedCallback(chainingDialogCallback)
        viewModel.pauseRequest.removeOnPropertyChangedCallback(pauseCallback)
        viewModel.stopChainingPlayback()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        connectionStatusService.startMonitoring(this)
        viewModel.playerClosed.addOnPropertyChangedCallback(playerClosedCallback)
        viewModel.chainingDialogVisible.addOnPropertyChangedCallback(chainingDialogCallback)
        viewModel.pauseRequest.addOnPropertyChangedCallback(pauseCallback)
        viewModel.startChainingPlayback()
    }

    /**
     * Any key or touch cancels the automatic move to the next item.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        viewModel.cancelAutomaticChaining()
    }

    /**
     * The order matters: an error screen wins over the chaining dialog, and both win over regular
     * controls. This holds even when focus sits on an option view.
     */
    private fun currentFocusArea(): FocusedView = when {
        viewModel.errorVisible.get() -> FocusedView.PlaybackError
        viewModel.chainingDialogVisible.get() -> FocusedView.VeldaTec
        else -> when (isOptionFocused()) {
            true -> FocusedView.VideoOptions
            false -> FocusedView.MediaActions
            null -> FocusedView.None
        }
    }

    private val optionIds: List<Int> = listOf(
        ViewIds.firstVideoOption,
        ViewIds.secondVideoOption,
        ViewIds.thirdVideoOption,
        ViewIds.fourthVideoOption,
    )

    /**
     * Returns null when no view has focus, which maps to FocusedView.None. It is true only for the
     * four option ids.
     */
    private fun isOptionFocused(): Boolean? {
        return currentFocus?.let { optionIds.contains(it.id) }
    }

    /**
     * Chains left and right focus across visible options only, in optionIds order. The ends point
     * to themselves, so focus stops at the edges. For example, with only the first and third
     * visible, first goes left to itself and right to third, and third goes left to first and
     * right to itself.
     */
    private fun updateFocusOrder(videoSkinOptions: ViewGroup, seekBar: View?) {
        val visibleOptions = videoSkinOptions.children.filter { view ->
            optionIds.contains(view.id) && view.visibility == View.VISIBLE
        }.sortedWith(compareBy { optionIds.indexOf(it.id) }).toList()

        visibleOptions.forEachIndexed { index, optionView ->
            optionView.nextFocusLeftId = visibleOptions.getOrNull(index - 1)?.id ?: optionView.id
            optionView.nextFocusRightId = visibleOptions.getOrNull(index + 1)?.id ?: optionView.id
        }

        // With no visible option, the seek bar gets View.NO_ID and falls back to default down
        // navigation.
        seekBar?.nextFocusDownId = visibleOptions.lastOrNull()?.id ?: View.NO_ID
    }

    private fun setupDebugErrorSpinner(spinner: Spinner) {
        spinner.onItemSelectedListener = DebugErrorSelectionListener()
    }

    private fun focusClosedCaptions() {
        videoControlsFragment.showClosedCaptionsOptions()
        binding.playerOverlay.closedCaptionsLayout.closedCaptionsButton.requestFocus()
    }

    private fun showControls() {
        videoControlsFragment.handleDpadDown()
    }

    private fun focusAfterError() {
        // Posted so focus is requested after the error layout has applied its button visibility.
        // Retry is preferred over OK. With neither visible, focus is left unchanged.
        binding.playerOverlay.errorLayout.root.post {
            when {
                viewModel.retryButtonVisible.get() -> {
                    binding.playerOverlay.errorLayout.retryButton.requestFocus()
                }

                viewModel.okButtonVisible.get() -> {
                    binding.playerOverlay.errorLayout.okButton.requestFocus()
                }
            }
        }
    }

    private fun showVideoPerformanceDialog() {
        VideoPerformanceDialog.show(supportFragmentManager) {
            viewModel.onPerformanceDialogClosed()
        }
    }

    private fun handleKeyAction(action: KeyAction) {
        when (action) {
            KeyAction.Back -> {
                // Back closes the chaining dialog without leaving. With an error showing, Back
                // always suspends the player and finishes.
                when {

                    viewModel.chainingDialogVisible.get() -> {
                        viewModel.chainingViewModel.get()?.dismiss()
                    }

                    !viewModel.errorVisible.get() -> {
                        // When w() is true, Back only dismisses the controls and playback stays.
                        if (videoControlsFragment.w()) {
                            videoControlsFragment.dismissControls()
                        } else {
                            videoControlsFragment.onDestroy()
                            viewModel.suspendPlayer()
                            finish()
                        }
                    }

                    else -> {
                        videoControlsFragment.onDestroy()
                        viewModel.suspendPlayer()
                        finish()
                    }
                }
            }

            KeyAction.PlayPauseToggle -> {
                videoControlsFragment.togglePlayPauseFromFocus()
            }

            KeyAction.DpadUp -> {
                videoControlsFragment.postShowAndFocus()
            }

            KeyAction.DpadDown -> {
                showControls()
            }

            KeyAction.DpadLeft -> {
                videoControlsFragment.seekPlaybackIfFocused()
            }

            KeyAction.DpadRight -> {
                videoControlsFragment.seekToLiveFromFocus()
            }

            KeyAction.Rewind -> {
                videoControlsFragment.runResumeSeek()
            }

            KeyAction.FastForward -> {
                videoControlsFragment.runPauseSeek()
            }

            KeyAction.ClosedCaptions -> {
                focusClosedCaptions()
            }

            else -> Unit
        }

        // Runs after every action except Back, including actions that fall through to else.
        if (action != KeyAction.Back) {
            videoControlsFragment.c0()
        }

    }

    private fun updateErrorState(hasError: Boolean) {
        videoControlsFragment.T(hasError)
        if (hasError) {
            videoControlsFragment.setControlsEnabled(false)
            videoControlsFragment.hideControlsOverlay(true)
            focusAfterError()
        } else {
            videoControlsFragment.setControlsEnabled(true)
        }
    }

    private fun setupBinding() {
        // On a repeat call, the previous binding is detached from the lifecycle before a new
        // content view replaces it.
        if (::binding.isInitialized) {
            binding.Q0()
            binding.lifecycleOwner = null
        }
        binding = DataBindingUtil.setContentView<VideoPlayerLayoutBinding>(this, LayoutIds.activityVideoTv)
        with(binding) {
            playerViewModel = viewModel
            playerState = optionsSkinViewModel
            playerConfig = subtitlesViewModel
            // The lifecycle owner is set on a later main-thread turn, after onCreate returns, not
            // during setup.
            root.post {
                lifecycleOwner = this@VideoActivityTv
            }
        }
        with(binding.playerDebugLayout.videoLayoutPlayerDebugErrorsLogs) {
            movementMethod = ScrollingMovementMethod()
        }
        with(binding.playerDebugLayout.videoLayoutPlayerDebugErrorDropDown) {
            setupDebugErrorSpinner(this)

        }

        with(binding.playerOverlay.recommendationsLayout.recommendationsList) {
            adapter =
                RecommendationAdapter { item: RecommendationItem ->
                    val resultIntent = Intent()
                    // The caller receives the chosen URL under this key. The result is set before
                    // the player is closed.
                    resultIntent.putExtra("recommendation_url_key", item.url)
                    setResult(Activity.RESULT_OK, resultIntent)

                    viewModel.closePlayerNow()
                }

            addItemDecoration(
                SpacingItemDecoration(
                    spacing = ItemSpacing.recommendationSpacing
                )
            )
        }
    }

    /**
     * The screen stays on only while playback is active.
     */
    private fun setKeepScreenOn(shouldKeepScreenOn: Boolean) {
        if (shouldKeepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun loadRequest(mediaRequest: MediaRequest?) {
        // A null request is ignored, so the controller only ever loads non-null requests.
        mediaRequest ?: return
        playerController.load(mediaRequest)
    }

    private fun focusChainingItem() {
        // The solrevio button is preferred over the recommendations list. When neither is ready,
        // focus is left unchanged.
        binding.playerOverlay.root.post {
            when {
                viewModel.chainingViewModel.get()?.solrevioVisible?.get() == true -> {
                    binding.playerOverlay.veldaTecLayout.veldaTecButton.requestFocus()
                }

                viewModel.chainingViewModel.get()?.lineupLoaded?.get() == true -> {
                    binding.playerOverlay.recommendationsLayout.recommendationsList.requestFocus()
                }
            }
        }
    }

}
