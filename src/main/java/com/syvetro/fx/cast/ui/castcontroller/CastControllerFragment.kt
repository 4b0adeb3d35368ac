/*
 * Drives a bottom-sheet cast controller: a mini controller shows while the sheet is collapsed, and
 * an expanded controller shows as the sheet slides up. The layout declaring the fragment supplies,
 * through onInflate, the ids of an activity-level padding view and sheet view plus an optional
 * view model class name. onCreateView inflates the binding and posts onViewReady, which wires the
 * sheet callbacks, seek bar, click listeners and accessibility text, then subscribes to the view
 * model's LiveData. Each observer pushes its value into both controllers, while clicks and seek
 * gestures call back into the view model. The isSeeking flag, held while the user drags the seek
 * bar, stops progress and range updates from overwriting the drag.
 */
package com.syvetro.fx.cast.ui.castcontroller

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.SeekBar
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cast.CastServiceHolder
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.syvetro.fx.cast.models.AccessibilityOptionState
import com.syvetro.fx.cast.models.PlayerProgress
import com.syvetro.fx.cast.models.PlayerState
import com.syvetro.fx.cast.models.PlayingMedia
import com.syvetro.fx.cast.models.PvrSeekableRange
import com.syvetro.fx.cast.ui.views.ReversibleAnimationView
import com.syvetro.fx.cast.ui.views.ReversibleAnimationView.Direction
import databinding.ControllerView
import databinding.ExpandedControllerView
import databinding.FragmentCastControllerBinding
import databinding.MiniControllerView
import app.cast.dialog.CastDisconnectDialog
import app.browser.orFalse
import player.CastPlayerViewModel
import player.PlayerViewModel
import res.AttrRes
import res.DimenRes
import res.StringRes
import res.StyleRes
import res.StyleableRes
import app.player.ui.applyLocaleSpan
import app.player.ui.colorPipeSegments
import app.player.ui.formatDuration
import app.player.ui.getAccessibleDuration
import app.player.ui.getAccessibleElapsedTime
import app.player.ui.getAccessibleProgressDescription
import app.player.ui.getLocalizedSpannableForFragment
import app.player.ui.makeUnclickableForAccessibility
import app.player.ui.resolveAttributeData
import app.player.ui.styleAnimationEnabled
import app.player.ui.styleProgressBar
import app.player.ui.styleSeekBar
import app.player.ui.suppressContentChangeEvents
import app.player.ui.updateLiveBadge
import app.player.ui.updateSeekPreview

public class CastControllerFragment : Fragment() {
    /**
     * Resource id of an activity view whose bottom padding follows the sheet; read in onInflate
     * and left at 0 when the attribute is absent.
     */
    private var paddingViewId: Int = 0
    /**
     * Resource id of an activity view found by findSheetView; its height is added to the peek
     * height, and dispatchSlide translates it as the sheet moves.
     */
    private var sheetViewId: Int = 0
    /**
     * Non-null only from onCreateView until onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: FragmentCastControllerBinding? = null
    /**
     * Assigned in onCreateView from the castController view; setSheetLocked casts it to
     * LockableBottomSheetBehavior, so the layout must declare that behavior on the view.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Scoped to this fragment's own view model store, so the model lives as long as the fragment;
     * it is built by createViewModelProviderFactory on first access.
     */
    private val viewModelLazy = createViewModelLazy(PlayerViewModel::class, { viewModelStore }, { defaultViewModelCreationExtras }, { createViewModelProviderFactory() })
    private val castSessionController = CastServiceHolder.castService

    /**
     * Theme colours resolved in onCreateView; dispatchSlide blends from startColor at offset 0 to
     * endColor at offset 1.
     */
    private var startColor: Int = 0
    private var endColor: Int = 0
    private val colorEvaluator = ArgbEvaluator()
    /**
     * Share of the padding view's bottom padding that this fragment added, so setBottomPadding can
     * swap its own share without disturbing padding set elsewhere.
     */
    private var bottomPadding = 0
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch.
     */
    private var isSeeking: Boolean = false
    /**
     * Fully qualified class name from the viewModelClass attribute; null makes the factory build a
     * CastPlayerViewModel.
     */
    private var viewModelClassName: String? = null

