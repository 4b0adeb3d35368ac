/*
 * Turns a restore click into a one-shot Dismiss effect that the screen collects from uiEffects; no
 * restore work is done here.
 */
package iap.restore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SubscriptionAlreadyPurchasedRestorePurchaseViewModel : ViewModel() {

    sealed interface UiEffect {
        object Dismiss : UiEffect
    }

    sealed interface UiAction {
        object RestoreClicked : UiAction
    }

    /**
     * A rendezvous channel: each send waits for a collector, and each effect reaches only one
     * collector.
     */
    private val uiEffectChannel = Channel<UiEffect>()
    val uiEffects = uiEffectChannel.receiveAsFlow()

    fun onUiAction(uiAction: UiAction) {
        when (uiAction) {
            UiAction.RestoreClicked -> sendUiEffect(UiEffect.Dismiss)
        }
    }

    private fun sendUiEffect(uiEffect: UiEffect) {
        // Sending in viewModelScope keeps onUiAction from blocking and cancels pending sends when
        // the ViewModel is cleared.
        viewModelScope.launch {
            uiEffectChannel.send(uiEffect)
        }
    }
}
