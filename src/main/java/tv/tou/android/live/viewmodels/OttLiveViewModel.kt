/*
 * Loads the live lineup through LiveService, rebuilds it as a list of LineupItemUIState for the
 * screen, and sends scroll actions to the screen through a channel. Each load runs inside
 * liveActionState.runWithEvents. Every successful result passes through onLiveReceived, which
 * records the time, rebuilds the lineup and scrolls to the top. Account events also rebuild the
 * lineup, but only while the live state is Success. refreshIfNeeded reloads when the data is too
 * old, when the next scheduled air date has passed, or when the last load did not succeed. Card
 * actions either play content, scroll the list or open the upsell path, depending on tier checks.
 */
package tv.tou.android.live.viewmodels

import androidx.lifecycle.viewModelScope
import androidx.mediarouter.app.MediaRouteButton
import app.access.TierAccessChecker
import app.account.AccountManager2
import app.ads.lineup.BannerAdsPolicy
import app.auth2.UserTierService
import app.cast.state.CastPlaybackGate
import app.content.model.EventType
import app.content.model.Tier
import app.feed.ChannelCardCta
import app.feed.LineupItemUIState
import app.feed.ScrollToLiveStreamAction
import app.feed.addAdItem
import app.feed.addCtaItem
import app.feed.addNetworkSelectorItem
import app.feed.addScheduleItems
import app.feed.addTagItems
import app.feed.addUpsellItem
import app.feed.mapping.FeedItemMapper
import app.live.Live
import app.live.LiveFeed
import app.live.LiveLineupItem
import app.live.playback.LiveService
import cast.CastController
import device.DeviceInfo
import javax.inject.Provider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import live.feeds.LiveFeedLookup
import livevideo.VideoLiveContentService
import ott.android.component.shared.viewmodels.OttBaseViewModel
import state.ActionState
import state.ActionStateFlow
import tv.tou.android.interactors.ads.models.BannerAdsType
import tv.tou.android.interactors.ads.models.Correlator

/**
 * All CastController members are forwarded to castRouterUiDelegate, so the screen can use this
 * view model for cast controls.
 */