    /**
     * Registered on the sheet view's tree in onViewReady and removed in onDestroyView; the peek
     * height is recomputed first, so updatePadding reads the new value.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updatePeekHeight()
        updatePadding()
    }

    /**
     * Usable only after onCreateView has assigned bottomSheetBehavior.
     */
    public fun getSheetState(): Int {
        return bottomSheetBehavior.getState()
    }

    public fun expandSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    public fun collapseSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Expands the sheet when it is collapsed, collapses it otherwise.
     */
    private fun togglePanel() {
        // Any state other than collapsed, including dragging or settling, leads to a collapse.
        if (getSheetState() == BottomSheetBehavior.STATE_COLLAPSED) {
            expandSheet()
        } else {
            collapseSheet()
        }
    }

    /**
     * Handles what happens when the play/pause button is clicked.
     */
    private fun onPlayPauseClicked() {
        requireViewModel().togglePlayPause()
    }

    /**
     * Handles what happens when the closed captions button is clicked in the [ExpandedControllerView].
     */
    private fun onClosedCaptionsClicked() {
        requireViewModel().toggleClosedCaptions()
    }

    /**
     * Handles what happens when the descriptive audio button is clicked in the [ExpandedControllerView].
     */
    private fun onDescriptiveAudioClicked() {
        requireViewModel().toggleDescriptiveAudio()
    }

    /**
     * Handles what happens when the "skip back" button is clicked in the [ExpandedControllerView].
     */
    private fun onSkipBackClicked() {
        // Uses the expanded seek bar's position in milliseconds as the base; the jump size is left
        // to the view model's rewind.
        val expandedControllerView: ExpandedControllerView = requireBinding().expandedController.playerControls

        expandedControllerView.jumpBackwardButton.playAnimation()

        val viewModel: PlayerViewModel = requireViewModel()
        viewModel.rewind(expandedControllerView.seekBar.getProgress().toLong())
    }

    /**
     * Ads block seeking, on-demand media always allows it, and live media needs a seekable PVR
     * range; a missing range value gives false through orFalse.
     */
    private fun isSeekEnabled(media: PlayingMedia): Boolean {
        if (media.isPlayingAds) {
            // seeking is not allowed while ads are playing
            return false
        } else if (!media.isLive) {
            // seek is always enabled here
            return true
        }

        // live media depends on the seekable range
        return requireViewModel().pvrSeekableRange.value?.isSeekable().orFalse()
    }

    /**
     * Handles what happens when the "skip forward" button is clicked in the [ExpandedControllerView].
     */
    private fun onSkipForwardClicked() {
        // Mirrors onSkipBackClicked, passing the current seek bar position to fastForward.
        val expandedControllerView: ExpandedControllerView = requireBinding().expandedController.playerControls

        expandedControllerView.jumpForwardButton.playAnimation()

        val viewModel: PlayerViewModel = requireViewModel()
        viewModel.fastForward(expandedControllerView.seekBar.getProgress().toLong())
    }


    /**
     * Handles what happens when the live badge is clicked in the [ExpandedControllerView].
     */
    private fun onLiveClicked() {
        val expandedControllerView: ExpandedControllerView = requireBinding().expandedController.playerControls
        val viewModel: PlayerViewModel = requireViewModel()
        // Seeks to the seek bar maximum, which showProgress sets to the current duration.
        viewModel.seek(expandedControllerView.seekBar.getMax().toLong())
    }

    /**
     * Handles what happens when the sheet is fully collapsed.
     */
    private fun onSheetCollapsed() {
        // Only the description changes here; the mini play/pause container gets its visibility
        // back from dispatchSlide.
        val miniControllerBinding = requireBinding().miniController

        val expandButtonDescription =
            this.getLocalizedSpannableForFragment(StringRes.cast_expand_description)

        miniControllerBinding.expandButton.contentDescription = expandButtonDescription
    }

    /**
     * Handles what happens when the sheet is fully displayed.
     */
    private fun onSheetExpanded() {
        val miniControllerBinding = requireBinding().miniController

        // Hidden at full expansion; the next slide callback makes it visible again.
        miniControllerBinding.playPauseContainer.setVisibility(View.INVISIBLE)
        miniControllerBinding.expandButton.contentDescription =
            this.getLocalizedSpannableForFragment(StringRes.cast_collapse_description)
    }

