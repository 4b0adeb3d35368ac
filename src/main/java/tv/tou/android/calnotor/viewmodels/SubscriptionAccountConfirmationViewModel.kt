/*
 * Backs an account confirmation screen by reading the user once at construction and handling the
 * continue, resend and change-email actions in viewModelScope. Outcomes go out as Signal values on
 * actionFlow and as text on messageFlow or errorFlow. Busy states are exposed on the
 * checkingConfirmation and resending state flows.
 */
package tv.tou.android.calnotor.viewmodels

import app.account.AccountProvider
import androidx.lifecycle.viewModelScope
import app.authentication.AuthenticatedUserProvider
import app.authentication.ResendConfirmationEmail
import app.browser.orFalse
import device.DeviceInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.models.Signal
import app.models.Status
import ott.android.component.shared.viewmodels.OttBaseViewModel
import app.resources2.ResourceProvider
import adobe.result.ApiResult
import app.resources3.StringIds

class SubscriptionAccountConfirmationViewModel(
    getUser: AuthenticatedUserProvider,
    private val authenticationServiceProvider: AccountProvider,
    private val resendConfirmationEmail: ResendConfirmationEmail,
    private val resourcesService: ResourceProvider
) : OttBaseViewModel() {
    private var isEmailChangeRequired = false
    private val checkingConfirmationState = MutableStateFlow(false)
    val checkingConfirmation = checkingConfirmationState.asStateFlow()
    val email = getUser.getUser()?.email.orEmpty()
    private val isUserVerified = getUser.getUser()?.isPremium.orFalse()
    /**
     * A null or blank display name counts as no account name, so onContinueClicked sends the user
     * to the name request unless an email change comes first.
     */
    private val hasAccountName = getUser.getUser()?.displayName?.let { !it.isBlank() } ?: false
    private val resendingState = MutableStateFlow(false)
    private val resendingFlow = resendingState.asStateFlow()
    /**
     * Each channel is unbuffered, so send suspends until a collector takes the value, and
     * receiveAsFlow gives each value to only one collector.
     */
    private val actionChannel = Channel<Signal>()
    val actionFlow = actionChannel.receiveAsFlow()
    private val messageChannel = Channel<String>()
    val messageFlow = messageChannel.receiveAsFlow()
    private val errorChannel = Channel<String>()
    val errorFlow = errorChannel.receiveAsFlow()

    val titleResId get() =
        if (isEmailChangeRequired) {
            StringIds.changeEmailTitle
        } else {
            StringIds.confirmEmailTitle
        }

    val isEmailChangeRequiredState get() = isEmailChangeRequired

    val isUserVerifiedState get() = isUserVerified

    val resending get() = resendingFlow

    /**
     * Shows the resending state instead of checking while it awaits the account manager and calls
     * deleteAccount. On success it sends Stop if the argument is true, the result value is true or
     * the device is supported, and otherwise sets checking back to true. On error it only posts
     * the failure message. Resending is cleared afterwards.
     */
    private suspend fun continueIfAccountIsConfirmed(isPremium: Boolean) {
        checkingConfirmationState.value = false
        resendingState.value = true

        val accountManager = authenticationServiceProvider.awaitAccountManager()
        when (val result = accountManager.deleteAccount()) {
            is ApiResult.Success -> {
                val wasDeleted = result.value
                if (isPremium || wasDeleted || DeviceInfo.instance.isSupported()) {
                    actionChannel.send(Signal.Stop)
                } else {
                    checkingConfirmationState.value = true
                }
            }

            is ApiResult.Error -> {
                result.error
                messageChannel.send(resourcesService.getString(StringIds.accountConfirmationCheckFailed))
            }
        }

        resendingState.value = false
    }

    fun requestChangeEmailAddress() {
        uriNavigationUseCase.navigate("SubscriptionAccountConfirmationChangeEmailAddressRequest")
    }

    /**
     * Only Status.Ready sends Pause, and any other status is ignored.
     */
    fun onChangeEmailAddressResult(result: Status) {
        if (result == Status.Ready) {
            viewModelScope.launch {
                actionChannel.send(Signal.Pause)
            }
        }
    }

    /**
     * The first matching case wins, in this order: an email change sends Start, a missing name
     * navigates to the name request, the Gem app runs the confirmation check, and anything else
     * sends Stop. For example, a named user outside the Gem app gets Stop at once.
     */
    fun onContinueClicked() {
        viewModelScope.launch {
            val isGem = DeviceInfo.instance.isGemApp()
            if (isEmailChangeRequiredState) {
                actionChannel.send(Signal.Start)
            } else if (!hasAccountName) {
                uriNavigationUseCase.navigate("AccountCompleteAccountNameRequest")
            } else if (isGem) {
                continueIfAccountIsConfirmed(isUserVerifiedState)
            } else {
                actionChannel.send(Signal.Stop)
            }
        }
    }

    fun onResendEmailClicked() {
        // This is set before the launch so the busy state shows at once, and the coroutine clears
        // it after sending either result.
        resendingState.value = true
        viewModelScope.launch {
            val result = resendConfirmationEmail()
            if (result) {
                messageChannel.send(resourcesService.getString(StringIds.confirmationEmailSent))
            } else {
                errorChannel.send(resourcesService.getString(StringIds.confirmationEmailNotSent))
            }

            resendingState.value = false
        }
    }
}
