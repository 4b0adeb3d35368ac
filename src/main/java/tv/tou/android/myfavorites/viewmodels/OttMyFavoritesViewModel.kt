/*
 * Loads the user's favorites, turns them into lineup UI state, removes single favorites and emits
 * UI events for the screen. Loading starts from account-manager events (signed-out users get a
 * reset state instead), from refresh calls, or from refreshIfStale, which checks lastFetchTime
 * against the last load result. Every new state goes through updateState, which also keeps the
 * isEmpty flag in step. A favorite-event registration keyed by this object's string form sets
 * lastFetchTime to zero so the next staleness check reloads, and onCleared removes it.
 * deviceConfig must be assigned before any load result is mapped.
 */
package tv.tou.android.myfavorites.viewmodels

import app.account.AccountManager2
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.content.model.Tier
import device.CurrentDeviceConfig
import device.isSamePath
import device.normalizePath
import app.browser.nullIfEmpty
import app.favorites.FavoriteEventRegistry
import favorites.FavoritesRepository
import app.ids.ObjectExtensions
import javax.inject.Provider
import kotlinx.coroutines.Job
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
import ui.favorites.model.MyFavorites
import myfavorites.MyFavoritesAction
import myfavorites.toLineupCards
import myfavorites.toLineupItemUiStates
import myfavorites.OttMyFavoritesUiState
import ott.android.component.shared.viewmodels.OttBaseViewModel
import ott.android.component.shared.views.lineup.LineupNavigator
import app.session2.UserStateProvider
import state.ActionState
import state.ActionStateFlow
import app.auth2.UserTierService

