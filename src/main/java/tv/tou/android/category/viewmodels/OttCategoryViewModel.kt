package tv.tou.android.category.viewmodels

import adobe.result.Try
import ads.AdParameters
import androidx.lifecycle.viewModelScope
import app.access.TierAccessChecker
import app.account.AccountManager2
import app.ads.lineup.LineupFilter
import app.auth2.UserTierService
import app.authentication.IsLoggedIn
import app.content.base.Card
import app.content.model.ContentItem
import app.favorites.FavoriteEventRegistry
import app.favorites.FavoriteService
import app.ott.category.OttCategoryFilterUiState
import collection.CollectionService
import dagger.Lazy
import device.CurrentDeviceConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ott.android.component.shared.viewmodels.OttBaseViewModel
import ott.android.component.shared.views.lineup.LineupNavigator
import state.ActionState
import tv.tou.android.interactors.ads.models.BannerAdsType
import tv.tou.android.interactors.ads.models.Correlator
import ui.ContentCollection

/**
 * A category (or collection) page, phone and TV: its header, its filters and its lineups, fetched
 * through the collection service; picking a filter fetches the category again with that filter.
 */
class OttCategoryViewModel(
    private val collectionService: CollectionService,
    private val userTierService: UserTierService,
    private val favoriteService: FavoriteService,
    private val favoriteEventRegistry: FavoriteEventRegistry,
    private val isLoggedIn: IsLoggedIn,
    private val lineupFilter: LineupFilter,
    private val accountManager: Lazy<AccountManager2>,
    val lineupNavigator: LineupNavigator,
) : OttBaseViewModel() {

    private val state = MutableStateFlow<ActionState<ContentCollection>>(ActionState.Empty)
    val categoryState: StateFlow<ActionState<ContentCollection>> get() = state
    val contentState: StateFlow<ActionState<ContentCollection>> get() = state
    val itemsState: StateFlow<ActionState<ContentCollection>> get() = state
    val lineupState: StateFlow<ActionState<ContentCollection>> get() = state

    val categoryContent: StateFlow<ContentCollection?> =
        state.map { (it as? ActionState.Success)?.data }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The carousel heading the page, when the category has one. */
    val carousel: StateFlow<ContentItem.CarouselItem?> =
        categoryContent.map { it?.header as? ContentItem.CarouselItem }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val filters = MutableStateFlow<List<OttCategoryFilterUiState>?>(null)
    val categories: StateFlow<List<OttCategoryFilterUiState>?> get() = filters

    /** The card the TV footer describes. */
    val selectedLineupItem = MutableStateFlow<Card?>(null)

    /** The ad parameters of the page's ad rows: category banners, the category as the sub-section. */
    lateinit var adParameters: AdParameters
    private val correlator = Correlator()

    private var key: String? = null
    private var type: String? = null
    private var filter: String = ""

    fun load(key: String, type: String?, deviceConfig: CurrentDeviceConfig?, scrollToPosition: Int?) {
        this.key = key
        this.type = type
        fetch()
    }

    fun selectCategory(item: OttCategoryFilterUiState) {
        filter = item.url.orEmpty()
        filters.value = filters.value?.map { it.copy(isSelected = it.url == item.url) }
        fetch()
    }

    fun isRetryEnabled(): Boolean = key != null

    fun retry() = fetch()

    fun isLoaded(): Boolean = state.value !is ActionState.Loading

    fun isPlayable(): Boolean = selectedLineupItem.value?.navigation?.isAutoPlay == true

    /** Whether the selected card is premium content (the TV footer shows the premium tag). */
    fun isPremiumContent(): Boolean = selectedLineupItem.value?.itemTier?.isPremium == true

    /** Whether the user's tier is below the selected card's (the footer's premium tag shows locked). */
    fun isContentLocked(): Boolean = selectedLineupItem.value?.let {
        !TierAccessChecker.isTierAtLeast(it.itemTier, userTierService.getTier())
    } == true

    /** The user's tier, against which the lineup rows lock their cards. */
    val userTier get() = userTierService.getTier()

    /** Whether the signed-in user holds the selected card's show among the favourites. */
    fun isFavorite(): Boolean = selectedIsFavorite

    private var selectedIsFavorite = false

    init {
        viewModelScope.launch {
            selectedLineupItem.collect { card ->
                selectedIsFavorite = card?.id != null && isLoggedIn.isLoggedIn() &&
                    favoriteService.isFavorite(card.id!!).getOrNull() == true
            }
        }
    }

    fun onCardClicked(card: Card) = navigate(card.navigation)

    private fun fetch() {
        val key = key ?: return
        state.value = ActionState.Loading
        viewModelScope.launch {
            val result = if (type == TYPE_COLLECTION) {
                collectionService.getCollection(key, filter, SORT)
            } else {
                collectionService.getCategory(key, filter, SORT)
            }
            state.value = when (result) {
                is Try.Success -> {
                    adParameters = getAdParams(BannerAdsType.CATEGORY, subSection = key, correlator = correlator)
                    val collection = result.value
                    filters.value = collection.actions?.map { action ->
                        OttCategoryFilterUiState(action.title, action.url, action.url.orEmpty() == filter)
                    }
                    ActionState.Success(collection)
                }
                is Try.Failure -> ActionState.Failure(result.exception.message, null, result.exception)
            }
        }
    }

    private companion object {
        const val TYPE_COLLECTION = "collection"
        const val SORT = ""
    }
}
