/*
 * Shows one program's page on TV as a vertical grid of rows: a header row, one tabbed row per
 * content tab, and a recommendations row when the view model has a lineup. onCreate builds the
 * presenters and the long-lived rowsAdapter. onViewCreated attaches that adapter to the grid and
 * starts collectors on the view model's flows; these rebuild the rows, toggle whether rows can
 * take focus, show messages and sign-in sheets, and report analytics. Playback start events from
 * the injected dispatcher are only received between onResume and onPause; each one either resolves
 * a blocking reason or opens the video screen. Focus changes are reported to the view model as a
 * (row key, view id) pair.
 */
package tv.tou.android.show

import tv.fragments.BaseFragmentTv

import analytics.ShowAnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.cast.state.CastPlaybackGate
import app.content.base.Navigation
import app.content.model.ContentType
import app.content.model.ImageRatio
import app.ui.lineup.CardPresenter
import app.ui.lineup.DetailsBehavior
import app.ui.lineup.LineupDetailsCardView
import cardmapping.toCard
import ui.layout.sizes.toPixelSize
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.GridViewBinding
import designsystem.R as DesignR
import featureflags.FeatureFlagService
import app.ui.util.collectWhileStarted
import focus.InitialFocusProvider
import show.presenter.ShowHeaderPresenter
import javax.inject.Inject
import messages.DisplayMessageService
import app.signin.SheetFactory
import app.signin.sheet.SignInSheet
import navigation.UriNavigationUseCase
import video.player.EventDispatcher
import video.player.PlaybackContext2
import video.player.PlaybackResolution
import video.player.PlaybackSurface
import video.player.PlayerEvent2
import app.navigation2.popToRoot
import ui.lineup.ExpandablePresenter
import ui.lineup.KeyedHeaderRow
import ui.lineup.KeyedRow
import ui.lineup.ShowHeaderRow
import ui.lineup.ShowTabbedContentRow
import app.rows.RecommendationsRowState
import app.rows.ShowTabbedContentRowState
import ott.show.state.ShowPageState
import ott.show.state.ShowTabbedContentUiState
import showui.ContentTab
import state.ActionState
import app.show.presenter.ShowRowPresenter
import app.show.presenter.ShowTabbedContentView
import tv.tou.android.shared.views.widgets.TouTvDialogs
import tv.tou.android.show.viewmodels.OttShowViewModel
import app.errors.toProgramKey
import ui.extensions.hasAncestorWithId

/**
 * Besides being a Hilt entry point, the class holds its own FragmentComponentManager and injects
 * itself in onAttach, so the injected fields below are usable only after attach.
 */
@AndroidEntryPoint
internal class ShowFragmentTv : BaseFragmentTv(), GeneratedComponentManagerHolder {

    /**
     * Non-null only from createView until onDestroyView; the binding getter at the end of the
     * class throws outside that window.
     */
    private var _binding: GridViewBinding? = null

    @Inject
    lateinit var analyticsTracker: ShowAnalyticsTracker
    @Inject
    lateinit var uriNavigationUseCase: UriNavigationUseCase
    @Inject
    lateinit var featureFlags: FeatureFlagService
    /**
     * Told in onCreate whether this screen may autoplay.
     */
    @Inject
    lateinit var autoPlayOverlayViewModel: CastPlaybackGate
    @Inject
    lateinit var displayMessageService: DisplayMessageService
    @Inject
    lateinit var promptSignInDialogUseCase: SheetFactory
    /**
     * The listener below is added in onResume and removed in onPause, so playback events reach
     * this screen only while it is resumed.
     */
    @Inject
    lateinit var playbackController: EventDispatcher

    /**
     * Written to the saved state so the autoplay request in the nav args is honoured once per
     * screen. For example, a first create with isAutoPlay true gives canPlay true and sets the
     * flag; after a recreation the restored flag makes canPlay false.
     */
    private var autoplayConsumed = false
    /**
     * Set when this screen opens the video, cleared on each resume, and read in onDestroy.
     */
    private var playbackStarted = false

    /**
     * The last sign-in sheet shown; it is dismissed when the user tier changes.
     */
    private var modalDialog: SignInSheet? = null

