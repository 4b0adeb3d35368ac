/*
 * Shows the live page as leanback rows fed by OttLiveViewModel. onCreate maps each row class to
 * its presenter and installs one adapter. onViewCreated then collects three view model streams:
 * states go to showRows, which rebuilds the row list and lets rowDiff keep rows whose class and
 * key match; UI events go to onLiveAction; the live load state drives the loading indicator.
 * onResume refreshes and registers the video client, and onPause unregisters it. Only a
 * ScrollToTop event reads and clears the deep-link arguments.
 */
package tv.tou.android.live

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.DiffCallback
import app.content.base.Lineup
import app.content.model.EventType
import app.content.model.ImageRatio
import app.content.model.LineupLayout
import app.feed.ChannelCard
import app.feed.LineupItemUIState
import app.feed.ScrollToLiveStreamAction
import app.feed.mapping.FeedItemMapper
import app.header.Header
import app.live.fragment.LiveChannelsDialogFragment
import app.resources3.StringIds
import app.ui.lineup.CardPresenter
import app.ui.lineup.DetailsBehavior
import app.ui.lineup.LineupDetailsCardView
import app.ui.util.collectLatestWhileStarted
import bundle.getRegionId
import bundle.isAutoplay
import device.DeviceUtils
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import live.rows.LiveHeaderPresenter
import live.rows.LiveHeaderRow
import live.rows.LiveLinearPresenter
import live.rows.LiveLinearRow
import state.ActionState
import app.content.model.Tier
import tv.fragments.BrowseFragmentTv
import tv.tou.android.live.viewmodels.OttLiveViewModel
import livevideo.VideoLiveContentService
import ui.lineup.KeyedHeaderRow
import ui.lineup.KeyedRow
import ui.lineup.LineupRow2
import ui.lineup.LineupRowPresenter
import ui.sizing.ImageSizer
import video.player.MediaType2

/**
 * The live row of the TV main menu: the current channel's header, one row per live channel, then
 * the other channels' and the events' rows of cards.
 * Its arguments (autoplay, regionId) come from a deep link through RowFragmentFactory and are used
 * once, when the first live data has loaded. As Hilt's base of an entry point does, it fills its
 * fields from the fragment component when it attaches and gets Hilt's view model factory.
 */
class LiveFragmentTv : BrowseFragmentTv(), GeneratedComponentManagerHolder {

    /**
     * Built on first use by componentManager() or generatedComponent(); Kotlin's default
     * synchronized lazy gives one manager per fragment.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before inject runs, so a repeat attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as LiveFragmentTvInjector).injectLiveFragmentTv(this)
        }
    }

    /**
     * Routes the viewModels() delegate below through Hilt's factory, with the inherited factory
     * handed over as its delegate.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override val viewModel: OttLiveViewModel by viewModels()

    /**
     * One instance is shared by the adapter's header rows and by onLiveAction, which asks it for
     * header focus; it is created on first use in onCreate, after onAttach has injected the
     * fields.
     */
    private val headerPresenter by lazy { LiveHeaderPresenter(viewModel) }

    /** Plays the channels: while the page is resumed it is the live video service's client, as the other live pages are. */
    @Inject
    lateinit var videoLiveContentService: VideoLiveContentService

    /**
     * Assigned in onCreate, before onViewCreated starts the flows that call showRows, which writes
     * to it.
     */
    private lateinit var rowsAdapter: ArrayObjectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // showRows only produces these three row classes, each with one presenter; the
        // rowSelections cast succeeds only when it is a HashMap at runtime.
        val presenterSelector = ClassPresenterSelector()
            .addClassPresenter(LiveHeaderRow::class.java, headerPresenter)
            .addClassPresenter(LiveLinearRow::class.java, LiveLinearPresenter())
            .addClassPresenter(LineupRow2::class.java, LineupRowPresenter(rowSelections as HashMap<String?, String?>))
        rowsAdapter = ArrayObjectAdapter(presenterSelector)
        adapter = rowsAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectLatestWhileStarted(viewModel.statesObservable, viewLifecycleOwner, ::showRows)
        collectLatestWhileStarted(viewModel.uiEvents, viewLifecycleOwner, ::onLiveAction)
        // Any state other than Loading, errors included, hides the loading indicator.
        collectLatestWhileStarted(viewModel.liveStates, viewLifecycleOwner) { state ->
            setLoading(state is ActionState.Loading)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume loads the live data: the view model refreshes while it has none.
        viewModel.refreshIfNeeded()
        videoLiveContentService.registerClient(MediaType2.LIVE, requireContext(), childFragmentManager, resources)
    }

    override fun onPause() {
        // Unregisters before super.onPause, the reverse of onResume, which registers after
        // super.onResume.
        videoLiveContentService.unregisterClient()
        super.onPause()
    }