class OttMyFavoritesViewModel(
    private val myFavoritesRepository: UserStateProvider,
    private val favoritesRepository: FavoritesRepository,
    private val userTierService: UserTierService,
    private val ottAuthenticationService: Provider<AccountManager2>,
    private val favoriteEventRegistration: FavoriteEventRegistry,
    val lineupNavigator: LineupNavigator
) : OttBaseViewModel() {

    /**
     * Tracks the load action; shouldRefresh reads its current value to see whether the last load
     * succeeded.
     */
    private val myFavoritesResult = ActionStateFlow<OttMyFavoritesUiState>()
    val myFavoritesResultFlow: StateFlow<ActionState<OttMyFavoritesUiState>> =
        myFavoritesResult.state.asStateFlow()
    /**
     * Read in mapToUiState, so a load finishing before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceConfig: CurrentDeviceConfig
    private val removeResult = ActionStateFlow<Boolean>()
    /**
     * A default Channel has no buffer, so each send waits for a collector; sendUiEvent launches a
     * coroutine to do the send so callers never wait.
     */
    private val uiEventChannel = Channel<MyFavoritesAction>()
    val uiEvents: Flow<MyFavoritesAction> = uiEventChannel.receiveAsFlow()
    var uiState = OttMyFavoritesUiState()
        private set
    private val isEmpty = ObservableBoolean()
    /**
     * Zero means no fetch yet or an invalidated fetch, and always makes shouldRefresh return true.
     */
    private var lastFetchTime = 0L

    init {
        collectUserTierChanges()
        // The same stringify key must be passed to unregister in onCleared, or the registration is
        // never removed.
        favoriteEventRegistration.register(ObjectExtensions.stringify(this)) {
            lastFetchTime = 0L
        }
    }

    val userTier: Tier
        get() = userTierService.getTier()

    fun getIsEmpty(): ObservableBoolean = isEmpty

    fun onItemClick(itemUrl: String) {
        navigateToUrl(itemUrl)
    }

    /**
     * The mapper step removes the item from local state, which keeps the screen in step without
     * reloading the whole list.
     */
    fun removeMyFavorite(programUrl: String) {
        viewModelScope.launch {
            async {
                removeResult.runWithEvents(
                    call = {
                        favoritesRepository.removeFavorite(programUrl)
                    },
                    mapper = {
                        removeFavoriteByUrl(programUrl)
                        true
                    }
                )
            }
        }
    }

    fun refresh() {
        reloadMyFavorites()
    }

    fun setLastFetchTime(time: Long) {
        lastFetchTime = time
    }

    fun reloadMyFavorites() {
        loadMyFavorites()
    }

    override fun onCleared() {
        super.onCleared()
        favoriteEventRegistration.unregister(ObjectExtensions.stringify(this))
    }

    private fun emitProgramEvent(programUrl: String, title: String, index: Int) {
        sendUiEvent(MyFavoritesAction.RemoveMyFavoriteAtIndex(index, programUrl, title))
    }

    private fun removeFavoriteByUrl(programUrl: String) {
        val index = indexOfProgram(programUrl)
        // A negative index means the URL was not found or the list is empty; returning here avoids
        // an out-of-range removeAt.
        if (index < 0) return
        removeItemAt(index)
    }

    /**
     * Eager sharing in viewModelScope starts collecting at once and keeps collecting until the
     * view model is cleared, so each account event reloads or resets.
     */
    private fun collectUserTierChanges() {
        ottAuthenticationService.get().events
            .onEach {
                if (ottAuthenticationService.get().isAuthenticated)
                    loadMyFavorites()
                else {
                    resetState()
                }
            }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                Tier.STANDARD
            )
    }

    private fun loadMyFavorites() {
        viewModelScope.launch {
            myFavoritesResult.runWithEvents(
                call = {
                    myFavoritesRepository.loadUserState()
                },
                mapper = {
                    mapToUiState(it)
                }
            )
        }
    }

    private fun mapToUiState(myFavorites: MyFavorites): OttMyFavoritesUiState {
        // Stamped before building the state, so the 30-second window in shouldRefresh counts from
        // this mapping.
        lastFetchTime = getCurrentTimeMillis()
        val uiState = OttMyFavoritesUiState(
            lineupItemUiStates = myFavorites.toLineupItemUiStates(
                userTier = userTierService.getTier()
            ) { url: String, title: String, position: Int ->
                emitProgramEvent(normalizePath(url), title, position)
            },
            lineupCards = myFavorites.toLineupCards(
                userTier = userTierService.getTier(),
                deviceConfig = deviceConfig,
                favoriteCta = { url: String, title: String, position: Int ->
                    emitProgramEvent(normalizePath(url), title, position)
                }
            ),
            onItemClicked = { onItemClick(it) },
            userTier = userTierService.getTier()
        )
        updateState(uiState)
        return uiState
    }

    private fun removeItemAt(index: Int) {
        val currentState = uiState

        // The items and cards lists are treated as parallel: removing index 2 here also removes
        // index 2 from the cards, so both must come from the same favorites in the same order.
        val updatedLineupItems = currentState.lineupItemUiStates.toMutableList().apply {
            removeAt(index)
        }

        val updatedLineupCards = uiState.lineupCards.toMutableList().apply {
            removeAt(index)
        }

        updateState(
            currentState.copy(
                lineupItemUiStates = updatedLineupItems,
                lineupCards = updatedLineupCards
            )
        )
    }

    private fun indexOfProgram(programUrl: String): Int {
        val list = uiState.lineupItemUiStates.nullIfEmpty() ?: return -1
        // Matches by path through isSamePath rather than exact string equality, and only the first
        // match is returned.
        return list.indexOfFirst { item -> isSamePath(item.itemUrl.orEmpty(), programUrl) }
    }

    private fun updateState(myFavoritesUIState: OttMyFavoritesUiState) {
        uiState = myFavoritesUIState
        // Emptiness is judged only from the item list, not the cards.
        isEmpty.set(myFavoritesUIState.lineupItemUiStates.isEmpty())
    }

    private fun resetState() {
        updateState(OttMyFavoritesUiState())
    }

    private fun getCurrentTimeMillis(): Long =
        System.currentTimeMillis()

    private fun sendUiEvent(action: MyFavoritesAction): Job =
        viewModelScope.launch {
            uiEventChannel.send(action)
        }

    // Reload unless the last successful fetch is less than 30 seconds old.
    private fun shouldRefresh(): Boolean {
        val now = getCurrentTimeMillis()
        // Example: lastFetchTime 10,000 and now 35,000 give 25,000 ms, under 30,000, so a
        // successful state is kept without reloading.
        val timeSinceFetch = now - lastFetchTime
        val isSuccess = myFavoritesResult.state.value is ActionState.Success<*>

        // Any state other than Success, such as loading or an error, forces a reload whatever the
        // elapsed time.
        return !isSuccess || lastFetchTime == 0L || timeSinceFetch >= 30 * 1000L
    }

    fun refreshIfStale() {
        if (shouldRefresh()) {
            loadMyFavorites()
        }
    }
}