class OttLiveViewModel(
    private val liveService: LiveService,
    private val userTierService: UserTierService,
    private val castRouterUiDelegate: CastController,
    private val shouldShowBannerAds: BannerAdsPolicy,
    private val autoPlayOverlayViewModel: CastPlaybackGate,
    private val ottAuthenticationService: Provider<AccountManager2>,
    private val videoLiveContentService: VideoLiveContentService
) : OttBaseViewModel(), CastController by castRouterUiDelegate {
    /**
     * Holds the loading state and the events for Live; shouldRefresh and updateUserTier read its
     * state.
     */
    private val liveActionState = ActionStateFlow<Live>()
    private val liveState = liveActionState.state.asStateFlow()
    private val liveEvents = liveActionState.events.asSharedFlow()
    private val lineupState = MutableStateFlow<List<LineupItemUIState>>(emptyList())
    private val lineupUiState: StateFlow<List<LineupItemUIState>> = lineupState.asStateFlow()
    /**
     * A value of 0 means no Live has been received yet, which turns off the age-based refresh.
     */
    private var lastLiveReceivedAt: Long = 0
    /**
     * Is 0 when there is no next schedule item, which turns off the schedule-based refresh.
     */
    private var nextScheduleMillis: Long = 0
    /**
     * A default Channel has no buffer, so send suspends until the screen collects it; this is why
     * sendLiveUIEvents launches a coroutine. Through receiveAsFlow, each action reaches only one
     * collector.
     */
    private val uiEventChannel = Channel<ScrollToLiveStreamAction>()
    private val uiEventFlow = uiEventChannel.receiveAsFlow()

    /**
     * The same Correlator instance is passed to every ad item built by updateLiveUIStates.
     */
    private val correlator = Correlator()

    /**
     * Sign-in and schedule actions only scroll the list. Watch-now plays the tile directly, and a
     * card tap goes through the tier checks in handleLineupItemClick.
     */
    private val channelCardCta = ChannelCardCta(
        signInCta = { sendLiveUIEvents(ScrollToLiveStreamAction.ScrollToNext) },
        tryPremiumCta = { navigateToUrl(APP_EXTRA_NAVIGATION) },
        watchNowCta = {
            videoLiveContentService.playLiveContent(FeedItemMapper.toTileModel(it))
        },
        programScheduleCta = { sendLiveUIEvents(ScrollToLiveStreamAction.ScrollToEnd) },
        cardCta = { handleLineupItemClick(FeedItemMapper.toLiveEntity(it)) }
    )

    private fun isAccessible(item: LiveLineupItem): Boolean {
        return TierAccessChecker.isTierAtLeast(item.tier, userTierService.getTier())
    }

    private fun handleLineupItemClick(item: LiveLineupItem) {
        // Live events always skip this branch and go to playWithTierCheck. Other locked items
        // scroll to the next card if they are member-accessible, open the extra subscription path
        // if they are premium-restricted, and otherwise do nothing.
        if(!isAccessible(item) && item.feedType != EventType.LIVE_EVENT){
            if(TierAccessChecker.isMemberAccessible(item.tier, userTierService.getTier())){
                sendLiveUIEvents(ScrollToLiveStreamAction.ScrollToNext)
            } else if(TierAccessChecker.isPremiumRestricted(item.tier, userTierService.getTier())) {
                navigateToUrl(APP_EXTRA_NAVIGATION)
            }
            return
        } else {
            videoLiveContentService.playWithTierCheck(item)
        }
    }

    /**
     * Starts listening to account events first, then observes liveState for UI and error handling.
     */
    init {
        collectUserTierChange()
        observeUiState(liveState)
        collectErrorState(liveState)
    }

    /**
     * Returns the same Live, so the mapper stores it unchanged. The time is recorded before the
     * rebuild starts, and the scroll to top is sent only after the new lineup has been set.
     */
    private fun onLiveReceived(live: Live) = live.also {
        lastLiveReceivedAt = now()
        viewModelScope.launch {
            updateLiveUIStates()
            scrollToTop()
        }
    }

    private fun sendLiveUIEvents(action: ScrollToLiveStreamAction) = viewModelScope.launch {
        uiEventChannel.send(action)
    }

    /**
     * Refreshes when any one of the three conditions holds. The final condition also covers any
     * state other than Success.
     */
    private fun shouldRefresh(): Boolean {
        // LIVE_LIMIT is in minutes
        val shouldRefreshByAge = lastLiveReceivedAt != 0L &&
                (now() - lastLiveReceivedAt) >= LIVE_LIMIT * 60 * 1000

        // Uses a strict comparison, so the refresh starts only after the scheduled air date has
        // passed.
        val shouldRefreshByScheduledTime = nextScheduleMillis != 0L &&
                ((now() - nextScheduleMillis) > 0)

        val shouldRefreshIfLiveStateInError = liveState.value !is ActionState.Success

        // With LIVE_LIMIT set to 10, data received at time t is old enough to refresh from t +
        // 600000 ms onward.
        return when {
            shouldRefreshByAge -> true
            shouldRefreshByScheduledTime -> true
            shouldRefreshIfLiveStateInError -> true
            else -> false
        }
    }

    /**
     * The order of the add calls sets the lineup order, and findLiveIndex depends on these
     * positions.
     */
    private suspend fun updateLiveUIStates(){
        val uiStatesList = mutableListOf<LineupItemUIState>()
        uiStatesList.addUpsellItem()
        uiStatesList.addNetworkSelectorItem(
            liveService = liveService,
            networkSelectorCta = { sendLiveUIEvents(ScrollToLiveStreamAction.ScrollToNow) }
        )
        uiStatesList.addCtaItem(
            liveService = liveService,
            userTier = userTierService.getTier(),
            cta = channelCardCta
        )
        uiStatesList.addScheduleItems(
            liveService = liveService,
            userTier = userTierService.getTier(),
            cta = channelCardCta
        )
        uiStatesList.addTagItems(
            liveService = liveService,
            userTier = userTierService.getTier(),
            cta = channelCardCta
        )

        // The ad item is added last, and only when the policy allows banner ads.
        if (shouldShowBannerAds.shouldShowBannerAds()) {
            uiStatesList.addAdItem(
                getAdParams(BannerAdsType.LIVE, correlator = correlator)
            )
        }
        lineupState.value = uiStatesList
        // Records when the next scheduled item airs. This is 0 when there is no current item, no
        // next schedule item or no air date.
        nextScheduleMillis = liveService.currentItem?.nextScheduleItem?.airDate?.toEpochMilli() ?: 0
    }

    /**
     * Before the first successful load, tier changes do not rebuild anything; the next load uses
     * the tier that is current at that time.
     */
    private fun updateUserTier() {
        if (liveState.value is ActionState.Success) {
            viewModelScope.launch { updateLiveUIStates() }
        }
    }

    /**
     * stateIn with Eagerly starts collecting right away in viewModelScope. The returned StateFlow
     * and its initial value are never read; it only keeps onEach running.
     */
    private fun collectUserTierChange() {
        ottAuthenticationService.get().events
            .onEach { updateUserTier() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, Tier.STANDARD)
    }

    /**
     * A null regionId loads the initial data; otherwise the given region is loaded.
     */
    private fun fetchLive(regionId : Int? = null) {
        viewModelScope.launch {
            liveActionState.runWithEvents(
                call = {
                    regionId?.let {
                        liveService.loadRegion(it)
                    } ?: liveService.loadInitialData()

                },
                mapper = ::onLiveReceived
            )
        }
    }

    private fun scrollToTop() = sendLiveUIEvents(ScrollToLiveStreamAction.ScrollToTop)

    /**
     * Matches the item by comparing each live card's mapped entity for equality. Returns -1 if
     * nothing matches. On Android the index is shifted back by 2, so a match at index 5 gives 3.
     */
    private fun findLiveIndex(item: LiveLineupItem): Int {
        val found = lineupUiState.value
            .filterIsInstance<LineupItemUIState.LiveLinearUIState>()
            .firstOrNull { state ->
                state.liveLinear?.let(FeedItemMapper::toLiveEntity) == item
            } ?: return -1

        val index = lineupUiState.value.indexOf(found)
        return if (DeviceInfo.instance.isAndroid()) index - 2 else index
    }

    private fun now(): Long = System.currentTimeMillis()

    val uiEvents: Flow<ScrollToLiveStreamAction> get() = uiEventFlow
    val statesObservable get() = lineupUiState
    /**
     * Passes an empty string when there is no current item or it has no url.
     */
    val liveId: Int? get() = LiveFeedLookup.parseLiveId(liveService.currentItem?.url ?: "")
    val userTier: Tier get() = userTierService.getTier()
    val liveStates: StateFlow<ActionState<Live>> get() = liveState
    val availableFeeds: List<LiveFeed> get() = liveService.availableChannels

    /**
     * Feed 0 does not trigger ScrollToStart. If the item is in the lineup but its card cannot be
     * found, the method returns without playing and without calling setCanPlay. Otherwise,
     * playback starts only when autoplay is set and the item is accessible.
     */
    fun onFeedSelected(autoplay: Boolean, feedId: Int) {
        liveService.getFeed(feedId)?.let { item ->
            if (feedId != 0) sendLiveUIEvents(ScrollToLiveStreamAction.ScrollToStart)
            if (liveService.containsItem(item)) {
                findLiveIndex(item).takeIf { it != -1 }?.let {
                    sendLiveUIEvents(ScrollToLiveStreamAction.ScrollToLiveStreamPosition(it))
                } ?: return
            }
            val isAccessible = isAccessible(item)
            if (autoplay && isAccessible) videoLiveContentService.playLineupItem(item)
            autoPlayOverlayViewModel.setCanPlay(isAccessible)
        }
    }

    fun refreshIfNeeded() {
        if (shouldRefresh()) fetchLive()
    }

    /**
     * Resets isBlocking before loading the chosen region.
     */
    fun selectRegion(regionId: Int){
        isBlocking = false
        fetchLive(regionId)
    }

    /**
     * Reloads through liveService.refresh without checking shouldRefresh, and handles the result
     * with the same onLiveReceived mapper.
     */
    fun onForceRefresh() {
        viewModelScope.launch {
            liveActionState.runWithEvents(
                call = {
                    liveService.refresh()
                },
                mapper = ::onLiveReceived
            )
        }
    }

    companion object {
        /**
         * The age limit, in minutes, that shouldRefresh checks against lastLiveReceivedAt.
         */
        private const val LIVE_LIMIT = 10
        private const val APP_EXTRA_NAVIGATION = "abonnement/extra"
    }
}
