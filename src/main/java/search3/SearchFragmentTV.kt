/*
 * Runs a TV search screen: the Leanback search bar sends query text to the view model, whose
 * result states are collected and turned into cards in a four-column grid, or into a retry button
 * on failure. A global focus listener records the last focused view, and the divider sends focus
 * back to it; that id also survives instance-state saves. `searchEditText` is looked up in
 * onCreateView and must exist before the setup calls in onViewCreated and the listener wrapping in
 * onStart. The `pendingResultsFocus` flag is set by submit, retry and view destruction, and
 * cleared by typing or focusing the field. It decides whether arriving results take focus.
 */
package search3

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.leanback.widget.SearchBar
import androidx.leanback.widget.SearchEditText
import androidx.leanback.R as LeanbackR
import app.databinding2.OttSearchBinding
import app.content.base.Card
import app.content.base.CardDimension
import app.content.base.CardImage
import app.content.base.Navigation
import app.content.items.MediaCardItem
import app.content.items.PromotedCardItem
import app.content.model.EventType
import app.content.model.ImageRatio
import app.content.model.LineupItemType
import app.util.ui.DimensionUtils
import ui.feed.mapping.createFeed
import app.ui.util.collectLatestWhileStarted
import javax.inject.Inject
import app.lineup.cards.LineupCardAdapter
import app.ui.lineup.DetailsBehavior
import app.ui.lineup.InfoCardPresenter
import app.resources2.ResourceProvider
import searchbarres.SearchBarIds
import searchgrid.SearchGridLayoutManager
import app.search.SearchItem
import sharedresources.AppStrings
import sharedresources.DimenResources
import state.ActionState
import theme.AttrIds
import theme.FontIds
import timeformat.formatBroadcastLabel
import tv.tou.android.home.views.MainPageFragment
import tv.tou.android.navigation.views.TitleNavigationView
import tv.tou.android.shared.search.viewmodels.OttSearchViewModel
import app.resources3.AdDrawables
import tvresources.R
import app.resources3.ResInteger
import app.resources3.StringIds
import uihelpers.BackHandler
import navigation.UriNavigationUseCase
import ui.extensions.hasAncestorWithId

class SearchFragmentTV : BaseSearchFragment(), BackHandler {

    companion object {
        /**
         * Bundle key under which `focusedViewId` is saved in onSaveInstanceState and read back in
         * onCreate.
         */
        private const val FOCUS_VIEW_ID = "focused_view_id"
        /**
         * Character cap applied to the search field by setupEditTextFilters.
         */
        private const val MAX_SEARCH_TERM_LENGTH = 100
    }

    private lateinit var binding: OttSearchBinding

    @Inject
    lateinit var uriNavigationUseCase: UriNavigationUseCase

    @Inject
    lateinit var resourceService: ResourceProvider

    private lateinit var searchResultsAdapter: LineupCardAdapter
    private lateinit var searchResultsBridgeAdapter: SearchGridLayoutManager
    private lateinit var searchEditText: SearchEditText
    /**
     * When true, the next non-empty result list moves focus into the grid. Typing or focusing the
     * search field sets it back to false, so results that arrive while editing do not pull focus
     * away.
     */
    private var pendingResultsFocus = false
    /**
     * Holds the field's focus listener as it was before onStart wrapped it. onStop puts it back,
     * so the next onStart wraps that listener again rather than wrapping its own wrapper.
     */
    private var baseSearchFocusListener: View.OnFocusChangeListener? = null
    override val viewModel: OttSearchViewModel by viewModels()

    /**
     * -1 means nothing is remembered; findViewById then yields null and the divider falls back to
     * the search field.
     */
    private var focusedViewId: Int = -1