    private fun showRows(states: List<LineupItemUIState>) {
        // Only the first region state is used, and it may be null; it is folded into the header
        // row rather than shown as a row of its own.
        val region = states.filterIsInstance<LineupItemUIState.NetworkLogoRegionNameUIState>().firstOrNull()
        // Other state types map to null and are dropped; e.g. [region, current channel, free
        // lineup] gives two rows, the header and one card row. The header's last flag is true
        // while the selection is at 0 or below.
        val rows = states.mapNotNull { state ->
            when (state) {
                is LineupItemUIState.CurrentChannelCardUIState ->
                    LiveHeaderRow(state.key, state, region, selectedPosition <= 0)
                is LineupItemUIState.LiveLinearUIState -> LiveLinearRow(state.key, state)
                is LineupItemUIState.FreeTvLineupUIState ->
                    cardsRow(state.key, state.title, state.items, state.userTier, state.fetchTime, null)
                is LineupItemUIState.LiveEventLineupUIState ->
                    cardsRow(state.key, state.title, state.items, state.userTier, state.fetchTime, EventType.LIVE_EVENT)
                else -> null
            }
        }
        // With rowDiff the adapter keeps a row of the same class and key, and rebinds it only when
        // it no longer equals the new row, instead of replacing the whole list.
        rowsAdapter.setItems(rows, rowDiff)
    }

    /** A row of live cards, as the phone's lineup of them: a card's press runs its card action. */
    private fun cardsRow(
        key: String?, title: String, items: List<ChannelCard>, userTier: Tier, fetchTime: Long, feedType: EventType?
    ): LineupRow2 {
        // One 16:9 image size per row, computed from the current device configuration each time a
        // row is built.
        val size = ImageSizer.createImageSizeForLayout(
            DeviceUtils.currentDeviceConfig(requireActivity()), ImageRatio.SIXTEEN_BY_NINE, resources
        )
        // A card's click runs its own cardCta with that card; when cardCta is null the click does
        // nothing.
        val cards = items.map { card ->
            FeedItemMapper.toCardItem(card, size, { card.cta.cardCta?.invoke(card) }, fetchTime, feedType)
        }
        // A card's press goes to its navigation click listener, given the fragment's current root
        // view.
        val presenter = CardPresenter<LineupDetailsCardView>(
            context = requireContext(),
            uriNavigationUseCase = viewModel.uriNavigationUseCase,
            userTier = userTier,
            detailsBehavior = DetailsBehavior.SHOW_ON_ROW_SELECT,
            onCardClicked = { it.navigation.cardClickListener?.onClick(view) },
        ).forLayout(LineupLayout.SWIMLANE, containsLiveItems = true)
        // The row data carries the same cards and tier as the presenter and the same title as the
        // header.
        val lineupData = Lineup.LineupData(items = cards).withTitle(title).apply { defaultTier = userTier }
        // The card adapter receives every card at index 0, in the order of items.
        return LineupRow2(key, ArrayObjectAdapter(presenter).apply { addAll(0, cards) }, Header(title), lineupData)
    }

    private fun onLiveAction(action: ScrollToLiveStreamAction) {
        when (action) {
            // ScrollToStart only moves the selection; ScrollToTop also focuses the header and
            // applies the deep-link arguments.
            ScrollToLiveStreamAction.ScrollToStart -> setSelectedPosition(0)
            ScrollToLiveStreamAction.ScrollToTop -> {
                setSelectedPosition(0)
                headerPresenter.requestHeaderFocus()
                playFromArguments()
            }
            is ScrollToLiveStreamAction.ScrollToLiveStreamPosition -> setSelectedPosition(action.index, true)
            ScrollToLiveStreamAction.ScrollToNow ->
                LiveChannelsDialogFragment().show(childFragmentManager, CHANNELS_TAG)
            ScrollToLiveStreamAction.ScrollToNext -> viewModel.navigateToLogin()
            ScrollToLiveStreamAction.ScrollToEnd -> viewModel.navigateToDeepLink(getString(StringIds.errorMessage))
        }
    }

    /** The deep link's channel is selected (and played when asked) once; the arguments are then emptied. */
    private fun playFromArguments() {
        // A region id of 0 means there is no channel to select.
        val feedId = arguments.getRegionId()
        if (feedId != 0) viewModel.onFeedSelected(arguments.isAutoplay(), feedId)
        // With null arguments there is nothing to clear and the call is skipped.
        arguments?.clear()
    }

    private companion object {
        const val CHANNELS_TAG = "live_channels"

        val rowDiff = object : DiffCallback<Any>() {
            // Rows match only when both class and key match, so rows of different classes with
            // equal keys are different items.
            override fun areItemsTheSame(oldItem: Any, newItem: Any) =
                oldItem.javaClass == newItem.javaClass && oldItem.rowKey == newItem.rowKey

            // Uses the rows' own equals to decide whether a kept row is rebound.
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }

        /**
         * Takes the key from KeyedRow first, then KeyedHeaderRow; a row implementing neither gets
         * null, so all such rows of one class match each other.
         */
        val Any.rowKey: String? get() = (this as? KeyedRow)?.key ?: (this as? KeyedHeaderRow)?.key
    }
}
