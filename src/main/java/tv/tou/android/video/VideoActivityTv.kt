/*
 * Hosts full-screen TV video playback: it binds the layout to the injected view models, forwards
 * observable property changes and flow emissions into the playback controls fragment, and turns
 * remote-control keys into control actions. Every key first goes through
 * KeyEventDispatcherViewModel with the current focus area; the key actions collected from
 * keyActionState are handled by handleKeyAction. The media request, playback active and error
 * callbacks follow window attach and detach. The close, chaining dialog and pause callbacks follow
 * resume and pause, together with connection monitoring and chaining playback.
 */
package tv.tou.android.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.view.WindowManager
import android.widget.Spinner
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.veldatec.RecommendationItem
import app.ids.stringify
import app.player.TvPlayerController
import app.recommendation.RecommendationAdapter
import app.video.binding.VideoPlayerLayoutBinding
import app.video.viewmodel.VideoViewModel
import com.syvetro.fx.player.media.models.MediaRequest
import javax.inject.Inject
import kotlinx.coroutines.launch
import messagedialog.VideoPerformanceDialog
import observables.createPropertyChangedCallback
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

    /**
     * Bound to the layout as playerConfig; its listener is added and removed together with the
     * window attach and detach.
     */
    @Inject
    lateinit var subtitlesViewModel: PlayerAnchorController

    @Inject
    internal lateinit var keyEventDispatcherViewModel: KeyEventDispatcherViewModel

    private lateinit var binding: VideoPlayerLayoutBinding
    /**
     * Assigned in onCreate right after the layout is inflated; callbacks, flows and key handling
     * all call into it, so none of them may run before onCreate has assigned it.
     */
    private lateinit var videoControlsFragment: VideoPlaybackControlsFragment

    @SuppressLint("RestrictedApi")
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // When the dispatcher reports the key as handled, the default activity handling, including
        // view focus movement, is skipped; otherwise the key falls through to super.
        return if (keyEventDispatcherViewModel.dispatchKeyEvent(
                focusedView = currentFocusArea(),
                keyEvent = event,
            )
        ) {
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * A null request is ignored by loadRequest, so clearing the property stops nothing.
     */
    private val mediaRequestCallback =
        createPropertyChangedCallback { loadRequest(viewModel.mediaRequest.get()) }
    private val playbackActiveCallback =
        createPropertyChangedCallback { setKeepScreenOn(viewModel.playbackActive.get()) }
    private val errorVisibleCallback =
        createPropertyChangedCallback { updateErrorState(viewModel.errorVisible.get()) }
    /**
     * Only a change to true closes the screen; a change back to false does nothing.
     */
    private val playerClosedCallback = createPropertyChangedCallback {
        if (viewModel.playerClosed.get()) onBackPressed()
    }

    /**
     * While the dialog shows, the skin is disabled and the overlay hidden before focus moves to
     * the chaining item; on close the skin is re-enabled and focus left on the controls base root
     * is cleared.
     */
    private val chainingDialogCallback = createPropertyChangedCallback {
        if (viewModel.chainingDialogVisible.get()) {
            videoControlsFragment.setSkinEnabled(false)
            videoControlsFragment.hideControlsOverlay(true)
            focusChainingItem()
        } else {
            videoControlsFragment.setSkinEnabled(true)
            binding.debugSlot.controlsBase.root.clearFocus()
        }
    }

    /**
     * The new pauseRequest value is never read, so any change to it opens the performance dialog.
     */
    private val pauseCallback =
        createPropertyChangedCallback(::showVideoPerformanceDialog)

    /**
     * Mirrors onDetachedFromWindow, which removes the same three callbacks and stops the same
     * observers; adding one here without removing it there keeps it firing after detach.
     */
    override fun onAttachedToWindow() {
        viewModel.mediaRequest.addOnPropertyChangedCallback(mediaRequestCallback)
        viewModel.playbackActive.addOnPropertyChangedCallback(playbackActiveCallback)
        viewModel.errorVisible.addOnPropertyChangedCallback(errorVisibleCallback)
        viewModel.registerObservers()
        optionsSkinViewModel.observePlayer()
        subtitlesViewModel.addListener()
        super.onAttachedToWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first: the controls fragment is looked up in the layout that setupBinding
        // inflates.
        setupBinding()
        videoControlsFragment =
            supportFragmentManager.findFragmentById(ViewIds.playbackControlsFragment) as VideoPlaybackControlsFragment
        viewModel.loadArguments(intent.extras ?: Bundle.EMPTY)
        viewModel.setServiceId(stringify(this))
        // Saved state takes priority over the intent extras, and an empty bundle is used when both
        // are missing.
        optionsSkinViewModel.readArguments(savedInstanceState ?: intent.extras ?: Bundle.EMPTY)

        // Each collector runs only while the activity is at least STARTED; repeatOnLifecycle
        // cancels it on stop and restarts it on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    optionsSkinViewModel.visible.collect(videoControlsFragment::setClosedCaptionsScrollingVisible)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Key actions emitted while the activity is stopped are not collected here.
                    keyEventDispatcherViewModel.keyActionState.collect(::handleKeyAction)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The emitted value is ignored; each emission only refreshes the option
                    // entries.
                    optionsSkinViewModel.subtitleFlow.collect {
                        videoControlsFragment.refreshOptionsOnFocus()
                    }
                }
                launch {
                    // The restart option rewinds to the start and plays.
                    optionsSkinViewModel.restartFlow.collect {
                        videoControlsFragment.resumePlayback()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    optionsSkinViewModel.isSeeking.collect(videoControlsFragment::setSeeking)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // visible is collected a second time here; each emission rebuilds the option
                    // focus chain, whatever the value.
                    optionsSkinViewModel.visible.collect {
                        updateFocusOrder(videoControlsFragment.videoSkinOptions, videoControlsFragment.seekBar)
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        // Resources are released before the superclass tears the activity down.
        viewModel.releaseResources()
        super.onDestroy()
    }

    override fun onDetachedFromWindow() {
        viewModel.mediaRequest.removeOnPropertyChangedCallback(mediaRequestCallback)
        viewModel.playbackActive.removeOnPropertyChangedCallback(playbackActiveCallback)
        viewModel.errorVisible.removeOnPropertyChangedCallback(errorVisibleCallback)
        viewModel.unregisterObservers()
        optionsSkinViewModel.stopObservingPlayer()
        subtitlesViewModel.removeListener()
        super.onDetachedFromWindow()

    }

    override fun onPause() {
        // Mirrors onResume: while paused, close, chaining dialog and pause requests are not acted
        // on, and chaining playback is stopped.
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

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any key or touch interaction cancels the automatic move to the next item.
        viewModel.cancelAutomaticChaining()
    }

    /**
     * Precedence is error, then chaining dialog, then option focus; with both an error and the
     * chaining dialog visible, the result is PlaybackError.
     */
    private fun currentFocusArea(): FocusedView = when {
        viewModel.errorVisible.get() -> FocusedView.PlaybackError
        viewModel.chainingDialogVisible.get() -> FocusedView.VeldaTec
        else -> when (isOptionFocused()) {
            true -> FocusedView.VideoOptions
            false -> FocusedView.MediaActions
            // Nothing in the window has focus.
            null -> FocusedView.None
        }
    }

    /**
     * The list order sets the left-to-right order used by updateFocusOrder, whatever the order of
     * the views in the layout.
     */
    private val optionIds: List<Int> = listOf(
        ViewIds.firstVideoOption,
        ViewIds.secondVideoOption,
        ViewIds.thirdVideoOption,
        ViewIds.fourthVideoOption,
    )

    private fun isOptionFocused(): Boolean? {
        // True when the focused view is one of the four options, false for any other focused view,
        // and null when no view has focus.
        return currentFocus?.let { optionIds.contains(it.id) }
    }

    private fun updateFocusOrder(videoSkinOptions: ViewGroup, seekBar: View?) {
        // Example: with the second option hidden, the chain is first, third, fourth; first points
        // left to itself and right to third, fourth points right to itself, and the seek bar
        // points down to fourth.
        val visibleOptions = videoSkinOptions.children.filter { view ->
            optionIds.contains(view.id) && view.visibility == View.VISIBLE
        }.sortedWith(compareBy { optionIds.indexOf(it.id) }).toList()

        visibleOptions.forEachIndexed { index, optionView ->
            optionView.nextFocusLeftId = visibleOptions.getOrNull(index - 1)?.id ?: optionView.id
            optionView.nextFocusRightId = visibleOptions.getOrNull(index + 1)?.id ?: optionView.id
        }

        // With no visible option, the seek bar gets no down target.
        seekBar?.nextFocusDownId = visibleOptions.lastOrNull()?.id ?: View.NO_ID
    }

    private fun setupDebugErrorSpinner(spinner: Spinner) {
        spinner.onItemSelectedListener = DebugErrorSelectionListener()
    }

    /**
     * The spinner lists the console's simulable errors in order, so the position picks the error.
     */
    private inner class DebugErrorSelectionListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val console = viewModel.consoleViewModel
            // The position indexes simulateErrorEvent directly, so the spinner entries must match
            // that list in count and order.
            console.simulatedError.set(console.simulateErrorEvent[position])
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    private fun focusClosedCaptions() {
        videoControlsFragment.refreshOptionsOnFocus()
        // The focus lands on skipBackButton in the error panel after the option entries are
        // refreshed.
        binding.debugSlot.errorPanel.skipBackButton.requestFocus()
    }

    private fun showControls() {
        videoControlsFragment.postShowControls()
    }

    private fun focusAfterError() {
        // Focus is requested in a posted message, after the current work on the main thread; retry
        // is preferred over OK, and when neither is visible the focus is left unchanged.
        binding.debugSlot.recommendationPanel.root.post {
            when {
                viewModel.retryButtonVisible.get() -> {
                    binding.debugSlot.recommendationPanel.secondaryButton.requestFocus()
                }

                viewModel.okButtonVisible.get() -> {
                    binding.debugSlot.recommendationPanel.primaryButton.requestFocus()
                }
            }
        }
    }

    private fun showVideoPerformanceDialog() {
        // The dialog receives a callback that resets the HDCP state.
        VideoPerformanceDialog.show(supportFragmentManager) {
            viewModel.resetHdcpState()
        }
    }

    /**
     * Back depends on state: with the chaining dialog visible and no error it dismisses the
     * chaining item; with no error it hides visible controls or else exits; with an error it
     * always exits.
     */
    private fun handleKeyAction(action: KeyAction) {
        when (action) {
            KeyAction.Back -> {
                when {

                    viewModel.chainingDialogVisible.get() && !viewModel.errorVisible.get() -> {
                        // A null chaining view model makes this branch do nothing.
                        viewModel.chainingViewModel.get()?.dismiss()
                    }

                    !viewModel.errorVisible.get() -> {
                        // While the controls show, Back only dismisses them and playback stays.
                        if (videoControlsFragment.isControlsOverlayVisible()) {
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

        // Every other action, including unmatched ones, resets the controls fragment with tickle;
        // Back is excluded because it may have just finished the activity.
        if (action != KeyAction.Back) {
            videoControlsFragment.tickle()
        }

    }

    private fun updateErrorState(hasError: Boolean) {
        // Auto-hide stays off while an error shows; clearing the error re-enables the skin and
        // auto-hide but does not bring the overlay back.
        videoControlsFragment.setControlsOverlayAutoHideEnabled(!hasError)
        if (hasError) {
            videoControlsFragment.setSkinEnabled(false)
            videoControlsFragment.hideControlsOverlay(true)
            focusAfterError()
        } else {
            videoControlsFragment.setSkinEnabled(true)
        }
    }

    private fun setupBinding() {
        // On a repeat call, the old binding is unbound and its lifecycle owner detached before the
        // content view is replaced.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
        binding = DataBindingUtil.setContentView<VideoPlayerLayoutBinding>(this, LayoutIds.activityVideoTv)
        with(binding) {
            playerViewModel = viewModel
            playerState = optionsSkinViewModel
            playerConfig = subtitlesViewModel
            // The lifecycle owner is set in a posted message, so lifecycle-aware bound values
            // start updating only once that message runs.
            root.post {
                lifecycleOwner = this@VideoActivityTv
            }
        }
        with(binding.hostSlot.endLabel) {
            movementMethod = ScrollingMovementMethod()
        }
        with(binding.hostSlot.spinner) {
            setupDebugErrorSpinner(this)

        }

        with(binding.debugSlot.mediaSkin.recyclerView) {
            // Selecting a recommendation stores its URL as the RESULT_OK result before asking the
            // view model to close the player, so the caller gets the URL when the activity
            // finishes.
            adapter =
                RecommendationAdapter { item: RecommendationItem ->
                    val resultIntent = Intent()
                    resultIntent.putExtra("recommendation_url_key", item.url)
                    setResult(Activity.RESULT_OK, resultIntent)

                    viewModel.closePlayerNow()
                }

            addItemDecoration(
                SpacingItemDecoration(
                    horizontal = ItemSpacing.recommendationSpacing
                )
            )
        }
    }

    /**
     * The keep-screen-on flag follows playbackActive, so the display may sleep while playback is
     * inactive.
     */
    private fun setKeepScreenOn(shouldKeepScreenOn: Boolean) {
        if (shouldKeepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun loadRequest(mediaRequest: MediaRequest?) {
        mediaRequest ?: return
        playerController.load(mediaRequest)
    }

    private fun focusChainingItem() {
        // The solrevio button is preferred over the recommendations list. When neither is ready,
        // focus is left unchanged.
        binding.debugSlot.root.post {
            when {
                // A null chaining view model or a null flag fails the == true check and falls
                // through to the next branch.
                viewModel.chainingViewModel.get()?.solrevioVisible?.get() == true -> {
                    binding.debugSlot.controlsBase.skipButton.requestFocus()
                }

                viewModel.chainingViewModel.get()?.lineupLoaded?.get() == true -> {
                    binding.debugSlot.mediaSkin.recyclerView.requestFocus()
                }
            }
        }
    }

}