    /**
     * Built once in onCreate, so it outlives views; each new grid wraps it in a fresh
     * ItemBridgeAdapter.
     */
    private lateinit var rowsAdapter: ArrayObjectAdapter

    /**
     * Scoped to this fragment and created through the Hilt factory returned below.
     */
    override val viewModel: OttShowViewModel by viewModels()

    private val args: ShowFragmentTvArgs by navArgs()

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory so the view model is created with its injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before inject runs, so a repeat attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as ShowFragmentTvInjector).injectShowFragmentTv(this)
        }
    }

    /**
     * Handles only the two start events: a vetoed start goes to handlePlaybackReason and an
     * allowed start opens the video. Every other event is ignored.
     */
    private val playbackEventListener = object : PlaybackSurface {
        override fun onEvent(event: PlayerEvent2) {
            when (event) {
                is PlayerEvent2.StartEvent.StartVetoed -> handlePlaybackReason(event.reason)
                is PlayerEvent2.StartEvent.ShowStart -> startPlaybackFromContext(
                    event.playbackContext,
                    event.itemUrl,
                    event.pageTrackingName,
                )
                else -> Unit
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no saved state, or no saved key, the flag starts false.
        autoplayConsumed = savedInstanceState?.getBoolean(AutoplayConsumedKey, false) ?: false

        // Only the first creation can pass the nav arg through; the flag is set at that point, so
        // later creations get false.
        val canPlay = if (autoplayConsumed) false else {
            autoplayConsumed = true
            args.isAutoPlay
        }

        // Chooses a presenter by row class; the rows built in onSeasonsCollected use exactly these
        // three classes.
        val presenterSelector = ClassPresenterSelector().apply {
            addClassPresenter(
                ShowHeaderRow::class.java,
                ShowHeaderPresenter(
                    ottShowViewModel = viewModel,
                    showMoreClickListener = createMoreClickListener(),
                    mandatoryAdClickListener = createRetryClickListener(),
                    contentPaidClickListener = createShowClickListener(),
                    isShowAutoPlay = canPlay,
                ),
            )
            // Shares rowStates with the presenter; populateRowCaches fills that map before rows
            // are set.
            addClassPresenter(
                ShowTabbedContentRow::class.java,
                ShowRowPresenter(
                    ottShowViewModel = viewModel,
                    fragmentManager = childFragmentManager,
                    rowStates = rowStates,
                ),
            )
            // Receives the rowSelections map as its per-row selection store.
            addClassPresenter(
                KeyedHeaderRow::class.java,
                @Suppress("UNCHECKED_CAST")
                ExpandablePresenter(rowSelections as HashMap<String?, String?>),
            )
        }

        rowsAdapter = ArrayObjectAdapter(presenterSelector)

        // Hands the view model the same rowStates map that was given to ShowRowPresenter.
        viewModel.playbackStatusMap = rowStates

        // Uses the canPlay value computed above, so the gate also allows autoplay at most once per
        // screen.
        autoPlayOverlayViewModel.setCanPlay(canPlay)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Remove content fragments left over from a previous view before it is recreated, at once:
        // the new view's pager has another id, so a page brought back into the old one crashes

        val stubFragments = childFragmentManager.fragments
            .filterIsInstance<ShowContentFragmentTv>()
        // Each removal is its own transaction committed with commitNow, so the fragments are
        // already gone when super creates the new view.
        stubFragments.forEach { old ->
            childFragmentManager.beginTransaction().remove(old).commitNow()
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // Inflate the layout and bind it to the view lifecycle.
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View? = GridViewBinding.inflate(layoutInflater, container, false)
        .apply {
            // Stores the binding for the binding getter; the lifecycle owner lets the layout's
            // data-binding expressions follow the view lifecycle.
            this@ShowFragmentTv._binding = this
            lifecycleOwner = viewLifecycleOwner
        }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The grid gets its adapter before any collector can set rows.
        setupRowsGrid()

        collectShowState()

        // The emitted value is ignored and contentTabs.value is read again. Each emission starts
        // another headerState collector in onSeasonsCollected.
        collectWhileStarted(viewModel.contentTabs, viewLifecycleOwner) {
            onSeasonsCollected(viewModel.contentTabs.value)
        }

        collectFavoriteEvents()

        collectModal()

        collectSelectedSeasonNumber()

        this.view?.setBackgroundColor(ContextCompat.getColor(requireContext(), DesignR.color.grey_1))

        // Called last, after every collector above is registered.
        viewModel.setProgramUrl(args.program)
    }

    private fun collectFavoriteEvents() {
        // For both favorite flows, Success and Failure each show a message built from
        // viewModel.showTitle; any other state shows nothing.
        collectWhileStarted(viewModel.addFavoriteState, viewLifecycleOwner) { event: ActionState<Boolean> ->
            if(event is ActionState.Success) {
                displayMessageService
                    .showMessage(
                        message = resources.getString(R.string.show_added, viewModel.showTitle),
                    )
            } else if (event is ActionState.Failure) {
                displayMessageService
                    .showMessage(
                        message = resources.getString(R.string.show_removed, viewModel.showTitle),
                    )
            }
        }
        collectWhileStarted(viewModel.removeFavoriteState, viewLifecycleOwner) { event: ActionState<Boolean> ->
            if(event is ActionState.Success) {
                displayMessageService
                    .showMessage(
                        message = resources.getString(R.string.watchlist_added, viewModel.showTitle),
                    )
            } else if (event is ActionState.Failure) {
                displayMessageService
                    .showMessage(
                        message = resources.getString(R.string.watchlist_removed, viewModel.showTitle),
                    )
            }
        }
    }

    private fun collectModal() {
        // Each sign-in event makes emptyView visible and builds a non-dismissible sheet; the
        // sheet's callback hides emptyView again.
        collectWhileStarted(viewModel.signInEvents, viewLifecycleOwner) { event ->
            binding.emptyView.visibility = View.VISIBLE
            modalDialog = promptSignInDialogUseCase
                .invoke(
                    type = event,
                    fragmentManager = childFragmentManager,
                    layoutInflater = layoutInflater,
                    container = binding.root as ViewGroup,
                    isDismissible = false,
                ) {
                    binding.emptyView.visibility = View.GONE
                }

            modalDialog?.show()
        }
    }

    private fun collectSelectedSeasonNumber() {
        // A null selection is skipped; seasonPageTitle stays null when the page state is not
        // loaded yet.
        collectWhileStarted(viewModel.selectedSeasonNumber, viewLifecycleOwner) { selectedSeason ->
            if (selectedSeason != null) {
                val seasonTitle = viewModel.getSeasonNumberText(selectedSeason)
                val ottShowDto = viewModel.showPageStateFlow.value
                val seasonPageTitle = ottShowDto?.formatSeasonTitle(seasonTitle)

                analyticsTracker.trackSeasonSelected(
                    programId = args.program,
                    seasonTitle = seasonTitle,
                    seasonPageTitle = seasonPageTitle,
                )
            }
        }

        // On a tier change, GONE is also stored in savedVisibility so the next onResume does not
        // bring back a VISIBLE value saved before the change; then any open sheet is dismissed.
        collectWhileStarted(viewModel.userTierChanges, viewLifecycleOwner) {
            savedVisibility = View.GONE
            binding.emptyView.visibility = savedVisibility

            modalDialog?.dismiss()
        }
    }

    /**
     * Collect from show state
     */
    private fun collectShowState() {
        // Each emission only re-evaluates loading and enables or disables the rows.
        collectWhileStarted(viewModel.showPageActionModel, viewLifecycleOwner) {
            refreshShowState()
        }
    }

    /**
     * Fills the page's seasonTitleFormat with the season text.
     */
    private fun ShowPageState.formatSeasonTitle(seasonTitle: String): String = seasonTitleFormat.format(seasonTitle)

    /**
     * Asks the view model to refresh its state for this content.
     */
    private fun updateStatus() {
        viewModel.refreshStatuses()
    }

    /**
     * Only the arguments bundle of the new ShowInfoFragmentTv is passed on; the view model handles
     * it.
     */
    private fun createShowClickListener() = View.OnClickListener {
        val showId = viewModel.programUrl.value
        val arguments = ShowInfoFragmentTv.newInstance(showId).arguments
        viewModel.onShowInfoClicked(arguments)
    }

    /**
     * Fetches the show again, using the episode selected in the nav args.
     */
    private fun createRetryClickListener() = View.OnClickListener {
        viewModel.fetchShow(args.selectedEpisode)
    }

    /**
     * Null when there is no lineup; in that case no recommendations row is added.
     */
    private fun currentRecommendations() = viewModel.selectedContentState.value

    private fun createMoreClickListener() = View.OnClickListener {
        // Turns the current header state into the "more" screen state and passes only the
        // resulting arguments bundle.
        val state = viewModel.headerState.value.toShowMoreHeaderUiState()
        val arguments = ShowInfoFragmentTv.newMoreInstance(state).arguments
        viewModel.onMoreClicked(arguments)
    }

    private fun setupRowsGrid() {
        binding?.gridView?.run {
            adapter = ItemBridgeAdapter(rowsAdapter)
            // Records the selected row for onGlobalFocusChanged and fades the progress layout. It
            // goes to alpha 0 over 200 ms when the header row is selected, and back to 1 on any
            // other row.
            setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(
                    parent: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder?,
                    position: Int,
                    subposition: Int,
                ) {
                    focusedPosition = position
                    val newAlpha =
                        if ((viewHolder as? ItemBridgeAdapter.ViewHolder)?.presenter is ShowHeaderPresenter) {
                            0f
                        } else {
                            1f
                        }

                    binding
                        ?.progressLayout?.root?.animate()
                        ?.alpha(newAlpha)
                        ?.setDuration(200)
                }
            })

            // Keeps the selected row's alignment point at 45 percent of the grid's height.
            setWindowAlignmentOffsetPercent(45f)
        }
    }

    /**
     * Adds a state entry only for keys not yet in rowStates, so state kept from earlier rebuilds
     * survives. Tabbed rows get ShowTabbedContentRowState, KeyedHeaderRow gets
     * RecommendationsRowState, and rows with a null key or any other type are skipped.
     */
    private fun populateRowCaches(rows: List<Any?>) {
        rows.forEach { keyedRow ->
            if (keyedRow is KeyedRow) {
                keyedRow
                    .key
                    ?.takeIf { !rowStates.containsKey(it) }
                    ?.let { key ->
                        if (keyedRow is ShowTabbedContentRow) {
                            rowStates[key] = ShowTabbedContentRowState()
                        }
                    }
            }

            if (keyedRow is KeyedHeaderRow) {
                keyedRow
                    .key
                    ?.takeIf { !rowStates.containsKey(it) }
                    ?.let { rowStates[it] = RecommendationsRowState() }
            }
        }
    }

    private fun onNavigateToWifiSettingsClicked() {
        Toast.makeText(context, "Should go to wifi settings page", Toast.LENGTH_SHORT).show()
    }

    private fun onSeasonsCollected(seasons: List<ContentTab>) {
        // Every seasons list gets a new number. Collectors started for older lists keep running,
        // but the check below makes them do nothing. For example, after two lists the collector
        // holding 1 sees seasonsGeneration 2 and returns.
        val generation = ++seasonsGeneration
        collectWhileStarted(viewModel.headerState, viewLifecycleOwner) { headerState ->
            // Only the collector for the latest seasons list builds the rows.
            if (generation != seasonsGeneration) return@collectWhileStarted
            // Gives the layout's data binding the latest header state.
            binding?.setGridModel(headerState)

            val rows = mutableListOf<Any>()
            // Row order is always the header first, then one row per season in list order, then
            // recommendations last when present.
            rows.add(ShowHeaderRow(viewModel.programUrl.value, headerState))

            seasons.forEach { season ->
                val seasonRow = ShowTabbedContentUiState(
                    headerState.copy(title = season.title),
                    viewModel.showType.value ?: ContentType.SEASON,
                    viewModel.getSeasons(season.id),
                    viewModel.getLineups(season.id),
                    viewModel.getCurrentUserTier(),
                )
                rows.add(ShowTabbedContentRow(season.id, seasonRow))
            }

            currentRecommendations()?.let { lineup ->
                val itemPresenter = CardPresenter<LineupDetailsCardView>(
                    requireContext(),
                    uriNavigationUseCase,
                    null,
                    viewModel.getCurrentUserTier(),
                    DetailsBehavior.ALWAYS_SHOW,
                )
                // Every recommendation card is mapped at the same CARD pixel size.
                val cardSize = toPixelSize(resources, ImageRatio.CARD)
                val cards = lineup.items.map { item ->
                    item.toCard(
                        ImageRatio.CARD,
                        cardSize,
                        Navigation(item.url),
                        item.progress,
                    )
                }
                val lineupAdapter = ArrayObjectAdapter(itemPresenter)
                // With a null diff callback, the new cards replace all existing items.
                lineupAdapter.setItems(cards, null)
                val key = lineup.key
                val header = HeaderItem(resources.getString(R.string.recommendations_title))
                rows.add(KeyedHeaderRow(key, lineupAdapter, header))
            }

            // The state entries exist before the adapter hands the rows to presenters. The whole
            // list is then replaced on each header emission.
            populateRowCaches(rows)
            rowsAdapter.setItems(rows, null)
            // Re-applies the loading state to the rebuilt rows.
            refreshShowState()
        }
    }

    private fun handlePlaybackReason(reason: PlaybackResolution) {
        // A member account needing confirmation goes to the view model. A network mismatch shows a
        // two-action dialog whose primary action runs reason.onResolved. Every other reason is
        // ignored.
        when (reason) {
            is PlaybackResolution.MemberAccountNeedsConfirmation -> viewModel.confirmMemberAccount()
            is PlaybackResolution.PreferredNetworkConfigurationUnmatched ->
                TouTvDialogs.showPrimaryAndSecondaryActionDialog(
                    fragmentManager = childFragmentManager,
                    resources = resources,
                    onPrimaryActionClicked = reason.onResolved,
                    onSecondaryActionClicked = ::onNavigateToWifiSettingsClicked,
                )
            else -> { /* no-op */ }
        }
    }

    private fun startPlaybackFromContext(
        playbackContext: PlaybackContext2,
        itemUrl: String,
        pageTrackingName: String,
    ) {
        // Set before navigation so onDestroy skips onRetry if this screen is torn down afterwards.
        playbackStarted = true
        // The video screen gets the playback context, the item URL turned into a program key, and
        // the tracking name, under the companion keys.
        uriNavigationUseCase.openVideo(
            Bundle().apply {
                putParcelable(PlaybackContextKey, playbackContext)
                putString(ProgramKey, itemUrl.toProgramKey())
                putString(AnalyticsPageTrackingNameKey, pageTrackingName)
            },
        )
    }

    override fun onShown() {
        super.onShown()

        // Each time the screen is shown, the view model refreshes its statuses.
        updateStatus()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only when playback was not started from this screen
        if (!playbackStarted) {
            viewModel.onRetry()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // After this, the binding getter throws until the next createView; _binding-based helpers
        // such as setRowsEnabled then do nothing.
        binding?.unbind()
        _binding = null
    }

    override fun onBackPressed(): Boolean {
        // The content fragment of the selected tabbed row gets the back press first; only if it
        // does not return true does the base class handle it.
        val ottAdapterHolder = getRowViewHolder(verticalGridView.selectedPosition)
        val rowContentView = ottAdapterHolder
            ?.let { it.view as? ShowTabbedContentView }

        val navigationFragment =
            rowContentView?.getSelectedContentFragment()

        return if (navigationFragment?.onBackPressed() == true) {
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onRowSelected(position: Int) {
        super.onRowSelected(position)

        // Moves focus to the view the row names as its initial focus, if the row provides one.
        val rowView = getRowViewHolder(position)?.view as? InitialFocusProvider
        rowView?.initialFocusView?.requestFocus()
    }

    override fun onPause() {
        // Saves emptyView's visibility for onResume, then undoes the two registrations made in
        // onResume.
        savedVisibility =  binding.emptyView.visibility

        playbackController.removeClient(playbackEventListener)

        super.onPause()

        view?.viewTreeObserver
            ?.removeOnGlobalFocusChangeListener(globalFocusListener)
    }

    override fun onResume() {
        super.onResume()

        // On the first resume this is GONE, the field's initial value.
        binding.emptyView.visibility = savedVisibility

        // Cleared on every resume, so only playback started after the latest resume stops
        // onDestroy from calling onRetry.
        playbackStarted = false

        // If the show is already loaded, only statuses are refreshed; otherwise the whole show is
        // fetched.
        if (!viewModel.isNotShowLoaded()) {
            updateStatus()
        } else {
            viewModel.fetchShow(args.selectedEpisode)
        }

        // Pairs with the removals in onPause.
        playbackController.addClient(playbackEventListener)

        view?.viewTreeObserver
            ?.addOnGlobalFocusChangeListener(globalFocusListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Keeps the once-only autoplay rule across recreation.
        outState.putBoolean(AutoplayConsumedKey, autoplayConsumed)
    }

    override fun setAlignment(windowAlignOffsetFromTop: Int) {
        super.setAlignment(windowAlignOffsetFromTop)

        // align to both window edges
        verticalGridView?.windowAlignment = 3
    }

    fun onNavigateUp() {

        // Clears the back stack down to its root.
        popToRoot()
    }

    private fun refreshShowState() {
        // Rows are disabled while the view model reports loading and enabled otherwise.
        val showIsLoading = viewModel.isLoading()
        setRowsEnabled(!showIsLoading)
    }

    private val binding: GridViewBinding
        get() = _binding!!

    /**
     * While disabled, the rows' views can take neither focus nor clicks.
     */
    private fun setRowsEnabled(enabled: Boolean) {
        // Does nothing when there is no view; blocking descendant focus keeps focus out of every
        // row while disabled.
        _binding?.gridView?.run {
            isEnabled = enabled
            descendantFocusability =
                if (enabled) ViewGroup.FOCUS_AFTER_DESCENDANTS else ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }

    /**
     * Saves the key of the focused row and the id of the view holding focus in it,
     * and hands them to the view model.
     */
    private fun onGlobalFocusChanged(newFocus: View?) {
        // Returns early when no row holder exists at focusedPosition (it is -1 before any
        // selection) or when the row has no key. Focus anywhere inside the season picker or the
        // content tabs is reported as that container's id, so the whole picker counts as one
        // target. Otherwise the focused view's id is reported, or -1 when nothing has focus.
        val rowViewHolder = getRowViewHolder(focusedPosition) ?: return
        val rowKey = (rowViewHolder.row as? KeyedRow)?.key ?: return
        val focusedViewId = when {
            newFocus != null && newFocus.hasAncestorWithId(R.id.season_picker) -> R.id.season_picker
            newFocus != null && newFocus.hasAncestorWithId(R.id.content_tabs) -> R.id.content_tabs
            else -> newFocus?.id ?: -1
        }
        // Keeps the last (row key, view id) pair and gives the same pair to the view model's
        // seasonEpisodeCounts.
        selectedRowToFocusedViewId = rowKey to focusedViewId
        viewModel.seasonEpisodeCounts = selectedRowToFocusedViewId
    }

    /**
     * A single stored instance, so onPause removes the same listener that onResume added.
     */
    private val globalFocusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
        onGlobalFocusChanged(newFocus)
    }

    companion object {
        /**
         * The first key is for this fragment's saved state; the other three name the entries of
         * the bundle passed to openVideo.
         */
        private const val AutoplayConsumedKey = "autoplayConsumedKey"
        private const val PlaybackContextKey = "vod_playback_context"
        private const val ProgramKey = "vod_program_key"
        private const val AnalyticsPageTrackingNameKey = "analytics_page_tracking_name"
    }

    /**
     * Holds -1 until the grid reports its first selection.
     */
    private var focusedPosition = -1
    /**
     * Incremented for each seasons list received.
     */
    private var seasonsGeneration = 0
    /**
     * Defaults to GONE, so emptyView is hidden on the first resume.
     */
    private var savedVisibility = View.GONE
}
