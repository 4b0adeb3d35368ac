/*
 * Loads catch-up content, filters its lineups for ads, and publishes the resulting item list along
 * with the parameters for banner ads. loadCatchUpItems runs the fetch through lineupsState, which
 * holds the ActionState and emits CatchUpEvents. Its mapper, filterLineups, records the user tier
 * and launches a second coroutine that builds the list shown to the user. The init block hands
 * lineupsFlow to the base class's UI and error observers.
 */
package tv.tou.android.catchup.viewmodels

import ads.AdParameters
import app.ads.lineup.LineupFilter
import config.BuildConfigService
import caltatro.CaltaTroItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.auth2.UserTierService
import app.advertising.GetOttAdvertisingId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import state.ActionState
import state.ActionStateFlow
import event.CatchUpEvent
import content.ContentFetcher
import catchup.CatchUp
import app.content.model.ContentItem
import app.content.model.Tier
import ott.android.component.shared.viewmodels.OttBaseViewModel
import tv.tou.android.interactors.ads.models.BannerAdsType
import tv.tou.android.interactors.ads.models.Correlator

class OttCatchUpViewModel(
    private val catchUpRepository: ContentFetcher,
    val userTierService: UserTierService,
    private val filterAds: LineupFilter,
) : OttBaseViewModel() {
    private val lineupsState = ActionStateFlow<CatchUp>()
    private val catchUpItemsState = MutableStateFlow(emptyList<ContentItem>())

    /**
     * One instance per view model, passed to every getAdParams call it makes.
     */
    private val correlator = Correlator()

    val lineups: SharedFlow<CatchUpEvent> get() = lineupsState.events.asSharedFlow()
    val catchUpItems: StateFlow<List<ContentItem>> get() = catchUpItemsState.asStateFlow()
    val lineupsFlow: StateFlow<ActionState<CatchUp>> get() = lineupsState.state.asStateFlow()

    /** The tier the lineups are shown for, read with each catch-up answer. */
    private val userTierState = MutableStateFlow(Tier.STANDARD)
    val userTier: StateFlow<Tier> get() = userTierState.asStateFlow()

    /**
     * True for every state other than Loading, including errors.
     */
    val isNotLoading: Boolean get() = lineupsState.state.value !is ActionState.Loading
    /**
     * Set only inside the coroutine launched by filterLineups; reading it before the first load
     * finishes throws UninitializedPropertyAccessException.
     */
    lateinit var adParameters: AdParameters

    constructor(
        catchUpRepository: ContentFetcher,
        userTierService: UserTierService,
        filterAds: LineupFilter,
        buildConfigurationService: BuildConfigService,
        ppid: GetOttAdvertisingId
    ) : this(catchUpRepository, userTierService, filterAds) {
        this.buildConfigurationService = buildConfigurationService
        this.ppid = ppid
    }

    init {
        observeUiState(lineupsFlow)
        collectErrorState(lineupsFlow)
    }

    fun loadCatchUpItems() {
        viewModelScope.launch {
            lineupsState.runWithEvents(
                call = { catchUpRepository.fetch() },
                mapper = ::filterLineups
            )
        }
    }

    private fun filterLineups(catchUp: CatchUp): CatchUp {
        userTierState.value = userTierService.getTier()
        viewModelScope.launch {
            val lineupItems = filterAds.filterLineups(catchUp.lineups).toMutableList()
            // Prepends the item, so the list starts with it ahead of the filtered lineups.
            lineupItems.add(0, CaltaTroItem)
            // Assigned before catchUpItemsState, so a collector reacting to the new list already
            // finds these parameters set.
            adParameters = getAdParams(
                bannerAdsType = BannerAdsType.CATCH_UP,
                correlator = correlator
            )
            catchUpItemsState.value = lineupItems
        }
        // Returns the fetch result unchanged; the filtered list reaches only catchUpItems, and it
        // comes from a separate coroutine that may finish after this return.
        return catchUp
    }
}
