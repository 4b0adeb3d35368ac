/*
 * Shows the search screen and forwards every query change and submit from the SearchView to
 * OttSearchViewModel. It collects the view model's searchResults and searchState flows to toggle
 * the clear button, fill the result list and announce the result count. The binding exists only
 * between onCreateView and onDestroyView. The injected services are filled in onAttach. The
 * keyboard opens when the query field gains focus and closes when a fling on the result list
 * starts settling.
 */
package tv.tou.android.shared.search.views

import accessibility.AccessibilityAnnouncer
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.OttSearchFragmentBinding
import app.ui.converters.VisibilityUtils.invisibleIfHidden
import app.ui.util.attachDefaultListener
import app.ui.util.collectLatestWhileStarted
import device.DeviceInfo
import base.BaseViewModelFragment
import resources.AppStrings
import search.SearchItemUIState
import search.ui.SearchResultsAdapter
import resources.DimenResources
import resources.PluralResources
import app.core.CoreServiceImpl
import state.ActionState
import theme.AttrIds
import theme.FontResources
import tv.tou.android.shared.search.viewmodels.OttSearchViewModel
import ui.decoration.SpacingItemDecoration

class OttSearchFragment : BaseViewModelFragment() {

    /**
     * Filled by the injector in onAttach and used in announceResultsCount after each state update.
     */
    lateinit var a11yService : AccessibilityAnnouncer

    lateinit var resourcesService: CoreServiceImpl

    /**
     * Null outside the view lifecycle; requireBinding throws when it is null.
     */
    private var binding: OttSearchFragmentBinding? = null
    override val viewModel: OttSearchViewModel by viewModels()

    private val queryListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            viewModel.onSearchTermChanged(query)
            // Clearing focus after submit lets the keyboard go away once the term is sent.
            binding?.searchView?.clearFocus()
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // Runs before forwarding, so it sees the results state of the previous term; the
            // searchResults collector corrects it when the state changes.
            updateClearVisibility(newText)
            viewModel.onSearchTermChanged(newText)
            return true
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // SETTLING follows a fling, so the keyboard is hidden as soon as the user flings
            // through results.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                hideKeyboard(recyclerView)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment component fills the fields.
        (generatedComponent() as OttSearchFragmentInjector).injectOttSearchFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        if (DeviceInfo.instance.isSupported()) {
            applyBackgroundColor(AttrIds.searchBackground)
        }
        binding = OttSearchFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@OttSearchFragment.viewModel
            // Lets data-binding expressions observe the view model for as long as the view lives.
            lifecycleOwner = viewLifecycleOwner
        }

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds while the binding is still set; any later requireBinding call throws.
        requireBinding().unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupRecyclerView must run before collectSearchResults, because the searchState
        // collector casts the list adapter to SearchResultsAdapter.
        setupSearchView()
        setupInputFilter()
        setupRecyclerView()
        hideSearchIcon()
        applyStyling()

        collectSearchResults()

        requireBinding().searchIcon.setOnClickListener { onBackClicked(it) }
        // setQuery("", false) replaces the text without submitting; the change path then sends ""
        // to the view model, which resets the search, and the clear button hides because the text
        // is empty.
        requireBinding().retryButton.setOnClickListener { onClearClicked(it) }
    }

    /**
     * The color id is applied as the window's background drawable resource.
     */
    private fun applyBackgroundColor(colorRes: Int) {
        requireActivity().window.setBackgroundDrawableResource(colorRes)
    }

    /** A new result list is shown from its first item. */
    private fun applyResults(items: List<SearchItemUIState>) {
        if (items.isNotEmpty()) requireBinding().resultList.scrollToPosition(0)
    }

    private fun addScrollListener() {
        requireBinding().resultList.addOnScrollListener(scrollListener)
    }

    private fun updateClearVisibility(text: String?) {
        val visibility =
            text.isNullOrEmpty() || (viewModel.searchResults.value is ActionState.Loading)
        requireBinding().retryButton.visibility = invisibleIfHidden(visibility)
    }

    private fun collectSearchResults() {
        collectLatestWhileStarted(viewModel.searchResults, viewLifecycleOwner) {
            // Uses currentTerm because the state can change well after the last keystroke, for
            // example when a load started by the debouncer ends.
            updateClearVisibility(viewModel.currentTerm)
        }

        collectLatestWhileStarted(viewModel.searchState, viewLifecycleOwner) { searchState ->
            val adapter = requireBinding().resultList.adapter as SearchResultsAdapter
            adapter.updateSearchState(searchState)
            // An empty state, such as the one set by resetSearch, hides the list.
            requireBinding().resultList.visibility = invisibleIfHidden(searchState.items.isEmpty())
            // Every collected state is announced, so a reset to an empty state announces a count
            // of 0.
            announceResultsCount(searchState.items.size)
            applyResults(searchState.items)
        }
    }

    private fun hideSearchIcon() {
        (requireBinding().searchView.findViewById<View?>(androidx.appcompat.R.id.search_close_btn) as? ImageView)?.apply {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            visibility = View.GONE
            isClickable = false
            isFocusable = false
        }
    }

    private fun showKeyboard(target: View) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun requireBinding(): OttSearchFragmentBinding =
        binding!!

    private fun hideKeyboard(view: View) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 requests a plain hide through the view's window token.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun onBackClicked(v: View) {
        requireActivity().onBackPressed()
    }

    private fun onClearClicked(v: View) {
        binding?.searchView?.setQuery("", false)
    }

    private fun announceResultsCount(resultsSize: Int) {
        // Builds the plural string for resultsSize and speaks it through the accessibility
        // announcer.
        a11yService.announce(resourcesService.getQuantityString(PluralResources.searchResults, AppStrings.searchResultsCount, resultsSize, resultsSize))
    }

    private fun setupRecyclerView() {
        requireBinding().resultList.apply {
            // This is the adapter instance the searchState collector casts and updates.
            adapter = SearchResultsAdapter()
            addItemDecoration(SpacingItemDecoration(
                vertical = DimenResources.searchResultSpacing
            ))
            attachDefaultListener()
            addScrollListener()
        }
    }

    private fun setupSearchView() {
        requireBinding().searchView.apply {
            setOnQueryTextFocusChangeListener { v, hasFocus ->
                if (hasFocus && isVisible) {
                    v.findFocus()?.let { showKeyboard(it) }
                }
            }
            // Both listeners are set before the requestFocus that follows, so the initial focus
            // can already reach the focus listener.
            setOnQueryTextListener(queryListener)
        }.requestFocus()
    }

    private fun setupInputFilter() {
        // hack - get the EditText component so that you can setup input filter
        val et = requireBinding().searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        val filterArray = et.filters
        // Existing filters are kept and a 100-character limit is added, so input beyond 100
        // characters is not accepted.
        et.filters = filterArray + InputFilter.LengthFilter(100)
    }

    private fun applyStyling() {
        val searchTextView = requireBinding().searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        searchTextView.typeface = ResourcesCompat.getFont(requireContext(), FontResources.searchFont)

        val window = requireActivity().window
        // The status bar takes the same searchBackground id the window background uses, applied
        // here on every device.
        window.statusBarColor = ContextCompat.getColor(requireContext(), AttrIds.searchBackground)
    }
}
