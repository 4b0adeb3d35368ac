/*
 * Exposes the signed-in user's profile and premium status to an account-confirmation screen. All
 * of it is read once at construction, so it stays fixed for the life of the view model. Two click
 * handlers drive the flow. One logs the user out; the other confirms a subscribed account or, for
 * other users, asks for a name or tries to delete the account and routes by the result. Outcomes
 * go out as Toggle values on a channel the screen collects, and the loading state flow marks work
 * in progress.
 */
package tv.tou.android.calnotor.viewmodels

import app.account.AccountProvider
import androidx.lifecycle.viewModelScope
import auth2.AuthenticationLogoutReason
import auth2.User2
import app.content.model.Tier
import drawables.DrawableIds2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import membership.UserMembershipStatus
import app.models.Toggle
import ott.android.component.shared.viewmodels.OttBaseViewModel
import app.resources2.ResourceProvider
import adobe.result.ApiResult
import app.authentication.AuthenticatedUserProvider
import app.resources3.StringIds
import ui.toast.Toaster

class SubscriptionConnectedAccountViewModel(
    getUser: AuthenticatedUserProvider,
    userMembershipStatusService: UserMembershipStatus,
    authenticationServiceProvider: AccountProvider,
    private val resourcesService: ResourceProvider,
    private val toastService: Toaster,
) : OttBaseViewModel() {

    private val authenticationService: AccountProvider = authenticationServiceProvider
    /**
     * Read once; a null user makes isSignedIn false and every profile field below null.
     */
    private val user: User2? = getUser.getUser()

    val userId: String? = user?.photoUrl
    val userEmail: String? = user?.email
    val userName: String? = user?.displayName
    val isSignedIn: Boolean = user != null

    /**
     * The tier is sampled only at construction, so all the premium flags below share one value and
     * a later tier change is not reflected.
     */
    private val isPremium: Boolean = userMembershipStatusService.tier == Tier.PREMIUM
    val isNotPremium: Boolean = !isPremium
    val isPremiumUser: Boolean = isPremium
    val isPremiumAccount: Boolean = isPremium
    val isSubscribed: Boolean = isPremium
    /**
     * Premium users get premiumAccountMessage; every other user gets standardAccount.
     */
    val messageResId: Int = if (isPremium) StringIds.premiumAccountMessage else DrawableIds2.standardAccount

    /**
     * Backing state for loading; only this class writes to it.
     */
    private val loadingMutable = MutableStateFlow(false)
    val loading = loadingMutable.asStateFlow()

    /**
     * Channel() with no arguments is a rendezvous channel, so each send suspends until the screen
     * collects it, and receiveAsFlow hands each value to a single collector.
     */
    private val accountConfirmationChannel = Channel<Toggle>()
    val accountConfirmationFlow = accountConfirmationChannel.receiveAsFlow()

    fun onAccountChangeContinueClicked() {
        loadingMutable.value = true
        // Logout runs in its own coroutine, so the toast and the Manual toggle below are issued
        // without waiting for it to finish.
        viewModelScope.launch {
            val accountManager = authenticationService.awaitAccountManager()
            accountManager.logout(AuthenticationLogoutReason.USER_LOGOUT)
        }
        toastService.show("You have been logged out")
        viewModelScope.launch {
            accountConfirmationChannel.send(Toggle.Manual)
        }
    }

    fun onContinueClicked() {
        viewModelScope.launch {
            // Subscribed users skip the name check and deletion and get Toggle.Off.
            if (isSubscribed) {
                accountConfirmationChannel.send(Toggle.Off)
            } else {
                val userName = userName
                // A null or whitespace-only name routes to the name-request screen instead of
                // deleting the account.
                if (userName == null || userName.isBlank()) {
                    uriNavigationUseCase.navigate("SubscriptionConnectedAccountCompleteNameRequest")
                } else {
                    loadingMutable.value = true
                    val accountManager = authenticationService.awaitAccountManager()
                    val deleteAccountRequest = accountManager.deleteAccount()
                    // Loading is cleared before branching, so both the success and error paths
                    // leave it false.
                    loadingMutable.value = false
                    when (deleteAccountRequest) {
                        is ApiResult.Success -> {
                            // The Boolean payload picks the outcome: true sends Toggle.On, and
                            // false routes to the confirmation request.
                            if (deleteAccountRequest.value) {
                                accountConfirmationChannel.send(Toggle.On)
                            } else {
                                uriNavigationUseCase.navigate("SubscriptionConnectedAccountConfirmationRequest")
                            }
                        }
                        is ApiResult.Error -> {
                            val errorDetails = deleteAccountRequest.error
                            // The failure is shown as a generic localized toast, and its error
                            // details are not displayed.
                            toastService.show(resourcesService.getString(StringIds.connectedAccountError))
                        }
                    }
                }
            }
        }
    }

}
