/*
 * Shows a hub page on TV as stacked Leanback rows (a header, a CTA row, lineup rows and draggable
 * content rows), each matched to its presenter by class in onCreate. While the view is started,
 * the view model's lineup flow is rebuilt into the shared rowsAdapter, and successful states set
 * the page background. Loading is started with the hub name from the navigation arguments when the
 * hub becomes visible, and again on resume once the hub has loaded. Changes in the parent's
 * navigation bar move the rows vertically; that listener is set in onResume and cleared in
 * onPause. Back presses first return the current row to its first item, then jump to row 1.
 */
package ott.android.feature.hubpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import cards.LineupCardChecks
import app.content.base.Card
import device.DeviceUtils
import app.ui.util.collectLatestWhileStarted
import app.ui3.bindRowFocus
import hub.HubBaseFragment
import app.hubpage.lineup.HubCtasLineup
import app.hubpage.lineup.HubCtasRow
import app.hubpage.lineup.HubCtasRowPresenter
import app.hubpage.lineup.HubFragmentTVArgs
import app.hubpage.lineup.HubHeaderItem
import app.hubpage.lineup.HubHeaderLineup
import app.hubpage.lineup.HubHeaderPresenter
import javax.inject.Inject
import ui.lineup.DragRowPresenter
import ui.lineup.LineupContentRow
import ui.lineup.LineupRow2
import ui.lineup.PaddedRowPresenter
import logging.Logger
import uihelpers.NavigationHandler
import uihelpers.mainPageViewModels
import app.navigation2.popToRoot
import ott.android.component.shared.views.lineup.LineupNavigator
import app.resources3.ResDimen
import lineup.rows.buildCarouselRows
import state.ActionState
import navigation.UriNavigationUseCase

@Suppress("TooManyFunctions")
class HubFragmentTV : HubBaseFragment() {

    private val navArgs: HubFragmentTVArgs by navArgs()
    /**
     * Key of the carousel page last selected. It is passed back as selectedCarouselItemKey on
     * every rebuild, so re-emitted lineups keep the carousel on the same page.
     */
    private var hubUrl: String? = null

    /**
     * Created in onCreate and handed to the base fragment in onCreateView, so onCreate must run
     * first. Each lineup emission rebuilds its rows.
     */
    private lateinit var rowsAdapter: ArrayObjectAdapter

    private fun getCollapsedNavOffset(): Int {
        return resources.getDimensionPixelOffset(ResDimen.navCollapsedOffset)
    }

    private fun getExpandedNavOffset(): Int {
        return resources.getDimensionPixelOffset(ResDimen.navExpandedOffset)
    }

    @Inject lateinit var uriNavigationUseCase: UriNavigationUseCase
    @Inject lateinit var analytics: Logger

    final override val viewModel: HubViewModel by mainPageViewModels()

    /**
     * Only CTA clicks reach the view model here. Card clicks come through the onCardClicked
     * callback in collectLineups instead.
     */
    private val lineupListener = object : LineupNavigator {
        override fun onItemClicked(item: Card) {}
        override fun navigateToUrl(navigationUrl: String) {}
        override fun onItemAction(item: Card) {}
        override fun onCtaClicked(ctaUrl: String) =
            viewModel.handleCta(ctaUrl)
    }

    private fun collectLineups() {
        // A new lineup emission cancels an unfinished rebuild from the previous one.
        collectLatestWhileStarted(viewModel.lineupsFlow, viewLifecycleOwner) {
            rowsAdapter.buildCarouselRows(
                lineups = it,
                context = requireContext(),
                uriNavigationUseCase = uriNavigationUseCase,
                parentFragmentManager = requireActivity().supportFragmentManager,
                currentDeviceConfig = DeviceUtils.currentDeviceConfig(requireActivity()),
                userTier = viewModel.userTier,
                selectedCarouselItemKey = hubUrl,
                onCarouselPageSelected = { hubUrl = it },
                onCardClicked = { lineupCard ->
                    if (LineupCardChecks.isClickable(lineupCard)) {
                        onCardClicked(lineupCard)
                    }
                },
                fallbackLineupRowHandler = { lineup ->
                    when(lineup) {
                        is HubHeaderLineup -> HubHeaderItem("_header", lineup)
                        is HubCtasLineup -> HubCtasRow(lineup.type.name, lineup)
                        else -> null
                    }
                }
            )
        }
    }

