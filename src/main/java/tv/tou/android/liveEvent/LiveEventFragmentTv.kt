/*
 * Drives a TV screen for one live event, identified by a "url" fragment argument. After the view
 * exists, onViewCreated reads that argument, subscribes to the view model's loading, action,
 * lineup and UI-event flows, and then asks the view model for the event whose id is parsed from
 * the url. Lineup emissions fill the data-bound texts and badge and decide which of three buttons
 * is shown and focused, judged against the broadcast state captured from the first current-event
 * item. The binding exists only from onCreateView to onDestroyView, and every collector here is
 * tied to viewLifecycleOwner.
 */
package tv.tou.android.liveEvent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import app.ui4.bindBadge
import livetv.LiveBaseFragment
import com.google.android.material.button.MaterialButton
import app.databinding2.PricingOptionBinding
import app.dialog.DialogHelper
import app.feed.BroadcastState
import app.feed.LiveEventAction
import app.feed.LiveEventInfoUIState
import app.feed.LiveEventUIState
import live.feeds.LiveFeedLookup
import ids.DimenIds
import ids.DrawableIds
import javax.inject.Inject
import app.result.PlaybackValidation
import app.core.CoreServiceImpl
import state.ActionState
import app.resources3.StringIds
import timeformat.zeroCountdown
import timeformat.zeroDurationText
import tv.tou.android.live.viewmodels.OttLiveEventViewModel
import app.ui.util.collectLatestWhileStarted
import views.startMarquee

class LiveEventFragmentTv : LiveBaseFragment() {

    companion object {}

    override val viewModel: OttLiveEventViewModel by viewModels()

    /**
     * Passed to zeroCountdown to build the fallback name text.
     */
    @Inject
    lateinit var resourcesService: CoreServiceImpl

    private var _binding: PricingOptionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding: PricingOptionBinding
        get() = _binding!!

    /**
     * Captured once from the first current-event item and never reassigned, so the text fallbacks
     * and updateButtonLayout keep using that first broadcast state even if later emissions carry
     * another one.
     */
    private var currentState: BroadcastState? = null

    private var url = ""

    private fun collectLiveEventNotFoundErrorState() {
        viewModel.apply {
            // Each true emission reports skipped playback validation to the base fragment; false
            // emissions do nothing.
            loadingFlow.collectLatestWhileStarted(viewLifecycleOwner) {
                if (it) {
                    onPlaybackValidation(PlaybackValidation.Skipped)
                }
            }
        }
    }

    private fun collectLiveEventStates() {
        viewModel.apply {
            liveEventFlow.collectLatestWhileStarted(viewLifecycleOwner) {
                // Only ActionState.Loading shows loading; every other state clears it.
                setLoading(it is ActionState.Loading)
            }
        }
    }

