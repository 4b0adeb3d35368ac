/*
 * Drives a "my views" list screen by loading a config through the repository into an action state
 * and turning it into lineup items and cards for the current tier, while keeping an empty flag in
 * step with the items. Loads start on account events when authenticated, on refresh, or from
 * refreshIfStale once the last successful load is over 30 seconds old or its time has been zeroed.
 * Playback updates and program clicks zero that time so the next staleness check reloads. Removing
 * a program loads it by URL and then drops the matching row from both lists; a failed removal
 * sends a Reset action through a one-shot channel.
 */
package tv.tou.android.myviews.viewmodels

import dagger.Lazy
import app.account.AccountManager2
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.auth2.UserTierService
import app.browser.nullIfEmpty
import app.config2.ConfigRepository
import config.ConfigData
import app.content.model.Tier
import device.CurrentDeviceConfig
import device.isSamePath
import device.normalizePath
import app.ids.stringify
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.myviews.MyViewsAction
import app.myviews.MyViewsUiState
import app.myviews.toLineupCards
import app.myviews.toUiStates
import ott.android.component.shared.viewmodels.OttBaseViewModel
import ott.android.component.shared.views.lineup.LineupNavigator
import state.ActionState
import state.ActionStateFlow
import app.updates.KeyedUpdateRegistry

