/*
 * Shows one live event: it inflates LiveEventBinding, fills a LiveEventAdapter list, and renders
 * the view model's lineup items, UI actions and loading flag, collected while the view is started.
 * The "url" argument is read in onViewCreated and parsed into a live id. That id is reloaded on
 * retry, on pull-to-refresh, and on resume when the view model asks. The cast listener lives from
 * onCreate to onDestroy, while the binding lives only from onCreateView to onDestroyView.
 */
package tv.tou.android.live.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import app.content.model.Keyed
import app.databinding2.LiveEventBinding
import app.feed.LiveEventAction
import app.feed.LiveEventUIState
import app.result.PlaybackValidation
import app.resources3.StringIds
import app.ui.util.collectLatestWhileStarted
import cast.CastController
import device.DeviceUtils
import javax.inject.Inject
import live.feeds.LiveFeedLookup
import livetv.LiveBaseFragment
import live3.LiveEventAdapter
import theme.AttrIds
import theme.DrawableIds
import tv.tou.android.live.viewmodels.OttLiveEventViewModel
import video.player.MediaType2

class OttLiveEventFragment : LiveBaseFragment() {
    override val viewModel: OttLiveEventViewModel by viewModels()

    /**
     * Empty until readUrlArgument runs in onViewCreated; onResume and reloadLiveEvent read it
     * after that.
     */
    private var url = ""

    /**
     * Null outside the onCreateView to onDestroyView window; requireBinding throws there.
     */
    private var binding: LiveEventBinding? = null
    @Inject
    internal lateinit var castRouterUiDelegate: CastController

    override fun getMediaType(): MediaType2 {
        return MediaType2.LIVE_EVENT
    }

    override fun getRecyclerView(): RecyclerView? {
        // Returns null rather than calling requireBinding, so callers outside the view's lifetime
        // get no list instead of an exception.
        return if (binding != null) {
            requireBinding().eventList
        } else null
    }

    override fun onRetry() {
        super.onRetry()
        reloadLiveEvent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        applyAttr(AttrIds.headerLayout)
        binding = LiveEventBinding.inflate(layoutInflater, container, false)
        requireBinding().also { binding ->
            binding.liveEventViewModel = viewModel
            // Ties the binding's observation of the view model to the view lifecycle, not the
            // fragment's.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.emptyStateBinding.logo.setImageResource(DrawableIds.emptyStateImage)
            castRouterUiDelegate.attachMediaRouteButton(binding.emptyStateBinding.castButton)
            setCoordinatorLayout(binding.coordinatorLayout)
        }
        return requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregisterListener in onDestroy, so the listener spans the fragment's whole
        // life, across view recreation.
        castRouterUiDelegate.registerToCastDeviceStateChanges()
    }