    /**
     * Updates the state of the UI when the sheet slides.
     */
    private fun dispatchSlide(slideOffset: Float) {
        // Blends each ARGB channel linearly, so an offset of 0.5 gives a colour halfway between
        // the two theme colours.
        val color: Int = colorEvaluator.evaluate(slideOffset, startColor, endColor) as Int
        requireBinding().castController.setBackgroundColor(color)

        val miniController: MiniControllerView = requireBinding().miniController

        miniController.expandButton.setProgress(slideOffset)
        miniController.playPauseContainer.setVisibility(View.VISIBLE)
        // The mini controls fade as the sheet rises: alpha 1 when collapsed, 0 when expanded.
        miniController.playPauseContainer.setAlpha(1 - slideOffset)
        miniController.playerProgressBar.setAlpha(1 - slideOffset)

        findSheetView()?.let {
            // This simplifies to height times slideOffset: for a height of 200 and an offset of
            // 0.25 the view moves down 50 px, and by its full height once expanded.
            it.translationY = (it.height - it.height * (1 - slideOffset))
        }
    }

    private fun updatePlayButton(button: ReversibleAnimationView, playerState: PlayerState) {
        // Loading, buffering and any other state hide the button, so only playing and paused show
        // it.
        val playingVisibility = if (playerState == PlayerState.PLAYING || playerState == PlayerState.PAUSED) View.VISIBLE else View.GONE
        button.setVisibility(playingVisibility)

        // FORWARD only while playing; paused and hidden states use BACKWARD.
        val playButtonDirection: Direction =
                if (playerState == PlayerState.PLAYING) Direction.FORWARD else Direction.BACKWARD
        button.setDirection(playButtonDirection)

        // Hidden states get a null description, which clears any earlier one.
        val playButtonDescription = when (playerState) {
            PlayerState.PLAYING -> this.getLocalizedSpannableForFragment(StringRes.cast_pause_description)
            PlayerState.PAUSED -> this.getLocalizedSpannableForFragment(StringRes.cast_play_description)
            else -> null // No action
        }
        button.setContentDescription(playButtonDescription)
    }

    /**
     * Shows the new connected device name in the [MiniControllerView] and [ExpandedControllerView].
     */
    private fun showConnectedDevice(connectedDevice: String?) {

        // A null device name is passed to the format string as an empty argument.
        val viewDescription = this.getLocalizedSpannableForFragment(
            StringRes.cast_loading_on_device,
            connectedDevice ?: ""
        )

        // The same text serves as the overlay label and as its content description.
        val miniControllerMetadata = requireBinding().miniController.loadingOnDeviceOverlay
        miniControllerMetadata.loadingText.text = viewDescription
        miniControllerMetadata.root.contentDescription = viewDescription

        val expandedControllerText = this.getLocalizedSpannableForFragment(
            StringRes.cast_connected_to_device,
            connectedDevice ?: ""
        )
        requireBinding().expandedController.deviceName.text = expandedControllerText
    }


    /**
     * Shows the play and pause button states in the [MiniControllerView] and [ExpandedControllerView].
     */
    private fun updatePlayButtons(playerState: PlayerState) {
        val miniControllerPlayPauseButton = requireBinding().miniController.playPauseButton
        val playerControllerPlayPauseButton =
            requireBinding().expandedController.playerControls.playPauseButton
        updatePlayButton(miniControllerPlayPauseButton, playerState)
        updatePlayButton(playerControllerPlayPauseButton, playerState)
    }

    /**
     * Shows the progress states in the [MiniControllerView] and [ExpandedControllerView].
     */
    private fun showProgress(progress: PlayerProgress) {
        // Positions are narrowed to Int because the progress widgets take Int values.
        val position: Int = progress.progressMs.toInt()
        // Uses durationMs unless it is null or -1, then the PVR range's durationMs, then -1. For
        // example, durationMs -1 with a range of 3600000 gives a maximum of 3600000.
        val duration: Int = progress.durationMs
            ?.takeUnless { it == -1L }
            ?.toInt()
            ?: (requireViewModel().pvrSeekableRange.value?.durationMs ?: -1L).toInt()

        val miniControllerProgress = requireBinding().miniController.playerProgressBar
        miniControllerProgress.setMax(duration)
        miniControllerProgress.setProgress(position)

        // The mini bar always updates; the expanded seek bar and time labels are left alone during
        // a drag, so the thumb and preview text stay where the user put them.
        if (!isSeeking) {
            val controllerProgress = requireBinding().expandedController.playerControls

            controllerProgress.seekBar.setMax(duration)
            controllerProgress.seekBar.setProgress(position)

            controllerProgress.elapsedTime.setText(position.formatDuration())
            controllerProgress.elapsedTime.setContentDescription(
                getAccessibleElapsedTime(
                    requireContext(),
                    position
                )
            )

            controllerProgress.totalTime.setText(duration.formatDuration())
            controllerProgress.totalTime.setContentDescription(
                getAccessibleDuration(
                    requireContext(),
                    duration
                )
            )
        }
    }

