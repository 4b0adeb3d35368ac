/*
 * Runs the TV playback controls overlay on top of BaseVideoFragment and ties it to the TV player
 * controller and three view models. onAttach builds the adapter and SeekPresenter and registers
 * player-state listeners. onCreate subscribes to controlsEnabled. onCreateView and onViewCreated
 * inflate, configure and insert the views, and onDestroy and onDetach undo these registrations.
 * The public remote-key entry points check the presenter's prepared and ad state, then post their
 * work to the view's message queue, where the overlay is shown or hidden, playback is paused or
 * resumed and focus moves between the seek bar and the control bar. The three lateinit view models
 * must be assigned before onAttach, because setupController reads viewModel.playerController
 * there.
 */
package tv.tou.android.video

import androidx.media3.common.AdViewProvider
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.app.PlaybackSupportFragmentGlueHost
import androidx.leanback.widget.PlaybackTransportRowView
import androidx.leanback.widget.SeekBar
import observables.createPropertyChangedCallback
import app.player.TvPlayerController as PlayerControllerTvInterface
import com.syvetro.fx.player.controller.models.PlayerControllerState
import player.control.PlayerInfoPresenter
import player.control.SeekPresenter
import app.ids.stringify
import androidx.media3.ui.leanback.LeanbackPlayerAdapter as AdView
import theme.Colors
import app.video.viewmodel.VideoViewModel
import widgets.ViewIds
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class VideoPlaybackControlsFragment : BaseVideoFragment() {
    /**
     * The lambda reads controlBar at call time, so the adapter gets null before onViewCreated and
     * after releaseViews.
     */
    private val controlBarProvider = AdViewProvider { controlBar }

    lateinit var viewModel: VideoViewModel
    /**
     * Its isLiveChannel and isLivePositionShown results steer most of the live and ready branches
     * below.
     */
    lateinit var optionsSkinViewModel: VideoOptionsSkinViewModel
    /**
     * Receives the caption anchor: CENTER while the overlay or the closed captions view is up,
     * DEFAULT otherwise.
     */
    lateinit var subtitlesViewModel: PlayerAnchorController

    private var skinController: AdView? = null
    /**
     * Set in onAttach and cleared in onDestroy; while it is null every public action returns early
     * or only hides the overlay.
     */
    private var playback: PlayerInfoPresenter? = null
    private var controlBar: ViewGroup? = null
    /**
     * Inflated in onCreateView without being attached, then placed into the layout by
     * initializeViews.
     */
    private var optionsPanel: View? = null

    /**
     * The options panel once onCreateView has inflated it.
     */
    val videoSkinOptions: ViewGroup
        get() = optionsPanel as ViewGroup

    /**
     * Looked up on each access, so it is null before the view exists and after it is destroyed.
     */
    val seekBar: SeekBar?
        @SuppressLint("RestrictedApi")
        get() = view?.findViewById(ViewIds.seekBar)

    /**
     * Cast on every access, so it throws ClassCastException if the view model's controller is not
     * this TV interface.
     */
    private val playerTvInterface: PlayerControllerTvInterface
        get() = viewModel.playerController as PlayerControllerTvInterface

    /**
     * Fires on each change of controlsEnabled and passes on its current value.
     */
    private val propertyCallback = createPropertyChangedCallback {
        updateBusyState(viewModel.controlsEnabled.get())
    }

    /**
     * Only a loss of focus matters: leaving the seek bar commits any pending seek.
     */
    private val focusListener = View.OnFocusChangeListener { view, hasFocus -> handleFocusChange(view, hasFocus) }

    private fun clearSeekBarFocus(bar: SeekBar) {
        bar.clearFocus()
    }

    /**
     * False when there is no view or no control bar in it.
     */
    private fun isControlBarFocused() = view
        ?.findViewById<ViewGroup>(ViewIds.controlBar)
        ?.hasFocus() ?: false

    /**
     * Serves runPauseSeek and runResumeSeek. It returns without a prepared presenter, during an
     * ad, or while isPlayerReady is false; otherwise the action is queued on the view rather than
     * run inside the key handler.
     */
    private fun runSeekAction(onSeekAction: (PlayerInfoPresenter) -> Unit) {
        val pb = playback ?: return
        if (!pb.isPrepared() || pb.isAdPlaying() || !isPlayerReady()) {
            return
        }
        view?.post { applySeekAction(pb, onSeekAction) }
    }

    /**
     * Pausing before the skip keeps the position still while seeking. Seek-bar focus is requested
     * afterwards, and the remaining-time label is refreshed last so that it reflects the new
     * position.
     */
    private fun applySeekAction(pb: PlayerInfoPresenter, onSeekAction: (PlayerInfoPresenter) -> Unit) {
        if (!isControlsOverlayVisible()) {
            showControlsOverlay(true)
        }
        if (pb.isPlaying()) {
            pb.pause()
        }
        onSeekAction(pb)
        requestSeekBarFocus()
        updateRemainingLabel()
    }

    private fun handleFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            playback?.commitSeek()
        }
    }

    /**
     * The focus request is posted to the bar, so it runs on a later pass of the message queue
     * rather than inside the current call.
     */
    private fun requestControlBarFocus() {
        view
            ?.findViewById<ViewGroup>(ViewIds.controlBar)
            ?.let { bar -> bar.post { focusControlBar(bar) } }
    }

    private fun focusControlBar(bar: ViewGroup) {
        bar.requestFocus()
    }

    private fun requestSeekBarFocus() {
        seekBar?.let { bar -> bar.post { focusSeekBar(bar) } }
    }

    private fun focusSeekBar(bar: SeekBar) {
        bar.requestFocus()
    }

    /**
     * Returns null for non-live content or while isPlayerReady is false, and callers treat null as
     * nothing to show or act on.
     */
    private fun getLivePvrSeekDuration(pb: PlayerInfoPresenter): Duration? {
        val ready = isPlayerReady()
        if (isLiveContent() && ready) {
            // A live item's duration is its seek window, in milliseconds, so the remainder after
            // the current position is the distance to live.
            return (pb.duration - pb.currentPosition).toDuration(DurationUnit.MILLISECONDS)
        }
        return null
    }

    private fun updateBusyState(isBusy: Boolean) {
        // Passes the inverse of controlsEnabled, so true there sets the presenter's busy flag to
        // false.
        playback?.setBusy(!isBusy)
    }

    /**
     * Runs right after a forward skip. If the new position is within seekWindowDuration of live,
     * the overlay hides and the player resets, and playback is started only if the reset left it
     * stopped.
     */
    private fun seekToLiveEdgeIfBehind() {
        val pb = playback ?: return
        val deltaTime: Duration? = getLivePvrSeekDuration(pb)
        // deltaTime is the distance from the current position to live. A distance under 30
        // s, e.g. 20 000 ms, hides the controls, resets the player and resumes playback.
        if (deltaTime != null && deltaTime < seekWindowDuration) {
            hideControlsOverlay(true)
            playerTvInterface.resetPlayer()
            if (!playerTvInterface.isPlaying()) {
                playerTvInterface.play()
            }
        }
    }

    /**
     * For other content the label is left as it is.
     */
    private fun hideTimeLabel() {
        if (isLiveContent() && isPlayerReady()) {
            view?.findViewById<TextView>(ViewIds.remainingTime)?.visibility = View.INVISIBLE
        }
    }

    private fun isLiveContent() = optionsSkinViewModel.isLiveChannel()

    private fun isPlayerReady() = optionsSkinViewModel.isLivePositionShown()

    /**
     * Resumes only when the seek bar has focus, the presenter is paused, and isNearLiveEdge is
     * false; a null playback skips this. Focus clearing and hiding the overlay happen in every
     * case, and hiding also commits any pending seek.
     */
    private fun syncPlaybackState(pb: PlayerInfoPresenter) {
        if (isSeekBarFocused() && playback?.isNearLiveEdge() == false && !pb.isPlaying()) {
            playback?.commitSeek()
            pb.play()
        }
        clearSeekFocusLater()
        hideControlsOverlay(true)
    }

    private fun onSkinRefreshed() {
        if (!isControlsOverlayVisible()) {
            showControlsOverlay(true)
        }
        optionsSkinViewModel.toggleTrackDisplay()
    }

    fun seekToLiveFromFocus() {
        // A buffering player or an unfocused seek bar ignores the key.
        if (!isSeekBarFocused() || playerTvInterface.isBuffering()) {
            return
        }
        runBasicSeekAction {
            it.skipForward()
            seekToLiveEdgeIfBehind()
        }
    }

    fun postShowControls() {
        view?.post { showControlsIfHidden() }
    }

    private fun showControlsIfHidden() {
        if (!isControlsOverlayVisible()) {
            showControlsOverlay(true)
        }
    }

    fun seekPlaybackIfFocused() {
        if (isSeekBarFocused()) {
            runBasicSeekAction { it.skipBackward() }
        }
    }

    /**
     * Same gate as runSeekAction minus the isPlayerReady check, which applySeekWhenPlaying makes
     * itself once the overlay is visible.
     */
    private fun runBasicSeekAction(onSeekAction: (PlayerInfoPresenter) -> Unit) {
        val pb = playback ?: return
        if (!pb.isPrepared() || pb.isAdPlaying()) {
            return
        }
        view?.post { applySeekWhenPlaying(pb, onSeekAction) }
    }

    /**
     * A press while the overlay is hidden only shows it and moves focus: the control bar for live
     * content, the seek bar otherwise, with no seek. With the overlay already up, the skip runs
     * only when isPlayerReady is true. The label update runs in every case.
     */
    private fun applySeekWhenPlaying(
        pb: PlayerInfoPresenter,
        onSeekAction: (PlayerInfoPresenter) -> Unit
    ) {
        if (!isControlsOverlayVisible()) {
            showControlsOverlay(true)
            if (isLiveContent()) {
                requestControlBarFocus()
            } else {
                requestSeekBarFocus()
            }
        } else if (isPlayerReady()) {
            if (pb.isPlaying()) {
                pb.pause()
            }
            onSeekAction(pb)
        }
        updateRemainingLabel()
    }

    fun postShowAndFocus() {
        view?.post { showAndFocusControlBar() }
    }

    /**
     * Does nothing when the overlay is already visible, so the current focus is kept.
     */
    private fun showAndFocusControlBar() {
        if (!isControlsOverlayVisible()) {
            showControlsOverlay(true)
            requestControlBarFocus()
        }
    }

    fun runPauseSeek() {
        // Forward skip through runSeekAction's stricter gate; runResumeSeek does the backward one.
        runSeekAction { it.skipForward() }
    }

    private fun onPlayerStateChanged(playerState: PlayerControllerState) {
        // Only PLAYING_CONTENT and PLAYING_AD refresh the controls; every other state is ignored.
        if (listOf(
                PlayerControllerState.PLAYING_CONTENT,
                PlayerControllerState.PLAYING_AD
            ).contains(playerState)
        ) {
            refreshControls()
        }
    }

    private fun onRefreshRequested() {
        refreshControls()
    }

    fun runResumeSeek() {
        runSeekAction { it.skipBackward() }
    }

    /**
     * Runs posted from onViewCreated. The layout-params cast throws if the transport row's parent
     * does not give it LinearLayout.LayoutParams. Time labels start hidden until refreshControls
     * decides.
     */
    private fun initializeViews(view: View) {
        view.findViewById<PlaybackTransportRowView>(ViewIds.transportRow)?.run {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                bottomMargin = requireContext().resources.getDimensionPixelSize(Dimens.transportRowMargin)
            }
        }
        seekBar?.onFocusChangeListener = focusListener
        optionsPanel?.run { view.findViewById<View>(ViewIds.optionsAnchor)?.let { insertIntoParent(it, this) } }
        setControlsVisible(false)
    }

    /**
     * Neither the container nor any of its children can take focus.
     */
    private fun configureControlBar(bar: ViewGroup) {
        bar.isFocusable = false
        bar.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    private fun releaseViews() {
        // Removes the callback added in onCreate, so the view model stops calling into this
        // fragment after onDestroy.
        viewModel.controlsEnabled.removeOnPropertyChangedCallback(propertyCallback)
        playback = null
        skinController = null
        optionsPanel = null
        controlBar = null
    }

    /**
     * Always rewinds to the start, but seek-bar focus is requested only when playback had to be
     * started here.
     */
    private fun resumeAndShowPlayback(pb: PlayerInfoPresenter) {
        pb.seekToStart()
        if (!pb.isPlaying()) {
            pb.play()
            requestSeekBarFocus()
        }
    }

    private fun isSeekBarFocused() = seekBar?.hasFocus() ?: false

    /**
     * The adapter gets controlBarProvider for its ad views, and the presenter's glue host is this
     * fragment.
     */
    private fun setupController(activityContext: Context) {
        val adView = playerTvInterface.getTvPlayerAdapter(
            activityContext = activityContext,
            adViewProvider = controlBarProvider
        )
        skinController = adView
        val glueHost = PlaybackSupportFragmentGlueHost(this)
        playback = SeekPresenter(
            activityContext = activityContext,
            playerAdapter = adView,
            playerController = playerTvInterface
        ).also { seekPresenter ->
            seekPresenter.host = glueHost
        }
    }

    /**
     * Fractions of a second are dropped, and both fields pad to at least two digits.
     */
    private fun formatTimeLeft(time: Duration): String =
        time.toComponents { minutes, seconds, _ ->
            "− ${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
        }

    fun togglePlayPauseFromFocus() {
        val pb = playback ?: return
        if (!pb.isPrepared()) return
        // Unprepared or missing presenters ignore the key.
        view?.post { togglePlayPause(pb) }
    }

    /**
     * Pausing also brings up the overlay, while playing leaves it as it is. Afterwards the control
     * bar gets focus unless it or the seek bar already has it.
     */
    private fun togglePlayPause(pb: PlayerInfoPresenter) {
        if (pb.isPlaying()) {
            pb.pause()
            playerTvInterface.actionListener.notifyPauseTapped()
            if (!isControlsOverlayVisible()) {
                showControlsOverlay(true)
            }
        } else {
            pb.play()
            playerTvInterface.actionListener.notifyPlayTapped()
        }
        if (!isSeekBarFocused() && !isControlBarFocused()) {
            requestControlBarFocus()
        }
    }

    /**
     * listOfNotNull skips labels missing from the layout, and INVISIBLE keeps their space in it.
     */
    private fun setControlsVisible(visible: Boolean) {
        val v = view ?: return
        listOfNotNull(
            v.findViewById<View>(ViewIds.currentTime),
            v.findViewById<View>(ViewIds.totalTime),
            v.findViewById<View>(ViewIds.remainingTime)
        ).forEach { it.visibility = if (visible) View.VISIBLE else View.INVISIBLE }
    }

    private fun updateOptionsState() {
        optionsPanel?.isEnabled = playerTvInterface.isBuffering() || !isPlayerReady()
        // GONE for non-live content, so the panel takes no layout space there.
        optionsPanel?.visibility = if (!isLiveContent()) View.GONE else View.VISIBLE
    }

    private fun refreshControls() {
        optionsSkinViewModel.updateStreamingState()
        context?.run { updateSeekBarColor(this) }
        updateOptionsState()
        // Time labels show only for non-live content while isPlayerReady is true.
        setControlsVisible(!isLiveContent() && isPlayerReady())
    }

    /**
     * Index 0 places the panel before the anchor's siblings; nothing happens if the anchor's
     * parent is not a ViewGroup.
     */
    private fun insertIntoParent(view: View, target: View) {
        (view.parent as? ViewGroup)?.addView(target, 0)
    }

    private fun updateRemainingLabel() {
        val pb = playback ?: return
        val duration = getLivePvrSeekDuration(pb) ?: return
        // Under one second to live hides the label. Otherwise 95 000 ms shows "− 01:35". Minutes
        // are not split into hours, so three hours shows "180:00".
        if (duration < 1.toDuration(DurationUnit.SECONDS)) {
            hideTimeLabel()
        } else {
            view?.findViewById<TextView>(ViewIds.remainingTime)?.run {
                text = formatTimeLeft(duration)
                visibility = View.VISIBLE
            }
        }
    }

    private fun clearSeekFocusLater() {
        seekBar?.let { bar -> bar.post { clearSeekBarFocus(bar) } }
    }

    @SuppressLint("RestrictedApi")
    private fun updateSeekBarColor(activityContext: Context) {
        val seekJumpBarColor = when {
            isLiveContent() && isPlayerReady() -> ContextCompat.getColor(activityContext, Colors.liveProgress)

            isLiveContent() && !isPlayerReady() -> Color.WHITE
            else -> ContextCompat.getColor(activityContext, Colors.progress)
        }

        seekBar?.run {
            setProgressColor(seekJumpBarColor)
            isEnabled = isPlayerReady()
            alpha = if (isPlayerReady()) 1f else 0.2f
        }
    }

    fun setSkinEnabled(enabled: Boolean) {
        setControlsOverlayAutoHideEnabled(enabled)
    }

    /**
     * A running seek restarts the overlay's auto-hide timer, so the controls stay up while seeking.
     */
    fun setSeeking(seeking: Boolean) {
        if (seeking) {
            tickle()
        }
    }

    /**
     * Captions move up while the closed captions view scrolls into sight, and back down after.
     */
    fun setClosedCaptionsScrollingVisible(visible: Boolean) {
        subtitlesViewModel.setAnchor(if (visible) VideoScaleMode.CENTER else VideoScaleMode.DEFAULT)
    }

    override fun onPause() {
        // Pauses before the superclass call so nothing keeps playing once the fragment is paused.
        if (playback?.isPlaying() == true) {
            playback?.pause()
        }
        super.onPause()
    }

    override fun onAttach(context: Context) {
        // Uses the activity rather than the passed context. The presenter exists from this point
        // on, before any view does.
        super.onAttach(context)
        val activityContext = requireActivity()
        setupController(activityContext)
        val registry = playerTvInterface.mediaRegistry
        registry.also {
            it.addStateListener(it.stringify()) { playerState ->
                onPlayerStateChanged(playerState)
            }
            it.addChangedListener(it.stringify()) {
                onRefreshRequested()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        val registry = playerTvInterface.mediaRegistry
        // Removes the state and changed listeners registered in onAttach, under the same key.
        registry.removeStateListener(registry.stringify())
        registry.removeChangedListener(registry.stringify())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the removal in releaseViews, which onDestroy calls.
        viewModel.controlsEnabled.addOnPropertyChangedCallback(propertyCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container is made unfocusable now, and the remaining setup is posted to run after
        // this method returns.
        controlBar = view.findViewById<ViewGroup>(ViewIds.controlsContainer)?.apply {
            configureControlBar(this)
        }
        view.post { initializeViews(view) }
    }

    override fun onResume() {
        super.onResume()
        // A paused or missing presenter brings the overlay back at once, without animation.
        if (playback?.isPlaying() != true && !isControlsOverlayVisible()) {
            showControlsOverlay(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val group = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        // Inflated with the root as parent for layout params but not attached; initializeViews
        // inserts it.
        optionsPanel = layoutInflater.inflate(LayoutIds.optionsPanel, group, false)
        return group
    }

    override fun onDestroy() {
        // Views are released before the superclass tears the fragment down.
        releaseViews()
        super.onDestroy()
    }

    override fun showControlsOverlay(runAnimation: Boolean) {
        super.showControlsOverlay(runAnimation)
        // A null presenter counts as unknown ad state and skips showing the options.
        if (playback?.isAdPlaying() == false) {
            optionsSkinViewModel.showOptions()
        }
        subtitlesViewModel.setAnchor(VideoScaleMode.CENTER)
        hideTimeLabel()
    }

    override fun hideControlsOverlay(runAnimation: Boolean) {
        super.hideControlsOverlay(runAnimation)
        // Hiding always commits any pending seek before the options are hidden.
        playback?.commitSeek()
        optionsSkinViewModel.hideOptions()
        subtitlesViewModel.setAnchor(VideoScaleMode.DEFAULT)
    }

    fun dismissControls() {
        val pb = playback
        // Without a presenter, or with an unprepared one, the overlay hides at once; otherwise
        // syncPlaybackState decides on resuming and then hides it.
        if (pb == null) {
            hideControlsOverlay(true)
            return
        }
        if (!pb.isPrepared()) {
            hideControlsOverlay(true)
            return
        }
        view?.post { syncPlaybackState(pb) }
    }

    fun refreshOptionsOnFocus() {
        val pb = playback ?: return
        if (!pb.isPrepared()) return
        // Shows the overlay if needed, then toggles the track display.
        view?.post { onSkinRefreshed() }
    }

    fun resumePlayback() {
        val pb = playback ?: return
        // Ignored during an ad.
        if (pb.isAdPlaying()) return
        view?.post { resumeAndShowPlayback(pb) }
    }

    companion object {
        // A forward skip ending closer than this to the live edge jumps back to live
        @JvmStatic
        private val seekWindowDuration = 30.toDuration(DurationUnit.SECONDS)
    }
}
