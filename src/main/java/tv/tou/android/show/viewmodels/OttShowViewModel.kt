/*
 * Loads a show through a service kit picked by the program url, and turns the show, the user's
 * playback statuses and the favorite flag into header, tab, season and episode state flows for the
 * screen. fetchShow runs the load action, and when the show arrives refreshStatuses starts the
 * playback-status and favorite calls. A combine over those three results calls
 * handleShowPlaybackUpdate, which rebuilds the header and ends in applyShow. applyShow picks the
 * content tab, and updateSelectedContent then refreshes seasons and episodes. setProgramUrl has to
 * be called before loading, because every kit lookup reads programUrl.
 */
package tv.tou.android.show.viewmodels

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.mediarouter.app.MediaRouteButton
import app.access.TierAccessChecker
import state.ActionState
import state.ActionStateFlow
import appresources.StringResources
import app.cast.state.CastPlaybackGate
import cast.CastController
import appconfiguration.ApiConfigurationProvider
import app.content.model.ContentItem
import app.content.model.MediaSelection
import app.content.model.BadgeType
import app.content.model.ContentType
import app.content.model.MediaType2
import app.content.model.Tier
import app.lineup.mapping.emptyToNull
import app.favorites.FavoriteService
import dagger.Lazy
import app.account.AccountManager2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import extensions.toBadgeIcon
import app.model.BaseModel
import ott.android.component.shared.viewmodels.OttBaseViewModel
import ott.android.component.shared.views.lineup.LineupNavigator
import video.player.PlaybackContext2
import app.resources2.ResourceProvider
import adobe.result.Try
import app.review2.ReviewPromptGate
import app.content.Metadata
import app.content.Show
import app.content.ShowContentGroup
import app.content.ShowLineup
import app.content.ShowLineupItem
import app.show.ShowPlaybackApi
import app.show.ShowPlaybackController
import app.show.ShowPlaybackValidator
import app.show.ShowServiceKitPool
import showui.ContentTab
import showui.EpisodeReference
import ott.show.state.ViewData
import showui.SelectedEpisode
import ott.show.state.ShowUiState
import ott.show.state.TrailerInfo
import ott.show.state.ShowPageState
import app.signin.sheet.SignInSheetType
import device.DurationFormatter
import tv.tou.android.interactors.environment.models.SettingsConfiguration
import app.authentication.AuthenticatedUserProvider
import app.authentication.ResendConfirmationEmail
import app.auth2.UserTierService
import java.util.HashMap

/**
 * Each CastController method it overrides is forwarded to castRouterUiDelegate, so the screen can
 * use the view model as its cast controller.
 */
