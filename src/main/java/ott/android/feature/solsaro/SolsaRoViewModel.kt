/*
 * Loads a guide for a selected key, date and tag list, and turns it into the content lineups shown
 * on screen. Selection setters write to MutableStateFlows; selectFilter and selectFilters also
 * call fetchSolsaRo. fetchSolsaRo builds ad parameters, picks a date, and passes the repository
 * call and the updateLineups mapper to guideState.runWithEvents. updateLineups adds header and
 * filter lineups to the loaded ones and publishes them along with the calendar filters. The time
 * recorded at the end of that work lets shouldRefresh skip reloads for 30 seconds.
 */
package ott.android.feature.solsaro

import androidx.lifecycle.viewModelScope
import app.account.AccountManager2
import ads.AdParameters
import app.ads.lineup.LineupFilter
import app.auth2.UserTierService
import event.CatchUpEvent
import app.content.model.ContentItem
import app.core.CoreServiceImpl
import app.solsaro.SolsaRoSource
import app.hubpage.lineup.HubHeaderLineup
import app.ids.stringify
import accessibility.AccessibilityAnnouncer
import contentutils.contentItemsOf
import solsaro.swimlanes.CalendarFilterUiState
import solsaro.swimlanes.CalendarFiltersLineup
import solsaro.swimlanes.EmptyStateLineup
import solsaro.swimlanes.EventFilterUiState
import solsaro.swimlanes.EventFiltersLineup
import event.SolsaRo
import javax.inject.Provider
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ott.android.component.shared.viewmodels.OttBaseViewModel
import state.ActionState
import state.ActionStateFlow
import timeformat.resolveStatusBadge
import tv.tou.android.interactors.ads.models.BannerAdsType
import tv.tou.android.interactors.ads.models.Correlator

