package tv.tou.android.home.viewmodels

import dagger.Lazy
import app.account.AccountManager2
import ads.AdParameters
import app.advertising.GetOttAdvertisingId
import androidx.lifecycle.viewModelScope
import app.authentication.IsLoggedIn
import config.BuildConfigService
import app.content.model.ContentItem
import app.content.model.LineupItem
import app.content.model.Phase
import app.content.model.Phase.DonePhase
import app.content.model.Phase.ErrorPhase
import app.content.model.Phase.IdlePhase
import app.content.model.Phase.LoadingPhase
import app.content.model.Phase.ReadyPhase
import app.content.model.Tier
import contentutils.contentItemsOf
import errors.errorKeyOf
import app.ids.stringify
import app.lineup.IxmeTroFactory
import app.favorites.FavoriteEventRegistry
import app.favorites.FavoriteService
import app.ads.lineup.LineupFilter
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lineup.IxmeTro
import lineup.Section
import favorites.Favorite
import ixmetro.remote.IxmeTroRemote
import ott.android.component.shared.viewmodels.OttBaseViewModel
import app.resources3.ResInteger
import app.resources3.StringIds
import app.resources2.ResourceProvider
import app.ott.section.SectionDataSource
import state.ActionState
import state.ActionStateFlow
import app.auth2.UserTierService
import timeformat.formatTileLabel
import timeformat.resolveStatusBadge
import tv.tou.android.interactors.ads.models.BannerAdsType
import tv.tou.android.interactors.ads.models.Correlator

/**
 * **Ott Home view model**
 *
 * @property showTitle selected ShowTitle in Home Page
 * @property adParameters ad parameters data hold
 */