    private fun collectState() {
        collectLatestWhileStarted(viewModel.stateFlow, viewLifecycleOwner) { state ->
            setLoadingVisible(viewModel.isLoading.not())
            // Other states leave the current background unchanged.
            if (state is ActionState.Success) {
                setBackground(state.data.backgroundImage, resources.getDimensionPixelSize(ResDimen.hubBackgroundHeight))
            }
        }
    }

    private fun loadHub() {
        viewModel.setHubName(navArgs.name)
    }

    private fun scrollRowToStart(currentRow: RowPresenter.ViewHolder, it: RecyclerView.ViewHolder) {
        (currentRow as ListRowPresenter.ViewHolder).gridView
            .setSelectedPositionSmooth(0)
    }

    private fun subscribeNavBarVisibility() =
        getParentNavController()?.setNavigationListener { updateNavBarOffset(it) }

    /**
     * Null when the parent is not a NavigationHandler. Listener setup and removal then do nothing,
     * and isNavBarVisible reports false.
     */
    private fun  getParentNavController() = parentFragment as? NavigationHandler

    private fun unregisterNavBarListener() = getParentNavController()?.setNavigationListener(null)

    private fun updateNavBarOffset(navBarVisible: Boolean) {
        setVerticalOffset(if (navBarVisible) getExpandedNavOffset() else getCollapsedNavOffset())
    }

    private fun isNavBarVisible() = getParentNavController()?.isEnabled ?: false

    // Brings the focused row back to its first item, or moves the selection back to row 1.
    override fun handleBackPressed(): Boolean {
        val selectedPosition = rowsView.selectedPosition
        val currentRow = rowsView.findViewHolderForAdapterPosition(selectedPosition)
                // Back is not consumed when no row holder is bound at the selected position.
                as? ItemBridgeAdapter.ViewHolder ?: return false
        val currentPresenter = currentRow.presenter as RowPresenter
        val currentRowVh = currentPresenter.getRowViewHolder(currentRow.viewHolder)
        return when {
            // The focused row is scrolled past its first item, so the same row is re-selected.
            // Once the selection settles, its items scroll smoothly back to position 0.
            currentRowVh is ListRowPresenter.ViewHolder && currentRowVh.selectedPosition > 0 -> {
                rowsView.setSelectedPositionSmooth(selectedPosition) {
                    scrollRowToStart(currentRowVh, it)
                }
                onRowSelected(selectedPosition)
                true
            }
            // The selection moves to row 1 unless nothing is selected or row 1 is already
            // selected. A CTA row at position 0 also stays put: at position 0 with a CTA presenter
            // the result is false, while a list row at position 3 moves to 1.
            selectedPosition != -1 &&
                    (currentPresenter !is HubCtasRowPresenter || selectedPosition > 1)
                    && selectedPosition != 1 -> {
                rowsView.selectedPosition = 1
                onRowSelected(1)
                true
            }
            else -> false
        }
    }

    override fun onHubVisible() {
        super.onHubVisible()
        loadHub()
    }

    // region Fragment lifecycle
    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        val presenterSelector = ClassPresenterSelector()

        presenterSelector.addClassPresenter(HubHeaderItem::class.java, HubHeaderPresenter())
        presenterSelector.addClassPresenter(HubCtasRow::class.java, HubCtasRowPresenter(lineupListener))
        presenterSelector.addClassPresenter(LineupRow2::class.java, PaddedRowPresenter(trackingParams))
        presenterSelector.addClassPresenter(LineupContentRow::class.java, DragRowPresenter(requireContext()))

        // A single adapter instance lives as long as the fragment, so a recreated view reuses the
        // same rows.
        rowsAdapter = ArrayObjectAdapter(presenterSelector)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, inState: Bundle?): View? {
        adapter = rowsAdapter
        return super.onCreateView(inflater, viewGroup, inState)
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and removed in onPause, so the listener is active only while
        // the fragment is resumed.
        subscribeNavBarVisibility()
        // A change of row focus recomputes the offset from the current nav-bar state.
        bindRowFocus({ updateNavBarOffset(isNavBarVisible()) })
        browseFrame.setTitle(navArgs.name)
        if (viewModel.isHubLoaded) {
            loadHub()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors are bound to viewLifecycleOwner, so they start again with each new view.
        collectState()
        collectLineups()

    }

    override fun onHide() {
        super.onHide()
        // Hiding the hub pops navigation back to its root.
        popToRoot()
    }

    override fun onPause() {
        super.onPause()
        unregisterNavBarListener()
    }
    // endregion

    companion object {
        fun newInstance(name: String) = HubFragmentTV().apply {
            arguments = bundleOf("name" to name)
        }
    }
}
