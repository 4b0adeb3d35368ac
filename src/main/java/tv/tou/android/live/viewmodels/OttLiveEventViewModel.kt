/*
 * Drives a live-event screen by loading an event by id, building lineup card states from it,
 * tracking its air status and auto-playing it once it is live. getLiveEvent loads through
 * liveService inside liveEventState, then refreshLiveEvent reads liveService.event, and
 * applyLiveEvent updates the refresh time, air status, lineup and playback in that order. Events
 * starting soon are re-checked every second through checkAirDate. Account events cause a refresh
 * only after a load has succeeded. UI actions go out through a channel exposed as a flow.
 */
package tv.tou.android.live.viewmodels

import app.access.TierAccessChecker
import androidx.lifecycle.viewModelScope
import app.account.AccountManager2
import device.DeviceInfo
import app.feed.BroadcastState
import app.feed.ChannelCardCta
import app.feed.LiveEventAction
import app.feed.LiveEventUIState
import app.feed.appendLiveEventStates
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.live.playback.LiveService
import app.live.LiveEvent
import livevideo.VideoLiveContentService
import ott.android.component.shared.viewmodels.OttBaseViewModel
import ott.android.component.shared.views.lineup.LineupNavigator
import state.ActionState
import state.ActionStateFlow
import app.content.model.Tier
import timeformat.classifyTime
import app.auth2.UserTierService
import java.time.Instant

class OttLiveEventViewModel(
    private val liveService: LiveService,
    val userTierService: UserTierService,
    private val ottAuthenticationService: Provider<AccountManager2>,
    private val videoLiveContentService: VideoLiveContentService,
    val lineupNavigator: LineupNavigator
) : OttBaseViewModel() {

    private val liveEventState = ActionStateFlow<LiveEvent>()
    val liveEventFlow = liveEventState.state.asStateFlow()
    private val lineupItemsState = MutableStateFlow<List<LiveEventUIState>>(emptyList())
    val lineupItemsFlow = lineupItemsState.asStateFlow()

    private val airStatusState = MutableStateFlow<BroadcastState>(
        BroadcastState.Unknown(Instant.EPOCH)
    )
    private val airStatusFlow = airStatusState.asStateFlow()

    private val uiEvents = Channel<LiveEventAction>()
    val uiEventsFlow = uiEvents.receiveAsFlow()

    private val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()

    /**
     * Zero means no refresh yet, which shouldRefresh treats as due.
     */
    private var lastRefreshTime: Long = 0
    private val liveEventData = liveEventState.events.asSharedFlow()
    companion object {}

    /**
     * Card callbacks: tryPremiumCta navigates, and every other callback sends a UI event.
     */
    private val lineupActions = ChannelCardCta(
        signInCta = { sendUiEvent(LiveEventAction.Play) },
        tryPremiumCta = { navigateToUrl("abonnement/extra") },
        shareCta = { sendUiEvent(LiveEventAction.ShareLiveEvent(it)) },
        closeCta = { sendUiEvent(LiveEventAction.Dismiss) }
    )

    /**
     * Reads liveService.event at click time, so nothing plays if no event is held then.
     */
    private val onWatchAction: () -> Unit = {
        liveService.event?.let { live ->
            videoLiveContentService.playLineupItem(live.event)
        }
    }

    init {
        collectUserTierChange()
        collectErrorState(liveEventFlow)
    }

    private fun now(): Long = System.currentTimeMillis()

    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the event.
     * Launching keeps callers from blocking, and receiveAsFlow hands each event to only one
     * collector.
     */
    private fun sendUiEvent(event: LiveEventAction): Job =
        viewModelScope.launch { uiEvents.send(event) }

    private fun showLoading() {
        loadingState.value = true
    }

    private fun hideLoading() {
        loadingState.value = false
    }

    /**
     * Skips account-driven refreshes until the first load has succeeded.
     */
    private fun refreshIfLoaded() {
        if (liveEventFlow.value !is ActionState.Success) return
        refreshLiveEvent()
    }

    /**
     * The StateFlow returned by stateIn is discarded. It serves only to start collection in
     * viewModelScope, and its Tier.STANDARD initial value is never read.
     */
    private fun collectUserTierChange() {
        // Collected eagerly for the whole lifetime of the view model
        ottAuthenticationService.get().events
            .onEach { refreshIfLoaded() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, Tier.STANDARD)
    }

    private fun refreshLiveEvent() {
        val live = liveService.event
        // With no event held yet, the screen shows loading instead of clearing its state.
        if (live != null) applyLiveEvent(live) else showLoading()
    }

    private fun applyLiveEvent(live: LiveEvent) {
        lastRefreshTime = now()
        updateAirStatus(live.event.airDate)
        updateLineup(live)
        playIfEligible(live)
    }

    private fun updateAirStatus(airDate: Instant?) {
        val status = classifyTime(airDate)
        airStatusState.value = status
        // StartingToday always schedules a re-check, and StartingTomorrow does so only within 24
        // hours. Each re-check calls refreshLiveEvent, which reaches this method again, so polling
        // continues once a second until the status leaves these cases.
        when (status) {
            is BroadcastState.StartingToday -> checkAirDate()
            is BroadcastState.StartingTomorrow ->
                if (status.within24Hours) checkAirDate()
            else -> Unit
        }
    }

    private fun updateLineup(live: LiveEvent) {
        // Recomputed here so the items below use the current status.
        airStatusState.value = classifyTime(live.event.airDate)
        val items = arrayListOf<LiveEventUIState>()
        items.appendLiveEventStates(
            live, userTierService.getTier(),
            lineupActions, onWatchAction, airStatusFlow.value, resourceService
        )
        lineupItemsState.value = items
    }

    private fun checkAirDate() {
        viewModelScope.launch {
            delay(1_000L)
            refreshLiveEvent()
        }
    }

    private fun playIfEligible(live: LiveEvent) {
        // Auto-play needs all three: live now, an Android device, and a tier allowed for the event.
        if (airStatusFlow.value !is BroadcastState.LiveNow) return
        if (!DeviceInfo.isAndroid()) return
        // Compares the event's tier with the user's current tier through TierAccessChecker.
        if (!TierAccessChecker.isTierAtLeast(live.event.tier, userTierService.getTier())) return
        videoLiveContentService.playLineupItem(live.event)
    }

    fun openUrl(url: String) {
        lineupNavigator.navigateToUrl(url)
    }

    fun shouldRefresh(): Boolean {
        // Example in a Success state: if the last refresh was at 10,000 ms, now 39,999 gives
        // 29,999 and returns false, while now 40,000 gives 30,000 and returns true.
        return (liveEventState.state.value !is ActionState.Success) || (lastRefreshTime == 0L) || (now() - lastRefreshTime) >= (30 * 1_000)
    }

    fun getLiveEvent(id: Int) {
        // Loading is cleared first, and refreshLiveEvent may set it again if liveService still
        // holds no event.
        hideLoading()
        viewModelScope.launch {
            // The second lambda refreshes from liveService.event rather than from its argument,
            // then passes the argument through unchanged.
            liveEventState.runWithEvents({ liveService.loadEvent(id) }, {
                refreshLiveEvent()
                it
            })
        }
    }
}