    /**
     * Shows the loading state in the [MiniControllerView] and [ExpandedControllerView].
     */
    private fun showLoadingState(playerState: PlayerState) {
        val isLoading = playerState == PlayerState.LOADING
        // Passes isLoading directly, so the lock lifts as soon as any state other than LOADING
        // arrives.
        setSheetLocked(isLoading)
        updatePlayButtons(playerState)

        val miniController: MiniControllerView = requireBinding().miniController
        // The loading overlay on the mini controller shows only in LOADING, and the buffering
        // spinners on both controllers show only in BUFFERING.
        miniController.loadingOnDeviceOverlay.root.setVisibility(if (isLoading) View.VISIBLE else View.GONE)

        val isBuffering = playerState == PlayerState.BUFFERING
        miniController.bufferingProgressBar.setVisibility(if (isBuffering) View.VISIBLE else View.GONE)
        requireBinding().expandedController.playerControls.bufferingProgressBar
            .setVisibility(if (isBuffering) View.VISIBLE else View.GONE)
    }

    /**
     * Shows the new media metadata in the [MiniControllerView] and [ExpandedControllerView].
     */
    private fun showPlayingMedia(playingMedia: PlayingMedia?) {
        // Null media hides the whole controller and collapses the sheet; every field below then
        // falls back to empty or unavailable values.
        setVisibleState(playingMedia != null)

        val isLive = playingMedia?.isLive.orFalse()
        // isSeekEnabled also reads the PVR range, so this value can change without new media;
        // showPvrRange reapplies it when the range changes.
        val isSeekingEnabled = playingMedia?.let { isSeekEnabled(it) }.orFalse()

        val miniController: MiniControllerView = requireBinding().miniController

        // display in mini player
        miniController.title.setText(playingMedia?.title?.let { it.applyLocaleSpan() } ?: "")
        // Pipe segments are coloured first, then the locale span is applied on top of that result.
        miniController.subtitle.setText(
            playingMedia?.subtitle
                ?.let { it.colorPipeSegments(miniController.subtitle.context) }
                ?.let { it.applyLocaleSpan() }
                ?: ""
        )
        // The subtitle row collapses when the subtitle is null or empty, so the title is not
        // followed by a blank line.
        miniController.subtitle.setVisibility(
            if (playingMedia?.subtitle.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )

        miniController.playerProgressBar.styleProgressBar(isLive, isSeekingEnabled)

        // manage player controller
        val controller: ControllerView = requireBinding().expandedController

        val accessibilityOptionButtons = controller.accessibilityButtons
        val accessibilityOptions = playingMedia?.accessibilityOptions
        // Missing accessibility options count as UNAVAILABLE, which disables the button below.
        val subtitles = accessibilityOptions?.closedCaptions ?: AccessibilityOptionState.UNAVAILABLE
        val audioDescriptions = accessibilityOptions?.descriptiveAudio ?: AccessibilityOptionState.UNAVAILABLE

        // Setup subtitles button.
        accessibilityOptionButtons.closedCaptionsButton.apply {
            // UNAVAILABLE disables the button, and only ENABLED marks it selected; DISABLED leaves
            // it clickable but unselected.
            isEnabled = subtitles != AccessibilityOptionState.UNAVAILABLE
            isSelected = subtitles == AccessibilityOptionState.ENABLED

            val subtitlesButtonDescription = when (subtitles) {
                AccessibilityOptionState.UNAVAILABLE -> this@CastControllerFragment.getLocalizedSpannableForFragment(StringRes.cast_closed_captions_unavailable)
                AccessibilityOptionState.ENABLED -> this@CastControllerFragment.getLocalizedSpannableForFragment(StringRes.cast_closed_captions_enabled)
                AccessibilityOptionState.DISABLED -> this@CastControllerFragment.getLocalizedSpannableForFragment(StringRes.cast_closed_captions_disabled)
            }
            contentDescription = subtitlesButtonDescription
        }

        // Setup audio descriptions button.
        accessibilityOptionButtons.descriptiveAudioButton.apply {
            isEnabled = audioDescriptions != AccessibilityOptionState.UNAVAILABLE
            isSelected = audioDescriptions == AccessibilityOptionState.ENABLED

            val audioDescriptionsButtonDescription = when (audioDescriptions) {
                AccessibilityOptionState.UNAVAILABLE -> this@CastControllerFragment.getLocalizedSpannableForFragment(StringRes.cast_descriptive_audio_unavailable)
                AccessibilityOptionState.ENABLED -> this@CastControllerFragment.getLocalizedSpannableForFragment(StringRes.cast_descriptive_audio_enabled)
                AccessibilityOptionState.DISABLED -> this@CastControllerFragment.getLocalizedSpannableForFragment(StringRes.cast_descriptive_audio_disabled)
            }
            contentDescription = audioDescriptionsButtonDescription
        }

        // display in controller
        val expandedControllerView: ExpandedControllerView = controller.playerControls

        // Live media has no fixed timeline, so the elapsed and total labels are hidden.
        expandedControllerView.elapsedTime.visibility = if (isLive) View.GONE else View.VISIBLE
        expandedControllerView.totalTime.visibility = if (isLive) View.GONE else View.VISIBLE
        expandedControllerView.liveBadge.root.updateLiveBadge(isLive, isSeekingEnabled)
        expandedControllerView.seekBar.styleSeekBar(isLive, isSeekingEnabled)
        expandedControllerView.jumpBackwardButton.styleAnimationEnabled(isSeekingEnabled)
        expandedControllerView.jumpForwardButton.styleAnimationEnabled(isSeekingEnabled)
        // The relative-position preview shows only while a seekable live stream is being dragged.
        expandedControllerView.liveSeekbarRelativePosition.visibility =
            if (isLive && isSeekingEnabled && isSeeking) View.VISIBLE else View.GONE

        // When there is no summary image, the same view model value used as the placeholder is
        // loaded directly into the thumbnail.
        val imageUrl = playingMedia?.summaryImageUrl
        if (imageUrl != null) {
            Glide.with(requireContext())
                .load(imageUrl)
                .placeholder(requireViewModel().volume)
                .into(controller.thumbnail)
        } else {
            Glide.with(requireContext())
                .load(requireViewModel().volume)
                .into(controller.thumbnail)
        }
    }

    /**
     * Updates the seek controls for the new seekable range in the [MiniControllerView] and [ExpandedControllerView].
     */
    private fun showPvrRange(pvrSeekableRange: PvrSeekableRange?) {
        // A range update that arrives mid-drag is dropped, not deferred; styling is refreshed on
        // the next range or media change.
        if (isSeeking) {
            return
        }

        // Progress is -1 when none has arrived yet; the range's canSeekBackward and canSeekForward
        // decide what that means.
        val progress: Long = requireViewModel().progress.value?.progressMs ?: -1L
        val media: PlayingMedia? = requireViewModel().playingMedia.value
        val isLive = media?.isLive.orFalse()
        val isSeekingEnabled: Boolean = requireViewModel().playingMedia.value?.let { isSeekEnabled(it) }.orFalse()
        val seekBackwardEnabled = isSeekingEnabled && pvrSeekableRange?.canSeekBackward(progress).orFalse()
        val seekForwardEnabled = isSeekingEnabled && pvrSeekableRange?.canSeekForward(progress).orFalse()

        val miniControllerProgress = requireBinding().miniController.playerProgressBar

        miniControllerProgress.styleProgressBar(isLive, isSeekingEnabled)

        val expandedControllerView: ExpandedControllerView = requireBinding().expandedController.playerControls
        // The live badge is enabled only when a forward seek is possible, while showPlayingMedia
        // uses the general seek flag for it.
        expandedControllerView.liveBadge.root.updateLiveBadge(isLive, seekForwardEnabled)
        expandedControllerView.seekBar.styleSeekBar(isLive, isSeekingEnabled)
        // Each jump button follows its own direction, so being at either end of the range disables
        // only that side.
        expandedControllerView.jumpBackwardButton.styleAnimationEnabled(seekBackwardEnabled)
        expandedControllerView.jumpForwardButton.styleAnimationEnabled(seekForwardEnabled)
    }

    /**
     * The cast fails if the layout attached a plain BottomSheetBehavior.
     */
    private fun setSheetLocked(locked: Boolean) {
        (bottomSheetBehavior as LockableBottomSheetBehavior).setLocked(locked)
    }

    private fun setVisibleState(visible: Boolean) {
        requireBinding().root.setVisibility(if (visible) View.VISIBLE else View.GONE)

        // Must run after the visibility change above, because updatePadding picks its height from
        // the root's visibility.
        updatePadding()

        // Collapsing a hidden controller means it reappears in its small form.
        if (!visible) {
            collapseSheet()
        }
    }

    /**
     * While visible, the padding covers the peek height (mini controller plus sheet view); while
     * hidden, it covers only the sheet view.
     */
    private fun updatePadding() {
        if (requireBinding().root.getVisibility() == View.VISIBLE) {
            setBottomPadding(bottomSheetBehavior.peekHeight)
        } else {
            setBottomPadding(getSheetHeight())
        }
    }

    /**
     * Returns without updating bottomPadding when the padding view is missing, so the stored share
     * stays that of the last view actually padded.
     */
    private fun setBottomPadding(height: Int) {
        val contentView: View = findPaddingView() ?: return

        // Removes the previous share before adding the new one. For example, padding 40 of which
        // 30 is ours, with a new height of 50, gives 40 - 30 + 50 = 60, and bottomPadding becomes
        // 50.
        val oldHeight: Int = contentView.paddingBottom - bottomPadding
        contentView.setPadding(
            contentView.paddingLeft,
            contentView.paddingTop,
            contentView.paddingRight,
            oldHeight + height
        )
        bottomPadding = height
    }

    /**
     * Handles what happens when the device button is tapped in the [ExpandedControllerView].
     */
    private fun showDevicePicker() {
        CastDisconnectDialog().show(childFragmentManager, CastDisconnectDialog.tag)
    }

    /**
     * Null when the fragment has no activity or no view in it has that id.
     */
    private fun findSheetView(): View? {
        return activity?.findViewById(sheetViewId);
    }

    private fun getSheetHeight(): Int {
        val sheetView: View? = findSheetView()
        // A missing or non-visible sheet view counts as 0 height, so peek height and padding fall
        // back to the mini controller alone.
        return if (sheetView != null && sheetView.visibility == View.VISIBLE) {
            sheetView.height
        } else {
            0
        }
    }

    private fun findPaddingView(): View? {
        return activity?.findViewById(paddingViewId);
    }

    /**
     * The factory ignores modelClass and builds by name; a custom class needs a public no-argument
     * constructor, and Class.forName throws if the name cannot be found.
     */
    private fun createViewModelProviderFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            public override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val className = viewModelClassName
                val instance: ViewModel
                if (className == null) {
                    instance = CastPlayerViewModel(castSessionController)
                }
                else {
                    val clazz = Class.forName(className)
                    val viewModel = clazz.newInstance()
                    // Rejects classes that are not PlayerViewModel subclasses before the unchecked
                    // cast below.
                    if (viewModel !is PlayerViewModel) {
                        throw IllegalStateException("ViewModel must inherit from CastControllerViewModel")
                    }

                    instance = viewModel as ViewModel
                }

                @Suppress("UNCHECKED_CAST")
                return instance as T
            }
        }
    }

    /**
     * The first call creates the model and needs the fragment attached, since the lazy reads
     * viewModelStore.
     */
    private fun requireViewModel(): PlayerViewModel {
        return viewModelLazy.value
    }

    private fun requireBinding(): FragmentCastControllerBinding {
        return binding!!
    }

    /**
     * Runs one message after inflation through post, so the fragment may already have been
     * removed; in that case setup is skipped entirely.
     */
    private fun onViewReady(savedInstanceState: Bundle?) {
        if (!isAdded || isDetached || isRemoving) {
            return
        }

        setupBottomSheet()
        setupSeekBar()
        setupClickListeners()
        setupAccessibility()

        val contentView = findSheetView()
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)

        // Restored state is painted directly instead of waiting for callbacks; any saved state
        // other than collapsed is drawn as fully expanded.
        if (savedInstanceState != null) {
            bottomSheetBehavior.setState(savedInstanceState.getInt(KEY_STATE))

            if (getSheetState() == BottomSheetBehavior.STATE_COLLAPSED) {
                dispatchSlide(0f)
                onSheetCollapsed()
            } else {
                dispatchSlide(1f)
                onSheetExpanded()
            }
        }

        // Observers are attached last so their first values land on views that are already wired.
        observeViewModel()
    }

    private fun setupBottomSheet() {
        updatePeekHeight()
        // Not hideable, so the sheet can only be collapsed or expanded, never slid off screen.
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Intermediate states are ignored; dispatchSlide handles the visuals while the
                // sheet moves.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> onSheetCollapsed()
                    BottomSheetBehavior.STATE_EXPANDED -> onSheetExpanded()
                    else -> Unit
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                dispatchSlide(slideOffset)
            }
        })
    }

    private fun setupClickListeners() {
        val miniControllerBinding = requireBinding().miniController
        // Tapping anywhere on the mini controller, not only the expand button, toggles the sheet.
        miniControllerBinding.root.setOnClickListener { togglePanel() }
        miniControllerBinding.expandButton.setOnClickListener { togglePanel() }
        miniControllerBinding.playPauseButton.setOnClickListener { onPlayPauseClicked() }

        val contolerView = requireBinding().expandedController
        contolerView.accessibilityButtons.closedCaptionsButton.setOnClickListener { onClosedCaptionsClicked() }
        contolerView.accessibilityButtons.descriptiveAudioButton.setOnClickListener { onDescriptiveAudioClicked() }

        val expandedControls = contolerView.playerControls
        expandedControls.playPauseButton.setOnClickListener { onPlayPauseClicked() }
        expandedControls.jumpBackwardButton.setOnClickListener { onSkipBackClicked() }
        expandedControls.jumpForwardButton.setOnClickListener { onSkipForwardClicked() }
        expandedControls.liveBadge.root.setOnClickListener { onLiveClicked() }
        contolerView.deviceName.setOnClickListener { showDevicePicker() }
    }

    private fun setupAccessibility() {
        val miniControllerBinding = requireBinding().miniController

        val expandButtonDescription =
            this.getLocalizedSpannableForFragment(StringRes.cast_expand_description)
        miniControllerBinding.expandButton.contentDescription = expandButtonDescription

        val bufferingDescription =
            this.getLocalizedSpannableForFragment(StringRes.cast_buffering_description)
        miniControllerBinding.bufferingProgressBar.contentDescription = bufferingDescription

        val contolerView = requireBinding().expandedController
        // These buttons still handle touch clicks; only their accessibility click handling is
        // changed by the helper.
        contolerView.accessibilityButtons.closedCaptionsButton.makeUnclickableForAccessibility()
        contolerView.accessibilityButtons.descriptiveAudioButton.makeUnclickableForAccessibility()

        val expandedControls = contolerView.playerControls

        expandedControls.jumpBackwardButton.contentDescription =
            this.getLocalizedSpannableForFragment(StringRes.cast_jump_backward_description)

        expandedControls.jumpForwardButton.contentDescription =
            this.getLocalizedSpannableForFragment(StringRes.cast_jump_forward_description)

        expandedControls.liveBadge.root.contentDescription =
            this.getLocalizedSpannableForFragment(StringRes.cast_live_description)

        expandedControls.bufferingProgressBar.contentDescription =
            this.getLocalizedSpannableForFragment(StringRes.cast_buffering_description)

        // The time labels change every progress tick, so content-change events are suppressed to
        // keep screen readers from announcing each one.
        expandedControls.elapsedTime.suppressContentChangeEvents()
        expandedControls.totalTime.suppressContentChangeEvents()
    }

    private fun setupSeekBar() {
        val seekBar: SeekBar = requireBinding().expandedController.playerControls.seekBar

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Programmatic updates from showProgress arrive with fromUser false, which hides the
            // live preview and leaves the labels to showProgress.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val controlerView = requireBinding().expandedController
                val media = requireViewModel().playingMedia.value
                val isLive = media?.isLive.orFalse()

                val expandedControlsBinding = controlerView.playerControls
                expandedControlsBinding.liveSeekbarRelativePosition.isVisible = isLive && fromUser

                if (fromUser) {
                    // While dragging, the labels show the thumb position and the bar maximum
                    // instead of the playback values.
                    expandedControlsBinding.elapsedTime.text = progress.formatDuration()
                    expandedControlsBinding.totalTime.text = seekBar.max.formatDuration()

                    if (isLive) {
                        seekBar.updateSeekPreview(expandedControlsBinding.liveSeekbarRelativePosition, progress)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeeking = true
            }

            // The seek is sent only on release; the flag is cleared afterwards so progress updates
            // resume after the seek is requested.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val viewModel = requireViewModel()
                viewModel.seek(seekBar.progress.toLong())
                isSeeking = false
            }
        })

        // Accessibility scroll actions move the bar without the touch-tracking callbacks, so this
        // delegate sends the seek itself and describes position against maximum.
        ViewCompat.setAccessibilityDelegate(
            seekBar,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val description = getAccessibleProgressDescription(
                        requireContext(),
                        requireBinding().expandedController.playerControls.seekBar.progress,
                        requireBinding().expandedController.playerControls.seekBar.max
                    )
                    info.stateDescription = description
                    info.contentDescription = description
                }

                override fun performAccessibilityAction(
                    host: View,
                    action: Int,
                    args: Bundle?,
                ): Boolean {
                    // The default action runs first, so the progress read below is already the
                    // scrolled value.
                    val result = super.performAccessibilityAction(host, action, args)

                    if (action == AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD ||
                        action == AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD
                    ) {
                        requireViewModel().seek(requireBinding().expandedController.playerControls.seekBar.progress.toLong())
                    }

                    return result
                }
            }
        )
    }

    private fun observeViewModel() {
        val viewModel: PlayerViewModel = requireViewModel()

        // The title LiveData carries the connected device name shown by both controllers.
        viewModel.title.observe(viewLifecycleOwner) { showConnectedDevice(it) }

        viewModel.playingMedia.observe(viewLifecycleOwner) { showPlayingMedia(it) }

        viewModel.playerState.observe(viewLifecycleOwner) { showLoadingState(it) }

        // Null progress values are ignored, leaving the last shown progress in place.
        viewModel.progress.observe(viewLifecycleOwner) { it?.let { showProgress(it) } }

        viewModel.pvrSeekableRange.observe(viewLifecycleOwner) { showPvrRange(it) }
    }

    private fun updatePeekHeight() {
        val miniControllerHeight = resources.getDimension(DimenRes.cast_mini_controller_height).toInt()
        // Peek height is the mini controller dimension plus the visible sheet view height, for
        // example 160 + 120 = 280 px.
        bottomSheetBehavior.peekHeight = miniControllerHeight + getSheetHeight()
    }

    public override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // Inflates with the themed inflater from onGetLayoutInflater, so the theme read below is
        // CastControllerTheme.
        binding = FragmentCastControllerBinding.inflate(inflater, container, false)

        val theme = requireBinding().getRoot().getContext().getTheme()
        startColor = theme.resolveAttributeData(AttrRes.castControllerCollapsedColor)
        endColor = theme.resolveAttributeData(AttrRes.castControllerExpandedColor)
        // BottomSheetBehavior.from throws unless castController is a CoordinatorLayout child with
        // a bottom-sheet behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(requireBinding().castController)
        // Deferred so the rest of setup runs after the view is attached and laid out once.
        requireBinding().root.post { onViewReady(savedInstanceState) }

        return requireBinding().root
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener first stops a later layout pass from re-adding the mini controller
        // height.
        findSheetView()?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        // Shrinks our padding share back to the sheet view height alone, since the mini controller
        // is going away.
        setBottomPadding(getSheetHeight())
        binding = null
    }

    public override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        val wrapper: ContextThemeWrapper =
            ContextThemeWrapper(requireContext(), StyleRes.CastControllerTheme)
        return inflater.cloneInContext(wrapper)
    }

    /**
     * Called only when the fragment is declared in a layout; otherwise both ids stay 0 and the
     * class name stays null.
     */
    public override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, StyleableRes.CastControllerFragment)

        paddingViewId = typedArray.getResourceId(StyleableRes.CastControllerFragment_paddingView, 0)
        sheetViewId = typedArray.getResourceId(StyleableRes.CastControllerFragment_sheetView, 0)
        viewModelClassName = typedArray.getString(StyleableRes.CastControllerFragment_viewModelClass)

        // The typed array must be recycled once its values have been read.
        typedArray.recycle()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onViewReady, which applies the state and repaints the matching end of the
        // slide.
        outState.putInt(KEY_STATE, bottomSheetBehavior.getState())
    }

    companion object {
        private const val KEY_STATE: String = "expansion_state"
    }
}