class OttShowViewModel(
    private val userTierService: UserTierService,
    private val getUser: AuthenticatedUserProvider,
    private val showServiceKitProvider: ShowServiceKitPool,
    private val castRouterUiDelegate: CastController,
    private val resourcesService: ResourceProvider,
    private val favoriteService: FavoriteService,
    private val lineupNavigator: LineupNavigator,
    private val autoPlayOverlayViewModel: CastPlaybackGate,
    private val ottAuthenticationService: Lazy<AccountManager2>,
    private val apiConfiguration: ApiConfigurationProvider<SettingsConfiguration>,
    private val resendConfirmationEmail: ResendConfirmationEmail,
    private val appReviewService: ReviewPromptGate
) : OttBaseViewModel(), CastController {

    /**
     * Only setBusy writes this; confirmMemberAccount holds it true while the resend call runs.
     */
    private val isBusy = MutableStateFlow(false)
    private val showLoading = isBusy.asStateFlow()
    /**
     * The program url keys every service kit lookup in getShowServiceKit, so it must be set with
     * setProgramUrl before fetchShow or any playback call.
     */
    private val programUrlInput = MutableStateFlow("")
    /**
     * Holds the media id passed to the last fetchShow, or an empty string when that id was null;
     * collectUserTierChange reloads the show with it.
     */
    private val showUrl = MutableStateFlow("")
    val showUrlUi: StateFlow<String> = showUrl.asStateFlow()
    /**
     * Only applyShow writes this, after a successful load has passed through
     * handleShowPlaybackUpdate. In the page-state flow below each % in the title is doubled so the
     * title survives the format call that fills %s: a title "100% Fun" gives "100%% Fun - %s",
     * which formats with "Season 2" to "100% Fun - Season 2".
     */
    private val showUi = MutableStateFlow<Show?>(null)
    private val showDetailUi = showUi.asStateFlow()
    // The loaded show's recommendations.
    val selectedContentState: StateFlow<ContentItem.ContentItemContent?> =
        showUi.map { it?.recommendations }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    // The loaded show's page: its season page titles are the show's title and the season.
    val showPageStateFlow: StateFlow<ShowPageState?> =
        showUi.map { show -> show?.let { ShowPageState("${it.title.replace("%", "%%")} - %s") } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Set from the show's contentType in applyShow; updateSeasons, updateEpisodes and
     * handleShowPlaybackUpdate branch on it.
     */
    private val showTypeState = MutableStateFlow<ContentType?>(null)
    /**
     * Wraps the show load: fetchShow runs it, and handleShowPlaybackUpdate does nothing until its
     * state is Success.
     */
    private val showPageAction = ActionStateFlow<Show>()
    val showPageActionModel: StateFlow<ActionState<Show>> = showPageAction.state.asStateFlow()
    private val isFavoriteState = MutableStateFlow(false)
    private val favoriteStatusAction = ActionStateFlow<Boolean>()
    private val removeFavoriteAction = ActionStateFlow<Boolean>()
    val removeFavoriteState: StateFlow<ActionState<Boolean>> = removeFavoriteAction.state.asStateFlow()
    private val addFavoriteAction = ActionStateFlow<Boolean>()
    val addFavoriteState: StateFlow<ActionState<Boolean>> = addFavoriteAction.state.asStateFlow()
    /**
     * Filled by refreshStatuses; it is one of the three inputs of the combine, so a new playback
     * status result rebuilds the header.
     */
    private val playbackStatusAction = ActionStateFlow<MediaSelection>()
    private val playbackStatusActionModel = playbackStatusAction.state.asStateFlow()

    private val contentTabsState = MutableStateFlow<List<ContentTab>>(emptyList())
    /**
     * Id of the content tab in view, which is the group's title; applyShow keeps it across reloads
     * when it is not empty.
     */
    private val selectedContentIdState = MutableStateFlow("")
    private val seasonTabsState = MutableStateFlow<List<ViewData>?>(null)
    private val selectedSeasonNumberState = MutableStateFlow<Int?>(null)
    private val episodeItemState = MutableStateFlow<List<ShowUiState.OttShowTabLineupItemUiState>>(emptyList())
    val episodesState: StateFlow<List<ShowUiState.OttShowTabLineupItemUiState>> = episodeItemState.asStateFlow()
    private val layoutStyleState = MutableStateFlow<ContentType?>(null)
    /**
     * Built by updateHeaderSelection from the status manager's selected item; null when nothing is
     * selected.
     */
    private val selectedEpisodeState = MutableStateFlow<SelectedEpisode?>(null)
    /**
     * Cached copy of the tier service value, refreshed as a side effect of each getCurrentUserTier
     * call.
     */
    private val userTierState = MutableStateFlow(Tier.STANDARD)

    val programUrl: StateFlow<String> = programUrlInput.asStateFlow()
    val contentTabs: StateFlow<List<ContentTab>> = contentTabsState.asStateFlow()
    private val selectedContentId = selectedContentIdState.asStateFlow()
    val seasonTabs: StateFlow<List<ViewData>?> = seasonTabsState.asStateFlow()
    val selectedSeasonNumber: StateFlow<Int?> = selectedSeasonNumberState.asStateFlow()
    val layoutStyle: StateFlow<ContentType?> = layoutStyleState.asStateFlow()
    val showType: StateFlow<ContentType?> = showTypeState.asStateFlow()
    val selectedEpisode: StateFlow<SelectedEpisode?> = selectedEpisodeState.asStateFlow()
    val userTier: StateFlow<Tier> = userTierState.asStateFlow()

    // UI events for the sign-in flow.
    private val signInEventChannel = Channel<SignInSheetType>()
    /**
     * The Channel has the default rendezvous capacity, so each send in signInClicked,
     * toggleFavorite or onItemClickedForPlayback suspends until the screen collects this flow.
     */
    val signInEvents: Flow<SignInSheetType> = signInEventChannel.receiveAsFlow()

    /**
     * Starts as EMPTY; isFavoriteChanged treats that value as no header shown yet.
     */
    private val highlightUi = MutableStateFlow(ShowUiState.HeaderState.EMPTY)
    val headerState: StateFlow<ShowUiState.HeaderState> = highlightUi.asStateFlow()

    // Season chosen by the user, per content id.
    private var selectedSeasons: HashMap<String, Int> = HashMap()
    var playbackStatusMap: HashMap<String, BaseModel> = HashMap()

    private val showLoginPageChannel = Channel<Boolean>()
    private val showLoginPage = showLoginPageChannel.receiveAsFlow()
    /**
     * Also a rendezvous channel: in collectUserTierChange the reload waits until a collector of
     * userTierChanges takes the new tier.
     */
    private val userTierChangeChannel = Channel<Tier>()
    val userTierChanges: Flow<Tier> = userTierChangeChannel.receiveAsFlow()

    /**
     * Set in applyShow; reading it before the first successful load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showTitle: String
    var seasonEpisodeCounts: Pair<String, Int>? = null

    /**
     * Both private collectors start here in viewModelScope; no show is loaded until fetchShow is
     * called, either by the screen or by a tier change.
     */
    init {
        collectUserTierChange()
        combineShowPageCalls()
        observeUiState(showPageActionModel)
        collectErrorState(showPageActionModel)
    }

    // Forwards every tier change and reloads the current show.
    private fun collectUserTierChange() {
        // stateIn with SharingStarted.Eagerly starts collecting the account events at once, and
        // the StateFlow it returns is not kept. A null tier is sent as STANDARD, then the show is
        // fetched again with the last media id, so tier-dependent flags are rebuilt.
        ottAuthenticationService.get().events
            .onEach { newTier ->
                userTierChangeChannel.send(newTier ?: Tier.STANDARD)
                fetchShow(showUrlUi.value)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, Tier.STANDARD)
    }

    private fun combineShowPageCalls() {
        // combine emits only once each input has a value; all three are StateFlows, so it fires at
        // once and on every change, and handleShowPlaybackUpdate drops every emission until the
        // show load succeeds.
        combine(
            showPageActionModel,
            playbackStatusActionModel,
            isFavorite(),
        ) { showResult: ActionState<Show>, playbackResult: ActionState<MediaSelection>, isFavorite: Boolean ->
            handleShowPlaybackUpdate(showResult, playbackResult, isFavorite)
        }.launchIn(viewModelScope)
    }

    fun onRetry() {
        getShowServiceKit().start()
        showServiceKitProvider.releaseShowService(programUrl.value, true)
    }

    fun onBackClicked() {
        appReviewService.isEligible()
    }

    /**
     * Lines are joined through withLineBreak, so only the second and later lines start after a
     * newline: a duration and a year give the duration label, a space and the duration, then a
     * newline, the year label, a space and the year. With no field present, the empty text goes
     * through emptyToNull.
     */
    fun getMetadataText(metadata: Metadata?): String? {
        if (metadata == null) return null
        var text = ""
        val duration = DurationFormatter.formatDuration(metadata.duration)
        if (duration != null) {
            text = resourcesService.getString(StringResources.durationLabel) + " " + duration
        }
        val productionYear = metadata.productionYear
        if (productionYear != null) {
            text = withLineBreak(text) + resourcesService.getString(StringResources.productionYearLabel) + " " + productionYear
        }
        val country = metadata.country
        if (country != null) {
            text = withLineBreak(text) + resourcesService.getString(StringResources.countryLabel) + " " + country
        }
        metadata.credits?.forEach { entry ->
            // Entries without title and value are skipped.
            if (!entry.title.isNullOrEmpty() || !entry.peoples.isNullOrEmpty()) {
                text = withLineBreak(text) + entry.title + " : " + entry.peoples
            }
        }
        return text.emptyToNull()
    }

    /**
     * Pads single digits: 3 gives "s03", 12 gives "s12".
     */
    fun getSeasonNumberText(seasonNumber: Int): String = if (seasonNumber < 10) "s0$seasonNumber" else "s$seasonNumber"

    fun setProgramUrl(programUrl: String) {
        programUrlInput.value = programUrl
    }

    fun navigateToRelativeUrl(url: String) {
        uriNavigationUseCase.navigateToUrl(url)
    }

    /**
     * True before any load, while loading and after a failed load, since only Success counts as
     * loaded.
     */
    fun isNotShowLoaded(): Boolean = showPageAction.state.value !is ActionState.Success

    fun getLineupNavigator(): LineupNavigator {
        return lineupNavigator
    }

    /**
     * This and the next two checks read the tier service afresh through getCurrentUserTier, which
     * also updates userTier.
     */
    fun isItemTierAccessible(itemTier: Tier): Boolean {
        return TierAccessChecker.isMemberAccessible(itemTier, getCurrentUserTier())
    }

    fun isItemTierPremium(itemTier: Tier): Boolean {
        return TierAccessChecker.isPremiumRestricted(itemTier, getCurrentUserTier())
    }

    /**
     * An episode also needs a media url; passing the tier check alone is not enough.
     */
    fun isEpisodeAccessible(item: ShowUiState.OttShowTabLineupItemUiState): Boolean {
        return TierAccessChecker.isTierAtLeast(item.tier, getCurrentUserTier()) && item.mediaUrl != null
    }

    /**
     * Requires both a resume point, set in updateHeaderSelection from getResumePoint, and a
     * playable selected episode.
     */
    fun hasSelectedContentPlayback(): Boolean {
        val resumePoint = selectedEpisodeState.value?.resumePoint
        return resumePoint != null && isSelectedEpisodePlayable()
    }

    fun signInClicked() {
        viewModelScope.launch {
            signInEventChannel.send(SignInSheetType.SIGN_IN)
        }
    }

    fun getResourcesService(): ResourceProvider {
        return this.resourcesService
    }

    /**
     * Only lineups with a season number become tabs; an unknown id gives an empty list.
     */
    fun getSeasons(id: String): List<ViewData> {
        return findContentById(id)?.showLineups?.toSeasonTabs() ?: emptyList()
    }

    /**
     * The service call is made once with the current favorite value. The branch reads that same
     * value again, which is unchanged because isFavoriteState only changes in the mapper. The
     * matching action then just wraps the response that was already received.
     */
    fun toggleFavorite() {
        // Sign-in is checked first: a signed-out user gets the favorite sign-in sheet and no
        // service call is made.
        viewModelScope.launch {
            if (!isUserSignedIn()) {
                signInEventChannel.send(SignInSheetType.SIGN_IN_FAVORITE)
                return@launch
            }

            val response = favoriteService.toggleFavorite(isFavorite().value, programUrl.value)
            if (isFavorite().value) {
                removeFavoriteAction.runWithEvents(
                    call = { response },
                    mapper = {
                        isFavoriteState.value = false
                        it
                    }
                )
            } else {
                addFavoriteAction.runWithEvents(
                    call = { response },
                    mapper = {
                        isFavoriteState.value = true
                        it
                    }
                )
            }

            removeFavoriteAction.reset()
            addFavoriteAction.reset()
        }
    }

    /**
     * Sends the account confirmation email again; the screen is busy until the call returns.
     */
    fun confirmMemberAccount() {
        viewModelScope.launch {
            setBusy(true)
            resendConfirmationEmail()
            setBusy(false)
        }
    }

    /**
     * True while the show is being fetched.
     */
    fun isLoading(): Boolean = showPageActionModel.value is ActionState.Loading

    /**
     * Opens the show's information page with the given arguments.
     */
    fun onShowInfoClicked(arguments: Bundle?) {
        arguments?.let { uriNavigationUseCase.showDetailsBundle(it) }
    }

    /**
     * Opens the show's "more" page with the given arguments.
     */
    fun onMoreClicked(arguments: Bundle?) {
        arguments?.let { uriNavigationUseCase.showDetailsBundle(it) }
    }

    fun setBusy(isBusy: Boolean) {
        this.isBusy.value = isBusy
    }

    /**
     * Finds the content group by title and the lineup by key. Progress is copied onto the whole
     * group first, so the returned items carry the current statuses. Returns null when no show is
     * loaded or either lookup fails.
     */
    fun findLineup(seasonTitle: String, seasonKey: String): ShowLineup? {
        val content = showUi.value?.content?.firstOrNull { it.title == seasonTitle } ?: return null
        applyPlaybackStatuses(content)
        return content.showLineups.firstOrNull { it.key == seasonKey }
    }

    /**
     * Same as findLineup but by content id, which is also the title; an unknown id yields an empty
     * list and applies no statuses.
     */
    fun getLineups(id: String): List<ShowLineup> {
        val content = findContentById(id)
        if (content != null) {
            applyPlaybackStatuses(content)
        }
        return content?.showLineups ?: emptyList()
    }

    override fun attachMediaRouteButton(mediaRouteButton: MediaRouteButton) {
        castRouterUiDelegate.attachMediaRouteButton(mediaRouteButton)
    }

    override fun unregisterListener() {
        castRouterUiDelegate.unregisterListener()
    }

    /**
     * Writes the service value into userTierState before returning it, so every caller, the item
     * mappers included, also refreshes the public userTier flow.
     */
    fun getCurrentUserTier(): Tier {
        userTierState.value = userTierService.getTier()
        return userTierState.value
    }

    fun getUserTierService(): UserTierService {
        return this.userTierService
    }

    override fun setCastingEnabled(isEnabled: Boolean) {
        castRouterUiDelegate.setCastingEnabled(isEnabled)
    }

    /**
     * Each call makes a new read-only view; all of them reflect isFavoriteState, which only the
     * favorite action mappers write.
     */
    fun isFavorite(): StateFlow<Boolean> = isFavoriteState.asStateFlow()

    override fun registerToCastDeviceStateChanges(onAnyState: () -> Unit) {
        castRouterUiDelegate.registerToCastDeviceStateChanges(onAnyState)
    }

    fun isSelectedContentLocked(): Boolean {
        val selectedUrl = selectedEpisodeState.value?.url ?: return false
        return getMediaStatusManager().isItemPlayable(selectedUrl)
    }

    fun navigateToLink(url: String) {
        uriNavigationUseCase.navigateToUrl(url, false)
    }

    fun navigateToHelp() {
        viewModelScope.launch {
            // The help url comes from the api configuration, which is read inside the coroutine
            // before navigating.
            val settings = apiConfiguration.get()
            navigateToUrl(settings.helpUrl)
        }
    }

    /**
     * Does nothing unless the status manager knows the url and the item has a media id; the item
     * is selected, with the auto-select reset flag passed on, before the playback decision. A
     * tryPlayback success holding false resets the cast playback gate, and a failure is ignored.
     */
    fun onItemClickedForPlayback(itemUrl: String, resetAutoSelect: Boolean = true) {
        val item = getMediaStatusManager().findItem(itemUrl) ?: return
        if (!item.hasMediaId) return
        getMediaStatusManager().selectItemWithReset(itemUrl, resetAutoSelect)

        val playbackContext = PlaybackContext2()
        viewModelScope.launch {
            when {
                getMediaStatusManager().isItemPlayable(itemUrl) -> {
                    when {
                        getMediaStatusManager().isItemAvailable(itemUrl) -> navigateToUrl("abonnement/extra")
                        else -> signInEventChannel.send(SignInSheetType.SIGN_IN)
                    }
                }

                else -> when (val result = getPlaybackController().tryPlayback(playbackContext)) {
                    is Try.Success -> if (!result.value) autoPlayOverlayViewModel.reset()
                    is Try.Failure -> Unit
                }
            }
        }
    }

    /**
     * The season is remembered under the current content id, so updateSeasons restores it when the
     * user comes back to that tab; the episode list is rebuilt at once.
     */
    fun selectSeason(season: Int) {
        selectedSeasonNumberState.value = season
        selectedSeasons[selectedContentIdState.value] = season
        updateEpisodes()
    }

    fun isSelectedEpisodePlayable(): Boolean {
        return selectedEpisodeState.value?.isPlayable ?: false
    }

    fun isSelectedContentPremium(): Boolean = selectedEpisodeState.value?.tier?.isPremium ?: false

    /**
     * A selected episode without a tier counts as STANDARD; it must be playable and pass the tier
     * check against the user's current tier, otherwise the result is false.
     */
    fun canPlaySelectedContent(): Boolean {
        if (isSelectedEpisodePlayable()) {
            val tier = selectedEpisodeState.value?.tier ?: Tier.STANDARD
            if (TierAccessChecker.isTierAtLeast(tier, getCurrentUserTier())) {
                return true
            }
        }
        return false
    }

    /**
     * Seasons must be updated before episodes, because updateEpisodes reads the season tabs and
     * the selected season that updateSeasons sets.
     */
    fun updateSelectedContent(id: String, updateSelectedSeason: Boolean = false) {
        selectedContentIdState.value = id
        updateSeasons(id, updateSelectedSeason)
        updateEpisodes()
    }

    /**
     * A null media id skips loadShowUrl and stores an empty showUrl, but the load still runs. The
     * mapper calls refreshStatuses with the new show before it is stored, so the status calls
     * start as soon as the show arrives rather than after applyShow.
     */
    fun fetchShow(mediaId: String?) {
        if (mediaId != null) {
            getShowServiceKit().loadShowUrl(mediaId)
        }
        showUrl.value = mediaId ?: ""
        viewModelScope.launch {
            launch {
                showPageAction.runWithEvents(
                    call = {
                        getMediaStatusManager().loadShowForTier(programUrl.value, mediaId, getCurrentUserTier())
                    },
                    mapper = { show: Show ->
                        refreshStatuses(show)
                        show
                    },
                )
            }
        }
    }

    /**
     * When there is no show, nothing is fetched.
     */
    fun refreshStatuses(receivedShow: Show? = null) {
        // Falls back to the stored show when none is passed. The playback and favorite calls run
        // in parallel; both feed the combine, one through playbackStatusActionModel and one
        // through isFavoriteState.
        val show = receivedShow ?: showDetailUi.value
        viewModelScope.launch {
            // Statuses are only fetched for signed-in users on a loaded show.
            if (isUserSignedIn() && show != null) {
                launch {
                    playbackStatusAction.run(
                        call = { getMediaStatusManager().loadShow(programUrl.value) }
                    )
                }
                launch {
                    favoriteStatusAction.runWithEvents(
                        call = { favoriteService.isFavorite(programUrl.value) },
                        mapper = {
                            isFavoriteState.value = it
                            it
                        },
                    )
                }
            }
        }
    }

    /**
     * Matches on the id extension, which is the title, so of two groups with the same title the
     * first is returned.
     */
    private fun findContentById(id: String): ShowContentGroup? {
        return showUi.value?.content?.firstOrNull {
            it.id == id
        }
    }

    /**
     * Returns every lineup of the selected content group; updateEpisodes then picks the season
     * from them.
     */
    private fun getSelectedSeasonEpisodes(): List<ShowLineup> {
        val seasonContent = findContentById(selectedContentIdState.value)
        return seasonContent?.showLineups ?: emptyList()
    }

    /**
     * Gives the selected number only when a season tab carries it; for show types without tabs, or
     * a number no tab has, it is null and updateEpisodes lists all lineups. Example: tabs 1 and 2
     * with 3 selected gives null.
     */
    private fun findSelectedSeasonNumber(): Int? {
        val seasonNumber = selectedSeasonNumberState.value
        val seasons = seasonTabsState.value
        return seasons?.firstOrNull { it.seasonNumber == seasonNumber }?.seasonNumber
    }

    // A content group has no id of its own: its title names it, as findLineup reads it.
    private val ShowContentGroup.id: String? get() = title

    /**
     * Adds a newline only after existing text, so the first line has none: "" stays "", "a"
     * becomes "a\n".
     */
    private fun withLineBreak(text: String): String = if (text.length > 0) text + "\n" else text

    /**
     * False when the group is missing; otherwise true when any item in any of its lineups has the
     * selected episode's url.
     */
    private fun containsSelectedEpisode(selectedContentId: String): Boolean {
        val items = findContentById(selectedContentId)?.showLineups?.flatMap { it.items }
        return items?.any { it.url == selectedEpisodeState.value?.url } ?: false
    }

    /**
     * The meta text comes from getMetadataText and the tier is read afresh;
     * playbackStatusPercentage starts null, and handleShowPlaybackUpdate fills it in once playback
     * statuses have loaded.
     */
    private fun Show.toHeaderState(isFavorite: Boolean, selectedEpisodeUrl: String): ShowUiState.HeaderState {
        return ShowUiState.HeaderState(
            image = this.backgroundImage?.url,
            badge = this.badge.toBadgeIcon(),
            logo = this.logoImage?.url,
            logoImageSize = this.logoImage?.imageSize,
            title = this.title,
            sponsors = this.sponsors,
            navigationFilters = this.navigationFilters,
            messages = this.messages,
            originalTitle = this.originalTitle,
            headerDescription = this.description,
            meta = getMetadataText(this.metadata),
            channelLogo = this.networkImage?.url,
            channelImageSize = this.networkImage?.imageSize,
            channelAltText = this.networkImage?.altText,
            externalWebSiteTitle = this.externalSite?.title,
            externalWebSiteUrl = this.externalSite?.url,
            mandatoryAdsForAllUsers = this.mandatoryAdsForAllUsers,
            userTier = getCurrentUserTier(),
            selectedUrl = selectedEpisodeUrl,
            playbackStatusPercentage = null,
            isFavorite = isFavorite,
            paidMessage = this.paidMessage,
        )
    }

    /**
     * The filter drops lineups without a season number, which keeps the !! below from throwing.
     */
    private fun List<ShowLineup>.toSeasonTabs(): List<ViewData> {
        return filter { it.seasonNumber != null }.map {
            ViewData(
                title = it.title,
                seasonNumber = it.seasonNumber!!,
                tier = it.tier
            )
        }
    }

    /**
     * A missing id or title becomes an empty string; applyShow has already dropped groups whose id
     * is empty.
     */
    private fun ShowContentGroup.toContentTab(): ContentTab = ContentTab(id ?: "", title ?: "")

    /**
     * hasMediaId needs both a non-blank media id and a duration. isMemberAccessible and
     * isAvailable use the passed tier, while userTier and isContentLocked query the tier service
     * again. trailerUrl is the item's own url, set only when the item is a trailer.
     */
    private fun ShowLineupItem.toEpisodeItem(userTier: Tier, percentage: Int?): ShowUiState.OttShowTabLineupItemUiState {
        val hasDuration = !mediaId.isNullOrBlank() && metadata?.duration != null
        val trailerUrl = url.takeIf { mediaType == MediaType2.TRAILER }
        val hasTrailer = trailerUrl != null
        return ShowUiState.OttShowTabLineupItemUiState(
            title = title,
            infoTitle = infoTitle,
            badge = badge.toBadgeIcon(),
            duration = DurationFormatter.formatDuration(metadata?.duration),
            rating = metadata?.rating,
            credits = metadata?.credits,
            description = description,
            meta = getMetadataText(metadata),
            externalUrl = externalSite?.url,
            itemUrl = url,
            imageCard = imageCard?.url,
            tier = tier,
            userTier = getCurrentUserTier(),
            shouldShowPremiumTag = tier.isPremium,
            isContentLocked = isItemTierPremium(tier),
            trailerUrl = trailerUrl,
            hasMediaId = hasDuration,
            hasTrailer = hasTrailer,
            isMemberAccessible = TierAccessChecker.isMemberAccessible(tier, userTier),
            playbackStatusPercentage = percentage,
            isAvailable = TierAccessChecker.isTierAtLeast(tier, userTier),
            expirationText = null,
            availabilityText = null,
            isLive = badge?.type == BadgeType.LIVE,
        )
    }

    /**
     * The standalone count includes the first group that applyShow leaves out, so a standalone
     * show with two groups lists the episodes of its one tab. Example: with seasons 1 and 2 and
     * season 2 selected, only the season 2 lineup's items are shown; with no matching season,
     * every lineup's items are flattened in order.
     */
    private fun updateEpisodes() {
        // A standalone show only lists episodes when it has more than one content group.
        val showsEpisodes = when (showTypeState.value) {
            ContentType.STANDALONE -> (showUi.value?.content?.size ?: 0) > 1
            else -> true
        }
        if (!showsEpisodes) {
            episodeItemState.value = emptyList()
            return
        }

        val selectedSeasonNumber = findSelectedSeasonNumber()
        val episodes = if (selectedSeasonNumber != null) {
            getSelectedSeasonEpisodes().firstOrNull { it.seasonNumber == selectedSeasonNumber }?.items ?: emptyList()
        } else {
            getSelectedSeasonEpisodes().flatMap { it.items }
        }

        // Progress is looked up per item in the current playback statuses, and is null when none
        // is known.
        episodeItemState.value = episodes.map { item ->
            val percentage = getPlaybackPercentage(item.url)
            item.toEpisodeItem(userTier.value, percentage)
        }
    }

    /**
     * Tabs are empty for NOSEASON, STANDALONE and PARTS. The season is only chosen again when none
     * is set or the caller asks for it: the season remembered for this id wins, then the selected
     * episode's season if this content holds that episode, then the first tab.
     */
    private fun updateSeasons(id: String, updateSelectedSeason: Boolean) {
        seasonTabsState.value = when (showTypeState.value) {
            ContentType.NOSEASON,
            ContentType.STANDALONE,
            ContentType.PARTS -> emptyList()

            else -> getSeasons(id)
        }

        if (selectedSeasonNumberState.value == null || updateSelectedSeason) {
            selectedSeasonNumberState.value = if (containsSelectedEpisode(id)) {
                selectedSeasons[id]
                    ?: selectedEpisodeState.value?.seasonNumber
                    ?: seasonTabsState.value?.firstOrNull()?.seasonNumber
            } else {
                selectedSeasons[id]
                    ?: seasonTabsState.value?.firstOrNull()?.seasonNumber
            }
        }
    }

    /**
     * Order matters: updateHeaderSelection runs first so the selected episode read next is
     * current, falling back to the show's selectedUrl. isFavoriteChanged compares against the
     * header still shown, before it is replaced.
     */
    private fun handleShowPlaybackUpdate(showResult: ActionState<Show>, playbackResult: ActionState<MediaSelection>, isFavorite: Boolean) {
        if (showResult !is ActionState.Success) return
        val show = showResult.data
        updateHeaderSelection()
        val selectedUrl = selectedEpisode.value?.url ?: show.selectedUrl
        val status = show.toHeaderState(isFavorite, selectedUrl)
        status.isFavoriteChanged = isFavoriteChanged(isFavorite)

        // Progress is only filled in once the playback status call has succeeded; for a standalone
        // show with playback in progress, the selected episode's subtitle becomes the in-progress
        // label.
        if (playbackResult is ActionState.Success) {
            status.playbackStatusPercentage = getPlaybackPercentage(selectedUrl)
            if (showTypeState.value == ContentType.STANDALONE && status.isPlaybackInProgress) {
                selectedEpisodeState.update {
                    it?.copy(subtitle = resourcesService.getString(StringResources.inProgressLabel))
                }
            }
        }

        if (highlightUi.value != status) {
            highlightUi.value = status
        }
        // The show is applied after the header on every emission, so tabs, seasons and episodes
        // are also rebuilt on each status or favorite change.
        applyShow(show)
    }

    private fun getPlaybackController(): ShowPlaybackValidator {
        return getShowServiceKit().lineupState
    }

    private fun getMediaStatusManager(): ShowPlaybackController {
        return getShowServiceKit().showService
    }

    /**
     * The kit is looked up in the pool by the current program url on every call; the two getters
     * above reach its parts through it.
     */
    private fun getShowServiceKit(): ShowPlaybackApi {
        return showServiceKitProvider.acquireKit(programUrl.value)
    }

    /**
     * Example: with the EMPTY header it is false; a shown header with isFavorite false and a new
     * value of true gives true.
     */
    private fun isFavoriteChanged(isFavorite: Boolean) =
        highlightUi.value != ShowUiState.HeaderState.EMPTY && highlightUi.value.isFavorite != isFavorite

    /**
     * Signed in means the authenticated user provider returns a user.
     */
    private fun isUserSignedIn(): Boolean = getUser.getUser() != null

    // Copies the known playback progress onto every item of the content.
    private fun applyPlaybackStatuses(content: ShowContentGroup) {
        // Items with no matching status keep their previous progress; each item scans the whole
        // status list.
        for (lineup in content.showLineups) {
            for (item in lineup.items) {
                val status = getMediaStatusManager().state.mediaPlaybackStatuses.firstOrNull { it.episodeUrl == item.url }
                if (status != null) {
                    item.progress = status.percentage
                }
            }
        }
    }

    // The known playback progress of the item with this url.
    private fun getPlaybackPercentage(url: String): Int? =
        getMediaStatusManager().state.mediaPlaybackStatuses.firstOrNull { it.episodeUrl == url }?.percentage

    /**
     * The status manager's title is used as an item url; a null or empty title, or a url the
     * manager does not know, gives null.
     */
    private fun getResumePoint(): EpisodeReference? {
        val selectedUrl = getMediaStatusManager().state.title ?: return null
        val url = selectedUrl.emptyToNull() ?: return null
        val item = getMediaStatusManager().findItem(url) ?: return null
        return EpisodeReference(item.url, item.infoTitle)
    }

    /**
     * When an item is selected, the cast playback gate is told whether the user's tier passes the
     * item's tier check; with no selected item the selected episode becomes null. The trailer
     * pairs the season trailer url with that item's call-to-action title, which is null if the url
     * is unknown.
     */
    private fun updateHeaderSelection() {
        val item = getMediaStatusManager().state.selectedItem
        if (item != null) {
            autoPlayOverlayViewModel.setCanPlay(TierAccessChecker.isTierAtLeast(item.tier, userTierService.getTier()))
        }
        selectedEpisodeState.value = item?.let {
            val resumePoint = getResumePoint()
            SelectedEpisode(
                url = it.url,
                tier = it.tier,
                subtitle = it.infoTitle,
                mediaId = it.mediaId,
                duration = it.metadata?.duration,
                rating = it.metadata?.rating,
                seasonNumber = getMediaStatusManager().state.selectedSeasonNumber,
                resumePoint = resumePoint,
                isPlayable = it.hasMediaId,
                userTier = getCurrentUserTier(),
                isNew = false,
                isLive = it.badge?.type == BadgeType.LIVE,
                description = it.description,
                airDate = it.metadata?.airDate,
                metadata = getMetadataText(it.metadata),
                trailer = getMediaStatusManager().state.selectedSeasonTrailerUrl?.let { url ->
                    TrailerInfo(url, getMediaStatusManager().findItem(url)?.callToActionTitle)
                },
                isPosterVisible = it.imageCard != null,
                isBackgroundVisible = showUi.value?.backgroundImage != null,
            )
        }
    }

    /**
     * Standalone example: groups A, B and C give tabs for B and C only. Groups with an empty id or
     * no lineups get no tab. The current content id is kept when it is set, else the first tab's
     * id is used, else an empty string.
     */
    private fun applyShow(show: Show) {
        showUi.value = show
        showTitle = show.title
        showTypeState.value = show.contentType
        // Null when the show has no requestedType.
        layoutStyleState.value = show.requestedType?.let(ContentType::findByName)

        // A standalone show leaves out its first content group.
        val contents = if (showTypeState.value == ContentType.STANDALONE) show.content.drop(1) else show.content
        val validContents = contents
            .filter { !it.id.isNullOrEmpty() }
            .filter { it.showLineups.isNotEmpty() }
        contentTabsState.value = validContents.map { it.toContentTab() }

        val contentId = selectedContentIdState.value.emptyToNull()
            ?: validContents.firstOrNull()?.id
            ?: ""
        updateSelectedContent(contentId)
    }
}