    override fun onDestroy() {
        castRouterUiDelegate.unregisterListener()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, requireBinding throws until the next onCreateView.
        requireBinding().unbind()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated has already set url by now; a url ending in "/abc" gives the event id
        // "abc" if lastPathSegment splits on slashes.
        analyticsTracker.setEventId(LiveFeedLookup.lastPathSegment(url))
        if (viewModel.shouldRefresh()) {
            reloadLiveEvent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so later steps and onResume see the argument. The adapter is set before the
        // collectors, because collectLiveEventUIStates finds it with a cast that yields null and
        // skips submitItems if it is missing.
        readUrlArgument()
        setupRecyclerView()
        setupRefreshListener()
        collectLiveEventUIEvents()
        collectLiveEventUIStates()
        collectLiveEventNotFoundErrorState()
        setupAccessibilityDelegates()
    }

    private fun collectLiveEventNotFoundErrorState() {
        viewModel.loadingFlow.collectLatestWhileStarted(
            viewLifecycleOwner
        ) { isLoading: Boolean ->
            if (isLoading) onPlaybackValidation(PlaybackValidation.Skipped)
        }
    }

    private fun collectLiveEventUIEvents() {
        viewModel.uiEventsFlow.collectLatestWhileStarted(
            viewLifecycleOwner
        ) { uiEvent ->
            when (uiEvent) {
                is LiveEventAction.ShareLiveEvent -> loadStreamUrl(uiEvent.url)
                is LiveEventAction.Play -> showErrorDialog()
                is LiveEventAction.Dismiss -> requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun collectLiveEventUIStates() {
        viewModel.lineupItemsFlow.collectLatestWhileStarted(
            viewLifecycleOwner
        ) { uiStates ->
            if (uiStates.isNotEmpty()) {
                val currentEventUIState =
                    uiStates.filterIsInstance<LiveEventUIState.CurrentLiveEventUIState>().firstOrNull()
                // Only the first current-event state drives the header image and the click action;
                // the click runs the play action only when one is present.
                currentEventUIState?.let { currentEvent ->
                    currentEvent.backgroundImage?.let { backgroundImage ->
                        requireBinding().headerView.imageUrl =
                            backgroundImage.url
                    }
                    requireBinding().setClickListener {
                        currentEvent.playUIState.playButtonCta?.let { it() }
                    }
                }
                val headerUIState = uiStates.filterIsInstance<LiveEventUIState.HeaderUIState>()
                // With no header state, clearing the scroll flags stops the collapsing toolbar
                // from scrolling. The params are set back so the change takes effect.
                if (headerUIState.isEmpty()) {
                    (requireBinding().collapsingToolbar.layoutParams as AppBarLayout.LayoutParams).run {
                        scrollFlags = 0
                        requireBinding().collapsingToolbar.setLayoutParams(this)
                    }
                }
                val adapter: LiveEventAdapter? =
                    requireBinding().eventList.adapter as? LiveEventAdapter
                // The adapter gets the items with the user's current tier, and then the base class
                // gets the same list.
                adapter?.submitItems(uiStates, viewModel.userTierService.getTier())
                updateItems(uiStates)
            }
        }
    }

    private fun setupAccessibilityDelegates() {
        ViewCompat.setAccessibilityDelegate(
            requireBinding().emptyStateBinding.logo,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    // Together with the cast button's delegate, this sets the reading order: event
                    // list, then cast button, then logo.
                    info.setTraversalAfter(requireBinding().emptyStateBinding.castButton)
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })
        ViewCompat.setAccessibilityDelegate(
            requireBinding().emptyStateBinding.castButton,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    info.setTraversalBefore(requireBinding().emptyStateBinding.logo)
                    info.setTraversalAfter(requireBinding().eventList)
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun reloadLiveEvent() {
        // A url whose id can't be parsed loads id 0.
        viewModel.getLiveEvent(LiveFeedLookup.parseLiveId(url) ?: 0)
    }

    private fun readUrlArgument() {
        // A missing arguments bundle or key leaves url as "".
        url = arguments?.getString("url", "") ?: ""
    }

    private fun currentUiStates(): List<Keyed> {
        return viewModel.lineupItemsFlow.value
    }

    private fun setupRecyclerView() {
        requireBinding().eventList.adapter =
            LiveEventAdapter(
                viewModel.lineupNavigator,
                feedbackHandler,
                DeviceUtils.currentDeviceConfig(requireActivity())
            )
    }

    private fun setupRefreshListener() {
        requireBinding().refreshLayout.setOnRefreshListener {
            // Passes the items already shown before the new load starts.
            refreshItems(currentUiStates())
            reloadLiveEvent()
        }
    }

    private fun requireBinding(): LiveEventBinding {
        return binding!!
    }

    private fun loadStreamUrl(url: String) {
        // With base "B" and path "e/1", the opened URL is "B/e/1".
        val tuneTo = "${resources.getString(StringIds.liveEventBaseUrl)}/$url"
        viewModel.openUrl(tuneTo)
    }

    private fun showErrorDialog() {
        signInController.showSignIn()
    }

    companion object
}
