/*
 * Shows the live feed in a RecyclerView and turns view-model events and states into scrolling,
 * navigation, a region-picker bottom sheet or playback start. onCreateView inflates the binding
 * and sets the autoplay overlay; onViewCreated then reads the region and autoplay flag, wires the
 * list and pull-to-refresh, starts collecting events and states, and finally restores the region.
 * The region id and autoplay flag are shared by readArguments, restoreRegion and startPlayback,
 * which clears them after one use. The binding exists only between onCreateView and onDestroyView.
 */
package tv.tou.android.live.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accessibility4.AccessibilityHelper
import app.cast.state.CastPlaybackGate
import app.content.model.Keyed
import app.databinding2.LiveBinding
import app.databinding2.RecyclerBinding
import app.feed.LiveFeedUIState
import app.feed.ScrollToLiveStreamAction
import app.feed.mapping.FeedItemMapper
import app.resources3.AdDrawables
import app.resources3.StringIds
import app.ui.util.attachDefaultListener
import app.ui.util.collectLatestWhileStarted
import bundle.getRegionId
import bundle.isAutoplay
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import device.DeviceUtils
import livetv.LiveBaseFragment
import live3.LiveFeedAdapter
import live3.LiveUiAdapter
import app.live.LiveFeed
import tv.tou.android.live.viewmodels.OttLiveViewModel

internal class OttLiveFragment : LiveBaseFragment() {
    /**
     * Scoped to the hosting activity, so its state, including liveId, outlives this fragment's
     * view.
     */
    override val viewModel: OttLiveViewModel by activityViewModels()

    lateinit var autoPlayOverlayViewModel: CastPlaybackGate

    private var regionId = 0

    private var autoPlay: Boolean = false

    /**
     * Held by the fragment, not the view, so it stays true across view recreation and lets
     * onCreateView follow the autoplay argument only on the first creation.
     */
    private var overlayInitialized = false

    private var _binding: LiveBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView; getRecyclerView reads the
     * nullable field instead and returns null then.
     */
    private val binding: LiveBinding
        get() = _binding!!

    override fun getRecyclerView(): RecyclerView? = _binding?.recyclerView

    override fun onRetry() {
        super.onRetry()
        viewModel.onForceRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Reports the current region again on every resume, and is skipped when no live id is set.
        viewModel.liveId?.let { analyticsTracker.fireRegionChanged(it.toString()) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        readArguments(savedInstanceState)

        setupRecyclerView()
        setupRefresh()

        collectLiveUIEvents()
        collectLiveUIStates()

        // Must come after readArguments, which sets the regionId checked here.
        restoreRegion()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves 0 when no live id is set, so after recreation restoreRegion falls back to
        // refreshIfNeeded, because only ids above 0 are reselected.
        outState.putInt(REGION_ID_KEY, viewModel.liveId ?: 0)
    }

    private fun setupRefresh() =
        binding.refreshLayout.setOnRefreshListener {
            refreshItems(states)
            viewModel.onForceRefresh()
        }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        val config = DeviceUtils.currentDeviceConfig(requireActivity())
        val adapter = LiveUiAdapter(config, feedbackHandler)
        setAdapter(adapter)
        attachDefaultListener()
    }

    /**
     * Reads the current value once each time, not a subscription.
     */
    private val states: List<Keyed?>
        get() = viewModel
            .statesObservable.value

