/*
 * Drives a success screen shown after subscribing. On creation it fetches the current user once
 * through the account manager, and every title, label and flag the screen shows is derived from
 * that one nullable user value. Loading is true from construction until that fetch finishes, and
 * again while a confirmation email is being resent. One-shot events (close, error snackbar,
 * success snackbar) go through default-capacity channels exposed as flows, so each send suspends
 * until a collector takes it.
 */
package tv.tou.android.calnotor.viewmodels

import androidx.lifecycle.viewModelScope
import app.account.AccountProvider
import app.authentication.ResendConfirmationEmail
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ott.android.component.shared.viewmodels.OttBaseViewModel
import app.core.CoreServiceImpl
import adobe.result.ApiResult
import app.resources3.StringIds
import auth2.User2

class SubscriptionSuccessViewModel(
    private val authenticationServiceProvider: AccountProvider,
    private val resendConfirmationEmail: ResendConfirmationEmail,
    private val resourcesService: CoreServiceImpl
) : OttBaseViewModel() {

    private val loadingState = MutableStateFlow(true)

    /**
     * Both onCloseClick and onContinueClick send here, so the screen cannot tell the two apart.
     */
    private val closeEventRaised = Channel<Unit>()
    val closeScreen = closeEventRaised.receiveAsFlow()

    private val displaySnackbarState = Channel<String>()
    val displaySnackbar = displaySnackbarState.receiveAsFlow()

    private val snackbarSuccess = Channel<String>()
    val showSnackbarSuccess = snackbarSuccess.receiveAsFlow()

    private val subscriptionInfoFlow = MutableStateFlow<User2?>(null)
    /**
     * A null user (not loaded yet, or the fetch failed) gets the same title as a verified user;
     * only a loaded, unverified user gets the unverified title. The initial value is an empty
     * string until the first mapping runs.
     */
    private val statusMessageFlow = subscriptionInfoFlow.map {
        if (it == null || it.isEmailVerified) {
            resourcesService.getString(StringIds.subscription_success_title)
        } else {
            resourcesService.getString(StringIds.subscription_success_title_unverified)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    /**
     * True only for a loaded user whose email is unverified; the enabled and plan-flag flows below
     * compute exactly the same predicate.
     */
    private val subscriptionActiveLabelFlow = subscriptionInfoFlow.map { it != null && !it.isEmailVerified }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    private val subscriptionIdLabelFlow = subscriptionInfoFlow.map {
        // Falls back to an empty string while no user is loaded.
        it?.email ?: ""
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    private val subscriptionEnabledLabelFlow = subscriptionInfoFlow.map { it != null && !it.isEmailVerified }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    private val subscriptionPlanFlagFlow = subscriptionInfoFlow.map { it != null && !it.isEmailVerified }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    private val buttonLabelFlow = subscriptionInfoFlow.map {
        if (it == null || it.isEmailVerified) {
            resourcesService.getString(StringIds.subscription_success_button)
        } else {
            resourcesService.getString(StringIds.subscription_success_button_unverified)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    val isLoading = loadingState.asStateFlow()
    val subscriptionTitle: StateFlow<String> = statusMessageFlow
    val subscriptionActive: StateFlow<Boolean> = subscriptionActiveLabelFlow
    val subscriptionId: StateFlow<String> = subscriptionIdLabelFlow
    val subscriptionEnabled: StateFlow<Boolean> = subscriptionEnabledLabelFlow
    val subscriptionFlag: StateFlow<Boolean> = subscriptionPlanFlagFlow
    val buttonLabel = buttonLabelFlow

    init {
        loadingState.value = true
        viewModelScope.launch {
            val authenticationService = authenticationServiceProvider.awaitAccountManager()
            // On an error the user value stays null, so the screen keeps the verified wording and
            // also shows the load-error snackbar.
            when (val result = authenticationService.fetchUser()) {
                is ApiResult.Success -> {
                    subscriptionInfoFlow.value = result.value
                    // The page-loaded tracking event fires only after a successful fetch.
                    pageTracking.fireLoadedAccount()
                }
                is ApiResult.Error -> displaySnackbarState.send(resourcesService.getString(StringIds.subscription_success_load_error))
            }
        }.invokeOnCompletion {
            // The completion handler runs on success, error or cancellation, so loading is always
            // cleared once the fetch coroutine ends.
            loadingState.value = false
        }
    }

    fun navigateBack() {
        uriNavigationUseCase.navigateBack(finish = true)
    }

    fun onCloseClick() {
        viewModelScope.launch { closeEventRaised.send(Unit) }
    }

    fun onContinueClick() {
        viewModelScope.launch { closeEventRaised.send(Unit) }
    }

    fun onResendEmailClicked() {
        // Loading is set before the coroutine starts, so the UI shows it at once. It is cleared on
        // completion in the same way as the initial fetch.
        loadingState.value = true
        viewModelScope.launch {
            val result = resendConfirmationEmail()
            // A true result goes to the success channel and a false one to the shared error
            // channel, so the UI collects the two outcomes separately.
            if (result) {
                snackbarSuccess.send(resourcesService.getString(StringIds.resend_email_success))
            } else {
                displaySnackbarState.send(resourcesService.getString(StringIds.resend_email_error))
            }
        }.invokeOnCompletion {
            loadingState.value = false
        }
    }
}