class OttMyViewsViewModel(
	private val myViewsRepository: ConfigRepository,
	private val userTierService: UserTierService,
	private val ottAuthenticationService: Lazy<AccountManager2>,
	private val playbackStatusEventRegistration: KeyedUpdateRegistry,
	val lineupNavigator: LineupNavigator
) : OttBaseViewModel() {
	/**
	 * Zero means no load is recorded, and shouldRefresh treats it as always stale.
	 */
	private var lastFetchTimeMillis: Long = 0L
	private val myViewsStateHolder = ActionStateFlow<MyViewsUiState>()
	val myViewsStateFlow: StateFlow<ActionState<MyViewsUiState>> = myViewsStateHolder.state.asStateFlow()
	private val removeMyViewStateHolder = ActionStateFlow<Unit>()
	private val removeMyViewStateFlow: StateFlow<ActionState<Unit>> = removeMyViewStateHolder.state.asStateFlow()
	/**
	 * A default Channel is rendezvous, so each send suspends until a collector takes it, and each
	 * action reaches one collector only.
	 */
	private val uiEventChannel = Channel<MyViewsAction>()
	val uiEventFlow: Flow<MyViewsAction> = uiEventChannel.receiveAsFlow()
	var uiState: MyViewsUiState = MyViewsUiState()
		private set
	val emptyState = ObservableBoolean()
	/**
	 * Read by toLineupCards inside buildUiState, so it must be set before any load completes, or
	 * access throws.
	 */
	lateinit var deviceConfig: CurrentDeviceConfig

	init {
		collectUserTierChange()
		collectRemoveMyViewState()
		// Keyed by this instance's stringified identity, the same key onCleared unregisters.
		playbackStatusEventRegistration.register(uniqueKey = this.stringify()) {
			setLastFetchTime(0L)
		}
	}

	val tier: Tier get() = userTierService.getTier()

	fun onProgramClicked(itemUrl: String) {
		lastFetchTimeMillis = 0
		navigateToUrl(url = itemUrl)
	}

	fun removeMyView(programUrl: String) {
		viewModelScope.launch {
			async {
				// The trailing block ignores the loaded value and only removes the row locally by
				// URL.
				removeMyViewStateHolder.runWithEvents(call = { myViewsRepository.loadProgram(programUrl) }) {
					removeProgramByUrl(programUrl)
				}
			}
		}
	}

	fun refresh() = refreshMyViews()

	fun setLastFetchTime(timeMillis: Long) {
		lastFetchTimeMillis = timeMillis
	}

	fun refreshIfStale() {
		if (shouldRefresh()) {
			fetchMyViews()
		}
	}

	override fun onCleared() {
		super.onCleared()
		playbackStatusEventRegistration.unregister(uniqueKey = this.stringify())
	}

	private fun refreshMyViews() = fetchMyViews()

	private fun sendProgramSelectedEvent(programUrl: String, title: String, index: Int) =
		sendMyViewsUiEvent(MyViewsAction.RemoveMyViewAtIndex(index, programUrl, title))

	private fun sendEmptyStateEvent() = sendMyViewsUiEvent(MyViewsAction.Reset)

	private fun removeProgramByUrl(programUrl: String) {
		// An unknown URL gives -1 and returns quietly, so a repeated or late removal leaves the
		// lists untouched.
		val index = indexOfProgram(programUrl).takeIf { it >= 0 } ?: return
		removeItemAt(index)
	}

	private fun buildUiState(myViews: ConfigData): MyViewsUiState {
		// The window starts when results are built, not when the request was sent.
		lastFetchTimeMillis = currentTimeMillis()
		val lineupItemUiStates = myViews.toUiStates(
			userTierService.getTier()
		) { programUrl, title, index ->
			sendProgramSelectedEvent(normalizePath(programUrl), title, index)
		}
		val lineupCards = myViews.toLineupCards(userTierService.getTier(), deviceConfig) {
			programUrl, title, index ->
			sendProgramSelectedEvent(normalizePath(programUrl), title, index)
		}
		val myViewsUiState = MyViewsUiState(
			lineupItemUiStates = lineupItemUiStates,
			lineupCards = lineupCards,
			onItemClicked = ::onProgramClicked,
			userTier = userTierService.getTier()
		)
		updateUiState(myViewsUiState)
		return myViewsUiState
	}

	private fun removeItemAt(index: Int) {
		val currentUiState = uiState
		// The same index is removed from both lists, which assumes they stay parallel and of equal
		// length.
		updateUiState(
			currentUiState.copy(
				lineupItemUiStates = currentUiState.lineupItemUiStates.toMutableList().apply { removeAt(index) },
				lineupCards = uiState.lineupCards.toMutableList().apply { removeAt(index) },
			)
		)
	}

	private fun resetUiState() {
		updateUiState(MyViewsUiState())
	}

	private fun sendMyViewsUiEvent(action: MyViewsAction) = viewModelScope.launch { uiEventChannel.send(action) }

	// Refetch unless the last successful load is recent enough
	private fun shouldRefresh(): Boolean {
		val elapsed = currentTimeMillis() - lastFetchTimeMillis
		// Example: last load at 100_000 and Success state; at 125_000 elapsed is 25_000, so no
		// refetch; at 130_000 it reaches the window and refetches.
		return myViewsStateHolder.state.value !is ActionState.Success ||
			lastFetchTimeMillis == 0L ||
			elapsed >= CLIENT_FETCH_WINDOW_MILLIS
	}

	private fun updateUiState(myViewsUiState: MyViewsUiState) {
		uiState = myViewsUiState
		// The flag follows only the item list, not the cards.
		emptyState.set(myViewsUiState.lineupItemUiStates.isEmpty())
	}

	private fun collectRemoveMyViewState() {
		// Eager stateIn starts collecting in viewModelScope at once; its initial value is never
		// read.
		removeMyViewStateFlow
			.onEach { programs ->
				if (programs is ActionState.Failure) {
					sendEmptyStateEvent()
				}
			}.stateIn(viewModelScope, SharingStarted.Eagerly, Tier.STANDARD)
	}

	private fun collectUserTierChange() {
		ottAuthenticationService.get().events.onEach {
			// Each account event rechecks authentication, so signing out clears the list rather
			// than fetching.
			if (ottAuthenticationService.get().isAuthenticated) {
				fetchMyViews()
			} else {
				resetUiState()
			}
		}.stateIn(viewModelScope, SharingStarted.Eagerly, Tier.STANDARD)
	}

	private fun fetchMyViews() {
		viewModelScope.launch {
			myViewsStateHolder.runWithEvents(call = { myViewsRepository.loadConfig() }) { loadedState ->
				buildUiState(loadedState)
			}
		}
	}

	/**
	 * A null itemUrl is compared as an empty string.
	 */
	private fun indexOfProgram(programUrl: String): Int = uiState.lineupItemUiStates
		.nullIfEmpty()
		?.indexOfFirst { isSamePath(it.itemUrl ?: "", programUrl) }
		?: -1

	private fun currentTimeMillis(): Long = System.currentTimeMillis()

	private companion object {
		// Thirty seconds within which a successful load is reused.
		private const val CLIENT_FETCH_WINDOW_MILLIS = 30_000L
	}
}