class OttHomeViewModel(
    private val sectionRepository: SectionDataSource,
    private val ixmeTroRepository: IxmeTroRemote,
    private val isUserLoggedIn: IsLoggedIn,
    private val userTierService: UserTierService,
    private val ottAuthenticationService: Lazy<AccountManager2>,
    private val filterAds: LineupFilter,
    private val favoriteService: FavoriteService,
    private val favoriteEventRegistration: FavoriteEventRegistry
) : OttBaseViewModel() {

    lateinit var showTitle: String

    private var lastIxmeTro: ContentItem.PersonalizedLineup? = null

    /**
     *ads parameters for home page.
     */
    lateinit var adParameters: AdParameters

    private val sectionsState = ActionStateFlow<Section>()
    private val ixmeTroState = ActionStateFlow<IxmeTro>()

    private val favoritesState = MutableStateFlow<Favorite>(
        Favorite(emptySet())
    )
    private val favoritesSignal = ActionStateFlow<Favorite>()

    private val favoriteToggleState = ActionStateFlow<Boolean>()
    private val favoriteToggleFlow = favoriteToggleState.state.asStateFlow()
    private val adsState = ActionStateFlow<Boolean>()
    private val adsFlow = adsState.state.asStateFlow()
    private val ixmeTroChannel = MutableSharedFlow<String>()

    private val titleChannel: SharedFlow<String> = ixmeTroChannel.asSharedFlow()
    private val lineupsState = MutableStateFlow<List<ContentItem>>(emptyList())
    private var userTierState: Phase = LoadingPhase

    private val correlator: Correlator = Correlator()

    /**
     * Ott Home View Model initialized
     */
    init {
        collectUserTierChange()
        combineHomePageCalls()
        observeUiState(getSections())
        // The sections shown release the page, so a sign-in's blocking ends with the home's reload after it.
        getSections().onEach { if (it is ActionState.Success) isBlocking = false }.launchIn(viewModelScope)
        collectErrorState(getSections())
        favoriteEventRegistration.register(stringify()) { getFavorite() }
    }

    /**
     * Favorite ids are stored under this key, so the carousel flags and toggleFavorite must both
     * use it.
     */
    private fun getLineupItemKey(lineupItem: LineupItem): String {
        return errorKeyOf(lineupItem.url)
    }

    /**
     * Returns false when no lineup has been kept yet, so the first lineup never counts as a
     * change. Items are compared by key in order, and zip stops at the shorter list, so a lineup
     * that only grew or shrank at the end counts as unchanged.
     */
    private fun hasLineupChanged(ixmeTro: ContentItem.PersonalizedLineup): Boolean {
        var hasChanged = false
        lastIxmeTro?.let { last ->
            val isEqual = ixmeTro.items
                .zip(last.items)
                .all {
                    it.first.key == it.second.key
                }
            if (!isEqual) {
                hasChanged = true
            }
        }
        return hasChanged
    }

    /**
     * Prepares the state of my lineup
     *
     * @param ixmeTroUiState is the state of my lineup to be prepared
     * @return prepared personalized lineup
     */
    private fun prepareIxmeTro(
        ixmeTroUiState: ActionState<IxmeTro>
    ): ContentItem.PersonalizedLineup {
        var lineup = when (ixmeTroUiState) {
            is ActionState.Success -> {
                val data = ixmeTroUiState.data
                if (data.personalizedLineup.items.isNotEmpty()) {
                    data.personalizedLineup.copy(
                        ixmeTroState = DonePhase
                    ).also {
                        // This check must run before lastIxmeTro is replaced below, or the lineup
                        // would be compared with itself.
                        if (hasLineupChanged(it)) {
                            viewModelScope.launch {
                                it.key?.let { key -> ixmeTroChannel.emit(key) }
                            }
                        }
                        lastIxmeTro = it
                    }
                } else {
                    // An empty lineup is still kept as lastIxmeTro, so a later Loading state
                    // shows it rather than a factory state.
                    userTierState =
                        ReadyPhase.also { ixmeTroState -> lastIxmeTro = data.personalizedLineup }
                    IxmeTroFactory.createLineupState(userTierState)
                }
            }
            is ActionState.Loading -> lastIxmeTro ?: IxmeTroFactory.createLineupState(userTierState)
            is ActionState.Failure -> {
                val errorPhase = ErrorPhase
                val error = IxmeTroFactory.createLineupState(errorPhase)
                // Dropping the cached lineup makes the next Loading state show the factory state
                // built from ErrorPhase.
                userTierState = errorPhase
                lastIxmeTro = null
                error
            }
            else -> IxmeTroFactory.createLineupState(IdlePhase)
        }
        // Set after the when so every branch's result carries the title, including the cached
        // lineup, which is changed in place.
        lineup.title = resourceService.getString(StringIds.ixmeTroTitle)

        return lineup
    }

    private suspend fun updateHomePageCalls(
        section: ActionState<Section>,
        ixmeTro: ActionState<IxmeTro>,
        favorites: Favorite
    ) {
        // Until sections succeed, changes to my lineup or favorites are not published.
        if (section !is ActionState.Success) {
            return
        }
        val lineups = section.data.lineups.map {
            if (it is ContentItem.CarouselItem) it.copy(items = it.items.map { item -> item.copy() }) else it
        }

        val getString: (Int) -> String = { resourceService.getString(it) }
        // Only carousel items get their favorite flag from the saved favorites
        lineups.forEach { lineup ->
            when (lineup) {
                is ContentItem.CarouselItem -> {
                    lineup.contentItemsOf().forEach {
                        // Items are the copies made above, so the published ones keep their
                        // flags and a changed flag is emitted; each emission recomputes the flag
                        // from the whole favorites set, so removed favorites get cleared.
                        it.watched = favorites.favoriteIds.contains(getLineupItemKey(it))
                        it.progress = resolveStatusBadge(
                            it.availability,
                            it.airDate,
                            it.isPinned,
                            it.progress,
                            getString
                        )
                        it.note = it.formatTileLabel(getString)
                    }
                }
                is ContentItem.ContentItemContent -> lineup.contentItemsOf().forEach {
                    it.progress = resolveStatusBadge(
                        it.availability,
                        it.airDate,
                        it.isPinned,
                        it.progress,
                        getString
                    )
                    it.note = it.formatTileLabel(getString)
                }
                else -> { }
            }
        }
        // Ads are filtered before my lineup is inserted, so the personalized lineup never goes
        // through the filter.
        val filteredContent = filterAds.filterLineups(lineups)

        val preparedIxmeTro = prepareIxmeTro(ixmeTro)
        val resultList = insertIxmeTro(filteredContent, preparedIxmeTro)

        val bannerTypes = BannerAdsType.HOME
        // Assigned on each successful sections emission; reading adParameters before that throws
        // UninitializedPropertyAccessException.
        adParameters = getAdParams(bannerAdsType = bannerTypes, correlator = correlator)

        // Only publish the list when it differs from the current one
        if (lineupsState.value != resultList) {
            lineupsState.value = resultList
        }
    }

    private fun insertIxmeTro(
        lineups: List<ContentItem>,
        ixmeTro: ContentItem.PersonalizedLineup
    ): List<ContentItem> {
        val newList = lineups.toMutableList()
        // Position of my lineup comes from an integer resource
        val index = resourceService.getInteger(ResInteger.ixmeTroPosition)
        // The index must be non-negative. If it is not below the list size, my lineup is left out.
        // An existing personalized lineup at that spot is replaced; otherwise the rest shift down,
        // e.g. 5 lineups with index 2 give 6, with my lineup third.
        if (index < newList.size && newList[index] != ixmeTro) {
            if (newList[index] is ContentItem.PersonalizedLineup) {
                newList[index] = ixmeTro
            } else {
                newList.add(index, ixmeTro)
            }
        }

        return newList
    }

    private fun collectUserTierChange() {
        // Eagerly starts collecting at once in viewModelScope; the resulting StateFlow itself is
        // not kept.
        ottAuthenticationService.get().events.onEach {
            // On every user tier change the cached my lineup is dropped and the home data reloaded
            lastIxmeTro = null
            userTierState = LoadingPhase
            getHome()
            getIxmeTro()
            getFavorite()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, Tier.STANDARD)
    }

    /**
     * combine three Flow From Section, FavoritesState and IxmeTroState
     *
     */
    private fun combineHomePageCalls() {
        combine(
            getSections(),
            getIxmeTroState(),
            getFavorites()
        ) { section: ActionState<Section>,
            ixmeTro: ActionState<IxmeTro>,
            favorites: Favorite ->
            updateHomePageCalls(section, ixmeTro, favorites)
        }.launchIn(viewModelScope)
    }

    /**
     * request for favorites if the user is logged in, if not update favoritesState with empty Data
     */
    fun getFavorite() {
        viewModelScope.launch {
            if (isUserLoggedIn.isLoggedIn()) {
                async {
                    favoritesSignal.runWithEvents(
                        call = { favoriteService.fetchFavorites() }
                    ) { favoriteList ->
                        favoritesState.value = favoriteList
                        favoriteList
                    }
                }
            } else {
                // Logged-out users get an empty set, which clears every carousel favorite flag on
                // the next combine.
                favoritesState.value = Favorite(emptySet())
            }
        }
    }

    /**
     * Favorites State [StateFlow]
     *
     * @return set of Favorites state data
     */
    fun getFavorites(): StateFlow<Favorite> {
        return favoritesState.asStateFlow()
    }

    /**
     * get Home section Based on the repository scope fetch section
     */
    fun getHome() {
        viewModelScope.launch {
            async {
                sectionsState.run {
                    sectionRepository.fetchSection("home")
                }
            }
        }
    }

    /**
     * Section State [StateFlow]
     */
    fun getSections(): StateFlow<ActionState<Section>> {
        return sectionsState.state.asStateFlow()
    }

    /**
     * My LineUp State [StateFlow]
     *
     * @return My LineUp state data
     */
    fun getIxmeTroState(): StateFlow<ActionState<IxmeTro>> {
        return ixmeTroState.state.asStateFlow()
    }

    /**
     * get My Lineup Information
     *
     */
    fun getIxmeTro() {
        viewModelScope.launch {
            if (isUserLoggedIn.isLoggedIn()) {
                async {
                    ixmeTroState.run {
                        ixmeTroRepository.getIxmeTro()
                    }
                }
            } else {
                ixmeTroState.reset()
            }
        }
    }

    /**
     * State of removing a favorite [StateFlow]
     */
    fun getFavoriteToggleFlow(): StateFlow<ActionState<Boolean>> {
        return favoriteToggleFlow
    }

    /** The subscription page, from the personalized lineup's call to action. */
    fun navigateToPremium(clearBackStack: Boolean) =
        uriNavigationUseCase.navigateToUrl("/abonnement", clearBackStack)

    fun getUserTierService(): UserTierService {
        return userTierService
    }

    /** Marks the page as blocking (its nav bar stays hidden) and opens the sign-in, as a guest trying premium. */
    fun setBlocking() {
        isBlocking = true
        navigateToLogin(isTryPremiumGuest = true)
    }

    fun isSectionsLoading(): Boolean {
        // Also true after a failure or before any request, not only while loading.
        return sectionsState.state.value !is ActionState.Success
    }

    /**
     * toggle Favorite it can change the value of the [favoritesState]
     *
     * @param lineupItem model of LineupItem
     * @param callback [Unit] callback of Favorite toggle
     */
    fun toggleFavorite(lineupItem: LineupItem, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val action =
                favoriteService.toggleFavorite(lineupItem.watched, getLineupItemKey(lineupItem))
            showTitle = lineupItem.title
            val favorites = getFavorites().value.favoriteIds.toMutableSet()
            // A favorited item gets removed, any other item gets added
            if (lineupItem.watched) {
                // Removal reports on favoriteToggleState and addition on adsState; callback gets
                // the new favorite status.
                favoriteToggleState.runWithEvents(
                    call = { action },
                    mapper = { state ->
                        callback(false)
                        favorites.removeIf {
                            it == getLineupItemKey(lineupItem)
                        }
                        favoritesState.value = Favorite(favorites)
                        getIxmeTro()
                        state
                    }
                )
            } else {
                adsState.runWithEvents(
                    call = { action },
                    mapper = { state ->
                        callback(true)
                        favorites.add(getLineupItemKey(lineupItem))
                        favoritesState.value = Favorite(favorites)
                        getIxmeTro()
                        state
                    }
                )
            }
            // Both flows are reset after either branch, so each toggle starts from the reset
            // state.
            favoriteToggleState.reset()
            adsState.reset()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Must use the same key as the registration in init, or the callback stays registered.
        favoriteEventRegistration.unregister(stringify())
    }

    /**
     * State of adding a favorite [StateFlow]
     */
    fun getAdsFlow(): StateFlow<ActionState<Boolean>> {
        return adsFlow
    }

    fun getShowTitleChannel(): SharedFlow<String> {
        return titleChannel
    }

    fun getLineupsFlow(): StateFlow<List<ContentItem>> {
        return lineupsState.asStateFlow()
    }

    constructor(
        sectionRepository: SectionDataSource,
        ixmeTroRepository: IxmeTroRemote,
        isUserLoggedIn: IsLoggedIn,
        userTierService: UserTierService,
        ottAuthenticationService: Lazy<AccountManager2>,
        filterAds: LineupFilter,
        favoriteService: FavoriteService,
        favoriteEventRegistration: FavoriteEventRegistry,
        resourceService: ResourceProvider,
        buildConfigurationService: BuildConfigService,
        ppid: GetOttAdvertisingId
    ) : this(
        sectionRepository,
        ixmeTroRepository,
        isUserLoggedIn,
        userTierService,
        ottAuthenticationService,
        filterAds,
        favoriteService,
        favoriteEventRegistration
    ) {
        // These base properties are set only after the primary constructor and its init block have
        // run.
        super.resourceService = resourceService
        super.buildConfigurationService = buildConfigurationService
        super.ppid = ppid
    }
}
