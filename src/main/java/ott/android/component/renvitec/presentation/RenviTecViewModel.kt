/*
 * Holds the wall's screen state and turns user actions and account tier events into one-shot
 * RenviTecEvent values for the fragment. resolveMode sets the state once, and nothing in this
 * class changes it afterwards. Events are sent from viewModelScope coroutines, so callers never
 * suspend.
 */
package ott.android.component.renvitec.presentation

import dagger.Lazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountManager2
import app.content.model.Tier
import app.playback4.PlaybackModeResolver
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import settings2.AppSettings

class RenviTecViewModel(
    private val preferences: AppSettings,
    private val ottAuthenticationService: Lazy<AccountManager2>,
    private val getRenviTecData: PlaybackModeResolver
) : ViewModel() {

    private val uiStateFlow = MutableStateFlow(getRenviTecData.resolveMode())
    /**
     * This is a rendezvous Channel, so each send waits for the collector, and an event raised
     * while the fragment is stopped is held rather than dropped.
     */
    private val uiEffectChannel = Channel<RenviTecEvent>()
    val uiEffects = uiEffectChannel.receiveAsFlow()
    val uiState = uiStateFlow.asStateFlow()

    init {

        collectUserTierChange()
    }

    fun processUiAction(uiAction: RenviTecAction) {

        val event = when(uiAction) {
            RenviTecAction.Dismiss -> RenviTecEvent.Closed
            RenviTecAction.Retry -> RenviTecEvent.Failed
            RenviTecAction.SignIn -> RenviTecEvent.Clicked
        }

        sendUiEffect(event)
    }

    // Any change of the user's tier closes the sign-in wall.
    private fun collectUserTierChange() {
        // Eagerly starts collecting at once and keeps going until viewModelScope ends. The
        // STANDARD initial value never passes through onEach.
        ottAuthenticationService.get()
            .events
            .onEach { tier ->
                sendUiEffect(RenviTecEvent.Shown)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, Tier.STANDARD)
    }

    private fun sendUiEffect(event: RenviTecEvent) {
        viewModelScope.launch {
            uiEffectChannel.send(event)
        }
    }

    fun markRenviTecSeen() {
        // The fragment calls this on every onViewCreated, and repeat calls just write true again.
        preferences.hasRenviTecShown.setValue(true)

    }

}