class SolsaRoViewModel(
    private val userTierService: UserTierService,
    private val ottAuthenticationService: Provider<AccountManager2>,
    private val solsaRoRepository: SolsaRoSource,
    private val a11y: AccessibilityAnnouncer,
    private val filterAds: LineupFilter,
    private val resourcesService: CoreServiceImpl,
) : OttBaseViewModel() {
    /**
     * guideState backs guideStateFlow and headerStateFlow. secondaryGuideState backs guideFlow,
     * and only updateLineups sets it, while it is not already Success.
     */
    private val guideState = ActionStateFlow<SolsaRo>()
    private val secondaryGuideState = ActionStateFlow<SolsaRo>()
    private val eventsState = MutableStateFlow<List<EventFilterUiState>>(emptyList())
    private val filtersState = MutableStateFlow<List<CalendarFilterUiState>>(emptyList())
    private val lineupsState = MutableStateFlow<List<ContentItem>>(emptyList())
    /**
     * The key is sent to fetchEvents and used as the ad sub-section.
     */
    private val selectedKeyState = MutableStateFlow("")
    private val selectedDateState = MutableStateFlow<LocalDate?>(null)
    private val selectedFilterState = MutableStateFlow<CalendarFilterUiState?>(null)
    private val selectedTagsState = MutableStateFlow<List<String>>(emptyList())
    private val loadingState = MutableStateFlow(false)

    private val userTierState = MutableStateFlow(userTierService.getTier())
    private val selectedItemKeyState = MutableStateFlow<String?>(null)
    /**
     * Zero means no lineup update has finished yet, so shouldRefresh returns true.
     */
    private var lastFetchTime = 0L

    val filtersFlow: StateFlow<List<CalendarFilterUiState>>
        get() = filtersState.asStateFlow()
    val lineupsFlow: StateFlow<List<ContentItem>>
        get() = lineupsState.asStateFlow()
    val guideFlow: StateFlow<ActionState<SolsaRo>>
        get() = secondaryGuideState.state.asStateFlow()
    val headerStateFlow: SharedFlow<CatchUpEvent> = guideState.events.asSharedFlow()
    private val selectedKeyFlow: StateFlow<String> = selectedKeyState.asStateFlow()
    private val selectedDateFlow: StateFlow<LocalDate?> = selectedDateState.asStateFlow()
    val selectedFilterFlow: StateFlow<CalendarFilterUiState?> = selectedFilterState.asStateFlow()
    val selectedTagsFlow: StateFlow<List<String>> = selectedTagsState.asStateFlow()
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()
    val userTierFlow = userTierState.asStateFlow()
    val selectedItemKeyFlow: StateFlow<String?> = selectedItemKeyState.asStateFlow()

    val guideStateFlow: StateFlow<ActionState<SolsaRo>> = guideState.state.asStateFlow()
    /**
     * Assigned at the start of each fetchSolsaRo coroutine. Reading it before the first fetch
     * throws UninitializedPropertyAccessException.
     */
    lateinit var guideContent: AdParameters

    init {
        observeUiState(guideStateFlow)
        collectErrorState(guideStateFlow)
        collectUserTierChange()
        // The listener is registered under stringify() and removed under stringify() in onCleared.
        // Its flag goes straight into loadingFlow.
        a11y.addVoiceA11yListener(stringify()) { shouldEnable ->
            loadingState.value = shouldEnable
        }
    }

    fun selectFilter(filter: CalendarFilterUiState) {
        selectedFilterState.value = filter
        fetchSolsaRo()
    }

    fun selectFilters(filters: List<String>) {
        selectedTagsState.value = filters
        fetchSolsaRo()
    }

    fun setSelectedItemKey(currentSelectedItemKey: String?) {
        selectedItemKeyState.value = currentSelectedItemKey
    }

    /**
     * Sets key, date and tags together without fetching. A date string that LocalDate.parse
     * rejects clears the selected date instead of failing.
     */
    fun updateSelection(key: String, date: String?, filters: List<String>) {
        selectedKeyState.value = key
        selectedDateState.value = date?.let { parseDate(it) }
        selectedTagsState.value = filters
    }

    /**
     * Unlike selectFilter and selectFilters, the setters below change selection without fetching,
     * so several values can be set before one fetchSolsaRo call.
     */
    fun setFilterValue(filter: CalendarFilterUiState?) {
        selectedFilterState.value = filter
    }

    fun setFilters(filters: List<String>) {
        selectedTagsState.value = filters
    }

    fun fetchSolsaRo() {
        viewModelScope.launch {
            guideContent = getAdParams(BannerAdsType.GUIDE, subSection = selectedKeyFlow.value, correlator = Correlator())
            // A selected calendar filter's date takes precedence. Without a selected filter, the
            // date from updateSelection is used.
            val date = selectedFilterFlow.value?.date ?: selectedDateFlow.value

            // When no date is known, LocalDate.now() is passed to the mapper, which uses it only
            // for the empty-state lineup.
            guideState.runWithEvents(
                call = { solsaRoRepository.fetchEvents(selectedKeyFlow.value, date, selectedTagsFlow.value) },
                mapper = { solsaRo -> updateLineups(date ?: LocalDate.now(), solsaRo) },
            )
        }
    }

    // Refresh unless a successful load happened within the refresh interval.
    fun shouldRefresh(): Boolean = guideState.state.value !is ActionState.Success || lastFetchTime == 0L || (getCurrentTime() - lastFetchTime) >= REFRESH_INTERVAL

    override fun onCleared() {
        super.onCleared()
        a11y.removeListener(stringify())
    }

    /**
     * Every exception from parsing is mapped to null, so callers see a missing date rather than an
     * error.
     */
    private fun parseDate(value: String): LocalDate? =
        try {
            LocalDate.parse(value)
        } catch (e: Exception) {
            null
        }

    private fun getCurrentTime(): Long = System.currentTimeMillis()

    /**
     * Each account event overwrites userTierState, replacing the value read from getTier() at
     * construction. Collection lasts as long as viewModelScope.
     */
    private fun collectUserTierChange() {
        ottAuthenticationService.get().events
            .onEach { userTierState.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Returns solsaRo at once, while the UI flows are updated in a separately launched coroutine.
     * lineupsFlow, filtersFlow and lastFetchTime can therefore lag behind guideStateFlow.
     */
    private fun updateLineups(
        date: LocalDate,
        solsaRo: SolsaRo,
    ): SolsaRo {
        viewModelScope.launch {
            val eventFilters = solsaRo.filters.orEmpty().map { filter ->
                EventFilterUiState(
                    key = filter.key.orEmpty(),
                    title = filter.title.orEmpty(),
                )
            }
            val calendarFilters = solsaRo.calendarFilters.orEmpty().map { filter ->
                CalendarFilterUiState(
                    date = filter.date,
                    hasContent = filter.hasContent,
                    isSelected = filter.isSelected,
                )
            }
            // Keeps the filter the user picked. Otherwise it takes the first calendar filter
            // marked selected in the response, or null if none is.
            val currentAvailableDates = selectedFilterFlow.value ?: calendarFilters.firstOrNull { it.isSelected }
            val lineups = solsaRo.lineups.toMutableList()
            lineups.forEach { lineup -> lineup.contentItemsOf().forEach { it.progress = resolveStatusBadge(it.availability, it.airDate, it.isPinned, it.progress, resourcesService::getString) } }
            // The empty-state lineup is added before the three inserts at the front, so it ends up
            // last. Two loaded lineups give five entries: header, event filters, calendar filters,
            // then the two. No loaded lineups give four, with the empty state last.
            if (lineups.isEmpty()) lineups.add(element = EmptyStateLineup(date = date))
            lineups.add(0, element = HubHeaderLineup(title = solsaRo.title, logo = solsaRo.logo, sponsors = solsaRo.sponsors))
            lineups.add(1, element = EventFiltersLineup(eventFilters = eventFilters))
            lineups.add(2, element = CalendarFiltersLineup(filters = calendarFilters))

            // Only the first result becomes Success here; later fetches do not replace the data
            // guideFlow exposes.
            if (secondaryGuideState.state.value !is ActionState.Success) secondaryGuideState.state.tryEmit(value = ActionState.Success(data = solsaRo))
            selectedFilterState.value = currentAvailableDates
            filtersState.value = calendarFilters
            eventsState.value = eventFilters
            // Ad filtering sees the full list, including the header, filter and empty-state
            // lineups.
            lineupsState.value = filterAds.filterLineups(lineups)
            // The timestamp is taken only after all flows are published, so an interrupted update
            // still counts as stale.
            lastFetchTime = getCurrentTime()
        }
        return solsaRo
    }

    companion object {
        /**
         * In milliseconds. A load finished at 100,000 ms keeps shouldRefresh false until 130,000
         * ms, provided guideState is still Success.
         */
        private const val REFRESH_INTERVAL = 30_000L
    }
}