    // Remembers the last focused view so focus can be restored when the divider is reached
    private val globalFocusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
        if (newFocus == null || newFocus.id != R.id.search_divider) {
            // The divider itself is never recorded. Any view inside the results grid is stored as
            // the grid's id, so a later requestFocus on the grid lets it restore its own
            // selection. A null focus stores -1.
            focusedViewId = when {
                newFocus != null && newFocus.hasAncestorWithId(R.id.results_grid) -> R.id.results_grid
                else -> newFocus?.id ?: -1
            }
        }
    }

    private fun collectSearchStates() {
        // Only the latest state is handled while the view is started. Success fills the grid and
        // Failure shows the retry button; any other state only updates the down-focus target.
        viewModel.searchResults.collectLatestWhileStarted(viewLifecycleOwner) { state ->
            if (state is ActionState.Success) {
                showSearchResults(state.data.items)
            } else if (state is ActionState.Failure) {
                showSearchButton()
            }

            // Pressing down from the field leads to the retry button after a failure and to the
            // grid in every other state.
            searchEditText.setNextFocusDownId(
                if (state is ActionState.Failure) {
                    R.id.search_button
                } else {
                    R.id.results_grid
                },
            )
        }
    }

    private val searchBarListener = object : SearchBar.SearchBarListener {
        override fun onKeyboardDismiss(query: String?) { }

        override fun onSearchQueryChange(query: String?) {
            // The grid is cleared only when the text differs from the term the view model already
            // holds, so repeating the same query keeps the current cards on screen.
            if (query != viewModel.currentTerm) {
                searchResultsAdapter.clear()
            }

            viewModel.onSearchTermChanged(query)
            pendingResultsFocus = false
        }

        override fun onSearchQuerySubmit(query: String?) {
            viewModel.onSearchTermChanged(query)
            // A submitted query arms results focus, so its non-empty results take focus when they
            // arrive.
            pendingResultsFocus = true
        }
    }

    private fun setupFocusListener() {
        // Acts as a focus trap. When the divider gains focus, it passes focus to the remembered
        // view, or to the search field if that view is missing or refuses focus.
        binding.divider.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val focusedView = binding.root.findViewById<View>(focusedViewId)
                if (focusedView == null || !focusedView.requestFocus()) {
                    searchEditText.requestFocus()
                }
            }
        }
    }

    private fun setupEditorActionListener() {
        // IME search and previous both hide the keyboard and move focus to the grid, but only
        // search submits the text. Returning true consumes the action, and any other action falls
        // through to the default handling.
        searchEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                hideKeyboard(searchEditText)
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchBarListener.onSearchQuerySubmit(searchEditText.text.toString())
                }

                binding.resultsGrid.requestFocus()
                true
            } else {
                false
            }
        }
    }

    private fun setupSearchBar() {
        val searchBar = binding.searchBar
        searchBar.setSearchBarListener(searchBarListener)

        // Leanback's built-in hidden view inside the search bar is removed from layout.
        searchBar.findViewById<View>(SearchBarIds.hidden_search_bar_view).apply {
            visibility = View.GONE
        }

        searchEditText.apply {
            // The field cannot take focus while setup runs; onStart makes it focusable again.
            isFocusable = false
            isFocusableInTouchMode = false
            nextFocusUpId = R.id.nav_menu_sub_nav_menu_point
            nextFocusDownId = R.id.results_grid
            hint = getString(StringIds.search_hint)
            setTypeface(ResourcesCompat.getFont(context, FontIds.search_font), Typeface.BOLD)
        }
    }

    private fun setupResultsGrid() {
        binding.resultsGrid.apply {
            // Four columns matches the span count given to SearchGridLayoutManager below and the
            // first-row check in onBackPressed.
            setNumColumns(4)
            setVerticalSpacing(
                DimensionUtils.dpToPx(
                    requireContext(),
                    resources.getInteger(ResInteger.search_grid_vertical_spacing),
                ),
            )
            itemAnimator = null

            val presenter = InfoCardPresenter(
                context = requireContext(),
                uriNavigationUseCase = uriNavigationUseCase,
                userTier = viewModel.getUserTier(),
                detailsBehavior = DetailsBehavior.ALWAYS_SHOW,
            )

            searchResultsAdapter = LineupCardAdapter(presenter)
            // The bridge is not attached here; applySearchResults attaches it to the grid when the
            // first results arrive.
            searchResultsBridgeAdapter = SearchGridLayoutManager(searchResultsAdapter, 4)
        }
    }

    private fun onSearchEditFocusChanged(
        listener: View.OnFocusChangeListener,
        text: SearchEditText,
        v: View,
        hasFocus: Boolean,
    ) {
        // The original Leanback listener runs first, then the background, margin, hint and
        // typeface are applied on top of whatever it changed.
        listener.onFocusChange(v, hasFocus)

        updateSearchBarBackground(hasFocus)
        updateSearchBarMargin()

        text.apply {
            hint = getString(StringIds.search_hint)
            setTypeface(ResourcesCompat.getFont(text.context, FontIds.search_font), Typeface.BOLD)
        }

        // Focusing the field cancels any pending move of focus into the results.
        if (hasFocus) pendingResultsFocus = false
    }

    private fun updateSearchBarBackground(hasFocus: Boolean) {
        binding.overlay.setBackgroundResource(
            if (hasFocus) {
                AdDrawables.search_bar_background_focused
            } else {
                AdDrawables.search_bar_background
            },
        )
    }

    private fun updateSearchBarMargin() {
        // Only applies when the parent is MainPageFragment and its navigation view is a
        // TitleNavigationView; otherwise the margin is left unchanged.
        if (parentFragment !is MainPageFragment) return

        val navigationView = (parentFragment as MainPageFragment).navigationView
        if (navigationView is TitleNavigationView) {
            val resource =
                if (navigationView.hasFocusInside()) {
                    ResInteger.search_bar_top_margin_nav_focused
                } else {
                    ResInteger.search_bar_top_margin
                }

            // The integer resource is read as dp and converted to pixels before it is compared
            // with the current margin.
            val marginValue = resources.getInteger(resource)
            val dpMargin = DimensionUtils.dpToPx(requireContext(), marginValue)
            val searchBar = binding.searchBar

            // Layout params are reassigned only when the margin actually changes, which avoids a
            // relayout on every focus change. Params without margins count as 0.
            if (((searchBar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) != dpMargin) {
                val mp = searchBar.layoutParams as ConstraintLayout.LayoutParams
                mp.topMargin = dpMargin
                searchBar.layoutParams = mp
            }
        }
    }

    /**
     * Runs on every Failure state. Each call reinstalls the click and focus listeners and pulls
     * focus onto the retry button.
     */
    private fun setupSearchButton() {
        hideKeyboard(searchEditText)

        binding.searchButton.button.apply {
            nextFocusUpId = LeanbackR.id.lb_search_text_editor
            setOnClickListener {
                // Retrying arms results focus so the refreshed results take focus.
                pendingResultsFocus = true
                viewModel.refreshSearch()
            }
            setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    view.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            AttrIds.focused_button_background,
                        ),
                    )
                }
            }
            requestFocus()
        }
    }

    private fun setupEditTextFilters() {
        searchEditText.apply {
            // Appends to the existing filter array instead of replacing it, so filters already set
            // on the field are kept.
            filters += InputFilter.LengthFilter(MAX_SEARCH_TERM_LENGTH)
        }
    }

    private fun toDefaultCard(item: SearchItem): Card {
        // Width comes from the search card dimension resource and height is passed as 0, alongside
        // a 16:9 ratio. The promoted and live mappers below build the same image.
        val cardImage = CardImage(
            imageUrl = item.image?.url,
            dimensionRatio = ImageRatio.SIXTEEN_BY_NINE,
            enforcedDimension = CardDimension(
                width = requireContext().resources.getDimensionPixelOffset(
                    DimenResources.search_card_width,
                ),
                height = 0,
            ),
        )
        val navigation = Navigation(url = item.url)

        return Card(
            key = null,
            title = item.title,
            subtitle = item.infoTitle,
            image = cardImage,
            icon = null,
            itemTier = item.tier,
            navigation = navigation,
            featured = true,
        )
    }

    /**
     * Builds a promoted card carrying the promotion label as its content description; it has no
     * badge and no logo.
     */
    private fun toPromotionCard(item: SearchItem): PromotedCardItem {
        return PromotedCardItem(
            key = null,
            title = item.title,
            badge = null,
            infoTitle = item.infoTitle,
            image = CardImage(
                imageUrl = item.image?.url,
                dimensionRatio = ImageRatio.SIXTEEN_BY_NINE,
                enforcedDimension = CardDimension(
                    width = requireContext().resources.getDimensionPixelOffset(
                        DimenResources.search_card_width,
                    ),
                    height = 0,
                ),
            ),
            itemTier = item.tier,
            featured = true,
            navigation = Navigation(url = item.url),
            promotedContentDescription = getString(AppStrings.promotion_label),
            logoImage = null,
        )
    }

    /**
     * Items without an air date get a LIVE_LINEAR badge and items with one get LIVE_EVENT.
     * Completed items show their info title, and all other items show the formatted air-date label
     * instead.
     */
    private fun toLiveCard(item: SearchItem, resourcesFetcher: (Int) -> String): MediaCardItem {
        val badge = item.createFeed(
            feedType = if (item.airDate == null) {
                EventType.LIVE_LINEAR
            } else {
                EventType.LIVE_EVENT
            },
            resourcesFetcher = resourcesFetcher,
        )

        val airDate = formatBroadcastLabel(item.airDate, resourcesFetcher)

        return MediaCardItem(
            key = null,
            mediaId = null,
            title = item.title,
            badge = badge,
            infoTitle = if (item.isCompleted) item.infoTitle else airDate,
            image = CardImage(
                imageUrl = item.image?.url,
                dimensionRatio = ImageRatio.SIXTEEN_BY_NINE,
                enforcedDimension = CardDimension(
                    width = requireContext().resources.getDimensionPixelOffset(
                        DimenResources.search_card_width,
                    ),
                    height = 0,
                ),
            ),
            navigation = Navigation(url = item.url),
            itemTier = item.tier,
        )
    }

    private fun applySearchResults(items: List<SearchItem>) {
        // Resource lookups go through the injected ResourceProvider and are passed to the badge
        // and date formatting for live cards.
        val resourcesFetcher: (Int) -> String = {
            resourceService.getString(it)
        }

        // PROMOTION and LIVE items get dedicated card types, and every other type becomes a
        // default card.
        val lineupCards = items.map { item ->
            when (item.type) {
                LineupItemType.PROMOTION -> toPromotionCard(item)
                LineupItemType.LIVE -> toLiveCard(
                    item = item,
                    resourcesFetcher = resourcesFetcher,
                )

                else -> toDefaultCard(item)
            }
        }

        searchResultsAdapter.setLineupCards(lineupCards)

        // The bridge adapter is attached lazily on the first result, so the grid has no adapter
        // before then.
        if (binding.resultsGrid.adapter == null) {
            binding.resultsGrid.adapter = searchResultsBridgeAdapter
        }

        if (pendingResultsFocus && lineupCards.isNotEmpty()) {
            // Posted so focus is requested after the grid has taken in the new cards. It happens
            // only when results focus is armed and at least one card exists.
            binding.root.post {
                focusResults()
            }
        }
    }

    private fun focusResults() {
        binding.resultsGrid.requestFocus()
    }

    private fun showSearchResults(items: List<SearchItem>) {
        applySearchResults(items)
    }

    private fun showSearchButton() {
        setupSearchButton()
    }

    override fun onBackPressed(): Boolean {
        val focusedView = binding.root.findFocus()
        // Back inside the grid past position 3 (beyond the first row of four) jumps to position 0
        // and consumes the press. For example, from position 5 it goes to 0, while from position 2
        // it falls through.
        if (focusedView != null && focusedView.hasAncestorWithId(R.id.results_grid) && binding.resultsGrid.selectedPosition > 3) {
            binding.resultsGrid.setSelectedPosition(0)
            return true
        }
        // With the search field focused, false lets the host handle back. Otherwise the result of
        // moving focus to the field is returned.
        return if (focusedView != null && focusedView.id == LeanbackR.id.lb_search_text_editor) {
            false
        } else {
            searchEditText.requestFocus()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = OttSearchBinding.inflate(layoutInflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Looked up here because every setup method, the listeners and onStart use this field.
        searchEditText = binding.searchBar.findViewById(LeanbackR.id.lb_search_text_editor)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchBar()
        setupEditTextFilters()
        setupResultsGrid()
        setupEditorActionListener()
        setupFocusListener()
        // Runs last so the grid adapter and search field are ready before the first collected
        // state is handled.
        collectSearchStates()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no saved state nothing is remembered, and -1 is used.
        focusedViewId = savedInstanceState?.getInt(FOCUS_VIEW_ID) ?: -1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view starts armed, so its first non-empty results take focus.
        pendingResultsFocus = true
    }

    override fun onPause() {
        super.onPause()
        // The global focus listener is attached only between onResume and onPause, so focus
        // changes made while paused are not recorded.
        view?.viewTreeObserver?.removeOnGlobalFocusChangeListener(globalFocusChangeListener)
    }

    override fun onResume() {
        super.onResume()
        view?.viewTreeObserver?.addOnGlobalFocusChangeListener(globalFocusChangeListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(FOCUS_VIEW_ID, focusedViewId)
    }

    override fun onStart() {
        super.onStart()
        // Undoes the non-focusable setting from setupSearchBar now that the view is started.
        searchEditText.isFocusable = true
        searchEditText.isFocusableInTouchMode = true

        // Captures the current listener before wrapping it, so onSearchEditFocusChanged can
        // delegate to it and onStop can restore it.
        val onFocusChangeListener = searchEditText.onFocusChangeListener
        baseSearchFocusListener = onFocusChangeListener
        val text = searchEditText
        searchEditText.setOnFocusChangeListener { view, hasFocus ->
            onSearchEditFocusChanged(onFocusChangeListener, text, view, hasFocus)
        }

        updateSearchBarMargin()
    }

    override fun onStop() {
        super.onStop()
        // Removes the wrapper by putting back the listener captured in onStart.
        searchEditText.setOnFocusChangeListener(baseSearchFocusListener)
    }
}
