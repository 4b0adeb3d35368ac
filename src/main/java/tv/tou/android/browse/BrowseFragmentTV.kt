/*
 * Builds a Leanback browse screen that lists menu sections fetched through the view model.
 * onCreate maps row classes to presenters and creates the rows adapter, and onCreateView hands
 * that adapter to the base fragment. The menu is requested on every resume and on refreshContent.
 * Once the view exists, each emission of the menu flow updates the loading indicator, and a
 * Success state is turned into a page header row plus one row for each non-empty section. The
 * adapter then gets the new rows through a diff callback.
 */
package tv.tou.android.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Presenter
import browsing.BaseBrowseFragment
import app.cards.ActionCardPresenter
import app.cards.BrowseCardPresenter
import app.ui.util.collectLatestWhileStarted
import app.header.Header
import app.keys.KeyedItem
import ui.lineup.ExpandablePresenter
import ui.lineup.KeyedHeaderRow
import ui.lineup.PageHeaderRow
import lineup.rows.diffCallback
import logging.Logger
import app.browse.menu.BrowseMenuDatabindingModel
import navigation.UriNavigationUseCase
import app.resources3.StringIds
import state.ActionState
import tv.tou.android.explore.viewmodels.OttBrowseViewModel
import uihelpers.ownerViewModels

class BrowseFragmentTV : BaseBrowseFragment() {

    override val viewModel: OttBrowseViewModel by ownerViewModels()

    lateinit var navigationRouter: Logger

    lateinit var uriNavigationUseCase: UriNavigationUseCase

    /**
     * Created in onCreate rather than with the view, so the same adapter and its rows outlive a
     * destroyed and rebuilt view.
     */
    private lateinit var rowsAdapter: ArrayObjectAdapter

    override fun refreshContent() {
        super.refreshContent()
        viewModel.fetchBrowseMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val presenterSelector = ClassPresenterSelector()
        // ClassPresenterSelector checks the row's own class before its superclasses, so
        // PageHeaderRow gets its own presenter even though it is a KeyedHeaderRow.
        presenterSelector.addClassPresenter(PageHeaderRow::class.java, createPageHeaderPresenter())
        presenterSelector.addClassPresenter(KeyedHeaderRow::class.java, ExpandablePresenter(createCardPresenter()))
        rowsAdapter = ArrayObjectAdapter(presenterSelector)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Assigned before the base call so the adapter is already set when the base view is
        // created.
        adapter = rowsAdapter
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the menu is requested again each time the screen returns to the
        // foreground.
        viewModel.fetchBrowseMenu()
        backgroundManager.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectBrowseFlow()
    }

    private fun collectBrowseFlow() {
        viewModel.getBrowseMenuStateFlow().collectLatestWhileStarted(viewLifecycleOwner) { state ->
            setLoadingVisible(!viewModel.isBlocking)

            when (state) {
                is ActionState.Success -> populateRows(state.data)
                else -> Unit
            }
        }
    }

    private fun populateRows(browseMenu: BrowseMenuDatabindingModel) {
        val rows = mutableListOf<KeyedHeaderRow>()

        val mainSectionTitle = resources.getString(StringIds.mainMenuTitle)
        // The page header is always the first row and is added even when every section is empty.
        rows.add(PageHeaderRow(null, Header(mainSectionTitle)))

        val typesSectionTitle = requireContext().resources.getString(StringIds.typesTitle)
        // Only the types section uses action cards; the other sections fall back to the default
        // browse card presenter.
        rows.addMenuSection(browseMenu.types, typesSectionTitle, ActionCardPresenter(requireContext(), uriNavigationUseCase))

        val networksSectionTitle = requireContext().resources.getString(StringIds.networksTitle)
        rows.addMenuSection(browseMenu.networks, networksSectionTitle)

        val subjectsSectionTitle = requireContext().resources.getString(StringIds.subjectsTitle)
        rows.addMenuSection(browseMenu.subjects, subjectsSectionTitle)

        val genresSectionTitle = requireContext().resources.getString(StringIds.genresTitle)
        rows.addMenuSection(browseMenu.genres, genresSectionTitle)

        // The diff callback compares the new rows with the current ones and sends only the
        // resulting insert, remove, move and change notifications, rather than replacing the whole
        // list.
        rowsAdapter.setItems(rows, diffCallback())
    }

    // Adds a titled row for the items; empty sections are skipped.
    private fun MutableList<KeyedHeaderRow>.addMenuSection(browseMenuItems: List<KeyedItem>, title: String, presenter: Presenter = BrowseCardPresenter(requireContext(), uriNavigationUseCase)) {
        if (browseMenuItems.isNotEmpty()) {
            val header = HeaderItem(title)
            // Each section gets its own adapter, so the presenter passed in draws its cards
            // regardless of the outer row selector.
            val actionsAdapter = ArrayObjectAdapter(presenter)

            // Inserting at index 0 into a fresh adapter keeps the items in their list order.
            actionsAdapter.addAll(0, browseMenuItems)
            add(KeyedHeaderRow(title, actionsAdapter, header))
        }
    }

    companion object
}