    private fun bindRegions(
        recyclerView: RecyclerView,
        items: List<LiveFeedUIState>
    ) {
        // The adapter receives the current liveId along with the items.
        val adapter = LiveFeedAdapter(items, viewModel.liveId)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context, LinearLayoutManager.VERTICAL, false
        )
        AccessibilityHelper.instance.setCollectionScroll(
            recyclerView, items.size,
            AccessibilityHelper.Orientation.VERTICAL
        )
        val divider = ContextCompat.getDrawable(requireContext(), AdDrawables.divider)
        // The divider is added only when the drawable resolves; otherwise the list has no
        // separators.
        if (divider != null) {
            val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(divider)
            recyclerView.addItemDecoration(dividerItemDecoration)
        }
    }

    private fun showErrorMessage() =
        viewModel.navigateToDeepLink(getString(StringIds.errorMessage)).let { }

    private fun startPlayback() {
        viewModel.onFeedSelected(autoPlay, regionId)
        resetState()
    }

    private fun showRegionPicker() = with(RecyclerBinding.inflate(layoutInflater, container, false)) {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(root)

        // Each feed becomes an item whose click dismisses the sheet before selecting the region,
        // which also reports the change to analytics.
        val items = viewModel.availableFeeds.map { feed: LiveFeed ->
            FeedItemMapper.toLiveFeedItem(feed) { id ->
                    dialog.dismiss()
                    selectRegion(id)
                }
        }

        bindRegions(recycler, items)

        // Opens the sheet half expanded rather than at its default height.
        dialog.behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        dialog.show()
    }

    private fun showLoading() =
        signInController.showSignIn().let { }

    private fun scrollToRegion(index: Int) {
        // An index of -1 means there is no position, so no scroll happens.
        if (index == -1) return

        // RegionScroller snaps to the start, so index 3 ends with item 3 at the top; nothing
        // scrolls if the list has no layout manager.
        val scroller = RegionScroller(context).apply {
            targetPosition = index
        }

        binding.recyclerView.layoutManager?.startSmoothScroll(scroller)
    }

    private fun selectRegion(id: Int) {
        viewModel.selectRegion(id)
        analyticsTracker.fireRegionChanged(id.toString())
    }

    private fun restoreRegion() {
        // A positive id from saved state or arguments is selected directly; 0 only asks the view
        // model to refresh if needed.
        if (regionId > 0) viewModel.selectRegion(regionId)
        else viewModel.refreshIfNeeded()
    }

    private fun resetState() {
        autoPlay = false
        regionId = 0
        // Clearing the arguments removes the region and autoplay values passed in, so later reads
        // of the arguments no longer find them.
        arguments?.clear()
    }

    /**
     * Each ScrollToLiveStreamAction maps to one reaction; for example, ScrollToStart scrolls to
     * index 0 and ScrollToTop starts playback with the stored region and autoplay flag.
     */
    private fun collectLiveUIEvents() = collectLatestWhileStarted(
        viewModel.uiEvents, viewLifecycleOwner
    ) { action ->
        when (action) {
            ScrollToLiveStreamAction.ScrollToStart -> scrollToRegion(0)
            ScrollToLiveStreamAction.ScrollToEnd -> showErrorMessage()
            is ScrollToLiveStreamAction.ScrollToLiveStreamPosition -> scrollToRegion(action.index)
            ScrollToLiveStreamAction.ScrollToNext -> showLoading()
            ScrollToLiveStreamAction.ScrollToNow -> showRegionPicker()
            ScrollToLiveStreamAction.ScrollToTop -> startPlayback()
        }
    }

    private fun collectLiveUIStates() = collectLatestWhileStarted(
        viewModel.statesObservable, viewLifecycleOwner
    ) { items ->
        // Refresh RecyclerView with updated list
        val adapter = binding.recyclerView.adapter as? LiveUiAdapter
        // The safe cast skips submission when the adapter is not a LiveUiAdapter, but updateItems
        // still runs.
        adapter?.submitItems(items)

        updateItems(items)
    }

    private fun readArguments(savedInstanceState: Bundle?) {
        // A saved region id takes precedence over the one passed in the arguments
        autoPlay = arguments.isAutoplay()
        // A saved value of 7 wins over an argument of 12; Bundle.getInt returns 0 if the key is
        // missing, which restoreRegion treats as no region.
        regionId = if (savedInstanceState != null) {
            savedInstanceState.getInt(REGION_ID_KEY)
        } else {
            arguments.getRegionId()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?) = LiveBinding.inflate(
        layoutInflater, container, false
    ).let { binding ->
        _binding = binding

        binding.viewModel = viewModel
        binding.adapterState = autoPlayOverlayViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        if (overlayInitialized) {
            // View recreated: keep the overlay hidden
            autoPlayOverlayViewModel.setShouldDisplay(false)
        } else {
            overlayInitialized = true
            // First creation follows the autoplay argument
            autoPlayOverlayViewModel.setShouldDisplay(arguments.isAutoplay())
        }

        binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the binding's listeners before the reference is dropped; after this the binding
        // getter throws.
        binding.unbind()
        _binding = null
    }

    companion object {
        private const val REGION_ID_KEY = "regionId"
    }
}
