/*
 * Runs a search screen's state: each term change is checked for length, debounced for 500 ms and
 * then sent to the search service through resultsLoader, whose state is exposed as searchResults.
 * Results handed back by runWithEvents become a page model in searchState, and noResults flags an
 * empty item list. A term equal to the debug scheme opens the debug screen instead of searching.
 * resetSearch clears the loader, any pending debounced call, the page state and the empty flag; it
 * runs when a term is too short or when the previous search ended empty or failed.
 */
package tv.tou.android.shared.search.viewmodels

import actions.ActionCallbacks
import app.auth2.UserTierService
import app.content.model.Tier
import app.search.SearchResultModel
import androidx.lifecycle.viewModelScope
import device.DeviceInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ott.android.component.shared.viewmodels.OttBaseViewModel
import search.SearchUIState
import search2.SearchService
import state.ActionState
import state.ActionStateFlow
import timing.Debouncer
import ui.feed.mapping.createPageModel

class OttSearchViewModel(
    searchRepository: SearchService,
    userTierService: UserTierService
) : OttBaseViewModel() {

    companion object {
        /**
         * Built once from the device brand; only a term exactly equal to it, untrimmed, triggers
         * debug navigation.
         */
        private val debugScheme = "${if (DeviceInfo.instance.isAlternateBrand()) "firstapp" else "secondapp"}://debug"
    }

    private val searchRepository = searchRepository
    private val userTierService = userTierService

    var currentTerm: String? = null
        private set
    private val resultsLoader = ActionStateFlow<SearchResultModel>()
    private val _searchState = MutableStateFlow(SearchUIState())
    private val _noResults = MutableStateFlow(false)
    private val _canSearch = MutableStateFlow(false)


    private val debouncer = Debouncer()

    private val linkClickListener = object : ActionCallbacks {
        override fun onUrlClicked(url: String) {
            navigateToUrl(url)
        }
    }

    /**
     * Trims before counting, so " a " gives length 1 and false, "ab" gives true, and null gives
     * false; returns the flow's freshly set value.
     */
    private fun updateCanSearch(term: String?): Boolean {
        val searchTerm = term?.trim()
        _canSearch.value = searchTerm != null && searchTerm.length >= 2
        return canSearch.value
    }

    val searchResults: StateFlow<ActionState<SearchResultModel>>
        get() = resultsLoader.state.asStateFlow()

    val noResults: StateFlow<Boolean>
        get() = _noResults.asStateFlow()

    val canSearch: StateFlow<Boolean>
        get() = _canSearch.asStateFlow()

    val searchState: StateFlow<SearchUIState>
        get() = _searchState.asStateFlow()

    fun onSearchTermChanged(term: String?) {
        // An empty or failed previous search is cleared first, so its state does not linger while
        // the next term is handled.
        if (noResults.value || searchResults.value is ActionState.Failure) {
            resetSearch()
        }

        // The same non-empty term that already succeeded is not fetched again; after an empty or
        // failed search the reset above removes Success, so the term is searched again.
        if (currentTerm == term && (searchResults.value is ActionState.Success) && !currentTerm.isNullOrEmpty()) {
            return
        }

        term?.let {
            // Checked before currentTerm is assigned, so the debug text never becomes the current
            // term.
            if (it == debugScheme) {
                uriNavigationUseCase.navigateToDebug()
                return
            }
        }

        currentTerm = term
        if (updateCanSearch(term)) {
            term?.let {
                // The fetch runs in viewModelScope through the debouncer, and resetSearch drops a
                // pending call via debouncer.cancel().
                debouncer.debounce(500L, viewModelScope, ::getSearchPrograms)(it)
            }
        } else {
            resetSearch()
        }
    }

    private suspend fun getSearchPrograms(term: String) {
        resultsLoader.runWithEvents( {
            searchRepository.search(term)
        }, { searchResults ->
            updateSearchState(searchResults)
        }
        )
    }

    private fun resetSearch() {
        resultsLoader.reset()
        debouncer.cancel()
        _searchState.value = SearchUIState()
        _noResults.value = false
    }

    /**
     * Resolves string ids through resourceService and passes the link callback and current tier
     * into the page model, then returns the input unchanged.
     */
    private fun updateSearchState(search: SearchResultModel): SearchResultModel {
        _searchState.value = search.createPageModel(
            {
               resourceService.getString(it)
            },
            linkClickListener,
            getUserTier()
        )
        _noResults.value = search.items.isEmpty()
        return search
    }

    fun getUserTier(): Tier {
       return userTierService.getTier()
    }

    /**
     * Re-sends currentTerm: for example, after "news" came back empty, noResults triggers a reset
     * and "news" is searched again, while after a success the early return skips it.
     */
    fun refreshSearch() {
        onSearchTermChanged(currentTerm)
    }
}
