package ott.android.feature.hubpage

import adobe.result.Try
import ads.AdParameters
import androidx.lifecycle.viewModelScope
import app.auth2.UserTierService
import app.content.model.ContentItem
import app.content.model.Tier
import app.hubpage.lineup.HubCtasLineup
import app.hubpage.lineup.HubHeaderLineup
import app.hubpage.lineup.LineupType
import hubpage.remote.SectionRemote
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lineup.Section
import ott.android.component.shared.viewmodels.OttBaseViewModel
import state.ActionState
import tv.tou.android.interactors.ads.models.BannerAdsType
import tv.tou.android.interactors.ads.models.Correlator

/**
 * Hub page (kids and other sections): fetches the section named by the screen and turns it into the
 * lineups the hub shows, a header first, then its calls to action, then the section's own lineups.
 */
class HubViewModel(
    private val sectionRemote: SectionRemote,
    private val userTierService: UserTierService,
) : OttBaseViewModel() {

    /** The tier the hub's cards are shown for (locked or not). */
    val userTier: Tier get() = userTierService.getTier()

    private val _state = MutableStateFlow<ActionState<Section>>(ActionState.Empty)
    val state: StateFlow<ActionState<Section>> get() = _state
    val stateFlow: StateFlow<ActionState<Section>> get() = _state
    /** The data binding of the phone layout reads the state as items. */
    val items: StateFlow<ActionState<Section>> get() = _state

    private val lineups = MutableStateFlow<List<ContentItem>>(emptyList())
    val lineupsFlow: StateFlow<List<ContentItem>> get() = lineups
    fun getLineups(): StateFlow<List<ContentItem>> = lineups

    private var hubName: String? = null

    /** The ad parameters of the hub's ad rows: section banners, the hub as the sub-section. */
    lateinit var adParameters: AdParameters
    private val correlator = Correlator()

    val isLoading: Boolean get() = _state.value is ActionState.Loading
    val isHubLoaded: Boolean get() = _state.value is ActionState.Success
    /** A hub that failed or never loaded is fetched again when its screen comes back. */
    val needsRefresh: Boolean get() = _state.value !is ActionState.Success && !isLoading

    fun setHubName(name: String) {
        hubName = name
        load(name)
    }

    fun refreshHub(requestedHubTitle: String) {
        hubName = requestedHubTitle
        load(requestedHubTitle)
    }

    fun handleCta(ctaUrl: String) = navigateToUrl(ctaUrl)

    private fun load(key: String) {
        _state.value = ActionState.Loading
        viewModelScope.launch {
            when (val result = sectionRemote.fetchSection(key)) {
                is Try.Success -> {
                    adParameters = getAdParams(BannerAdsType.SECTION, subSection = key, correlator = correlator)
                    lineups.value = result.value.toHubLineups()
                    _state.value = ActionState.Success(result.value)
                }
                is Try.Failure -> _state.value = ActionState.Failure(result.exception.message, null, result.exception)
            }
        }
    }

    private fun Section.toHubLineups(): List<ContentItem> = buildList {
        add(HubHeaderLineup(title = title, logo = logo, sponsors = sponsors))
        headerCallToActions?.takeIf { it.isNotEmpty() }?.let { add(HubCtasLineup(LineupType.HEADER, it)) }
        addAll(lineups)
    }
}