    private fun collectLiveEventUIEvents() {
        // onRetry is the dialog's create-account listener and opens registration; onTryPremium is
        // its sign-in listener and opens login.
        val onRetry = View.OnClickListener {
            viewModel.navigateToRegistration()
        }
        val onTryPremium = View.OnClickListener {
            viewModel.navigateToLogin()
        }
        viewModel.apply {
            uiEventsFlow.collectLatestWhileStarted(viewLifecycleOwner) {
                when (it) {
                    is LiveEventAction.Dismiss -> {
                        // Only Dismiss reacts; the dialog goes to childFragmentManager so it is
                        // owned by this fragment, and other actions are ignored.
                        DialogHelper.showSignInDialog(
                            icon = DrawableIds.dialogImage,
                            title = StringIds.dialogTitle,
                            message = StringIds.dialogSubtitle,
                            fm = childFragmentManager,
                            createAccountListener = onRetry,
                            signInListener = onTryPremium
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun collectLiveEventUIStates() {
        viewModel.apply {
            // Only the first CurrentLiveEventUIState in each list is rendered; a list without one
            // leaves the screen as it was.
            lineupItemsFlow.collectLatestWhileStarted(viewLifecycleOwner) { list ->
                list.filterIsInstance<LiveEventUIState.CurrentLiveEventUIState>().firstOrNull()
                    ?.let { currentLiveEvent ->
                        if (currentState == null) {
                            // Set before the fallback helpers below read it, so inside this block
                            // it is never null.
                            currentState = currentLiveEvent.currentEvent.broadcastState
                        }

                        currentLiveEvent.playUIState.let {
                            binding.priceText = it.countdownText
                            // A null airDateText falls back to eventSubtitleText, which is itself
                            // null while the captured state is LiveNow or Unknown.
                            binding.periodText = it.airDateText ?: eventSubtitleText()
                            binding.nameText = it.a11yCountdownText ?: eventTitleText()

                            binding.itemState = currentLiveEvent

                            binding.badgeView.apply {
                                bindBadge(currentLiveEvent.currentEvent.badge)
                            }

                            // The three blocks run in this order and each visible button calls
                            // requestFocus, so the last visible one keeps focus: the action button
                            // if shown, else the secondary, else the primary.
                            if (currentLiveEvent.currentEvent.shouldShowSignIn()) {
                                binding.primaryButton.apply {
                                    // Repositions the button before it becomes visible; this only
                                    // changes anything in the LiveNow or Unknown case.
                                    updateButtonLayout(currentLiveEvent.currentEvent, this)
                                    visibility = View.VISIBLE
                                    requestFocus()
                                }
                            } else {
                                binding.primaryButton.visibility = View.GONE
                            }

                            if (currentLiveEvent.currentEvent.shouldShowTryPremium()) {
                                binding.secondaryButton.apply {
                                    updateButtonLayout(currentLiveEvent.currentEvent, this)
                                    visibility = View.VISIBLE
                                    requestFocus()
                                }
                            } else {
                                binding.secondaryButton.visibility = View.GONE
                            }

                            // Footer and action button appear together only when the event allows
                            // just a play button and canPlay is true; otherwise both are hidden.
                            if (currentLiveEvent.currentEvent.shouldShowOnlyPlayButton() && it.canPlay) {
                                binding.footerLayout.visibility = View.VISIBLE
                                binding.actionButton.apply {
                                    visibility = View.VISIBLE
                                    requestFocus()
                                }
                            } else {
                                binding.footerLayout.visibility = View.GONE
                                binding.actionButton.visibility = View.GONE
                            }
                        }
                    }
            }
        }
    }

    private fun collectStartVideoEvent() {
        // Every emission of the live lineup flow triggers this fragment's onBackPressed.
        videoLiveContentService.getLiveLineupFlow().collectLatestWhileStarted(viewLifecycleOwner) {
            this@LiveEventFragmentTv.onBackPressed()
        }
    }

    /**
     * Returns null while the captured state is LiveNow or Unknown; otherwise a zero countdown
     * built with resourcesService.
     */
    private fun eventTitleText(): String? {
        val state = currentState
        return if (state is BroadcastState.LiveNow || state is BroadcastState.Unknown) {
            null
        } else {
            zeroCountdown(resourcesService)
        }
    }

    private fun eventSubtitleText(): String? {
        val state = currentState
        return if (state is BroadcastState.LiveNow || state is BroadcastState.Unknown) {
            null
        } else {
            zeroDurationText()
        }
    }

    private fun loadEventId() {
        // An unparseable url falls back to id 0, so the view model is still asked for an event.
        var eventId = LiveFeedLookup.parseLiveId(url)
        if(eventId == null){
            eventId = 0
        }
        viewModel.getLiveEvent(eventId)
    }

    private fun readUrlArgument() {
        // A missing bundle and a missing key both yield an empty string.
        url = arguments?.getString("url","") ?: ""
    }

    // Places the button below the subtitle while the event is live or its state is unknown
    private fun updateButtonLayout(currentEvent: LiveEventInfoUIState, button: MaterialButton) {
        // Changes nothing unless the event's state equals the captured one: captured LiveNow with
        // incoming LiveNow repositions the button, while captured LiveNow with any other incoming
        // state leaves the layout alone.
        if (this.currentState == currentEvent.broadcastState) {
            when (currentEvent.broadcastState) {
                is BroadcastState.LiveNow, is BroadcastState.Unknown -> {
                    button.run {
                        // The params are assigned back to the button rather than only mutated, so
                        // it is laid out again with the new constraints.
                        layoutParams =
                            (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                                this.marginStart = this@LiveEventFragmentTv.resources.getDimensionPixelSize(DimenIds.buttonMarginStart)
                                this.topToBottom =
                                    this@LiveEventFragmentTv.binding.subtitleText.id
                                // Drops the end anchor so the start margin and the link below the
                                // subtitle decide the position.
                                this.endToEnd = ConstraintSet.UNSET
                            }
                    }
                }

                else -> Unit
            }
        }
    }

    override fun onRetry() {
        super.onRetry()
        // Requests the event again from the same url after the base retry handling.
        loadEventId()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        // Not attached to the container here; the returned root is attached by the caller.
        _binding = PricingOptionBinding.inflate(layoutInflater, viewGroup, false)
        // Lets lifecycle-aware data in the layout's expressions update only while the view is
        // alive.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Starts the lineup collector before the base creates the view; it already uses
        // viewLifecycleOwner.
        collectStartVideoEvent()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding before the reference is cleared; from here on, reading binding
        // throws.
        binding.unbind()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume from the url's last path segment.
        analyticsTracker.setEventId(LiveFeedLookup.lastPathSegment(url))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The url must be read before loadEventId, and the collectors start before the load so
        // they are already in place when it begins emitting.
        readUrlArgument()
        collectLiveEventStates()
        collectLiveEventUIStates()
        collectLiveEventUIEvents()
        collectLiveEventNotFoundErrorState()

        loadEventId()
        // Scrolls the title text; 100L goes straight to startMarquee.
        startMarquee(binding.titleText, 100L)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the base handling, sends a back press through the hosting activity's dispatcher.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
