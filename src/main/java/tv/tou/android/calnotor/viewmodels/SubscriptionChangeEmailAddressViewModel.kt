/*
 * Exposes the signed-in user's email, account name and a premium flag, all read once when the view
 * model is built, and turns two clicks into one-shot events. The continue click raises the loading
 * flag, logs out through the account manager and then sends Status.Ready on backFlow. The back
 * click sends Unit on continueFlow. Both event streams are rendezvous channels read through
 * receiveAsFlow, so each value goes to a single collector and every send suspends until something
 * collects it.
 */
package tv.tou.android.calnotor.viewmodels

import app.account.AccountProvider
import androidx.lifecycle.viewModelScope
import appconfiguration.ApiConfigurationProvider
import auth2.AuthenticationLogoutReason
import app.authentication.AuthenticatedUserProvider
import app.content.model.Tier
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import membership.UserMembershipStatus
import ott.android.component.shared.viewmodels.OttBaseViewModel
import app.models.Status
import tv.tou.android.interactors.environment.models.SettingsConfiguration

class SubscriptionChangeEmailAddressViewModel(
    getUser: AuthenticatedUserProvider,
    userMembershipStatusService: UserMembershipStatus,
    private val apiConfiguration: ApiConfigurationProvider<SettingsConfiguration>,
    private val authenticationServiceProvider: AccountProvider
) : OttBaseViewModel() {

    private val user = getUser.getUser()
    val userId = user?.photoUrl
    /**
     * Falls back to an empty string when no user is signed in, so email is never null, unlike
     * accountName.
     */
    val email = user?.email ?: ""
    val accountName = user?.displayName

    /**
     * The tier is read once at construction, so a membership change afterwards does not update
     * either flag.
     */
    private val isPremiumMember = userMembershipStatusService.tier == Tier.PREMIUM
    val isNotPremiumMember = !isPremiumMember

    private val continueEvents: Channel<Unit> = Channel()
    val continueFlow: Flow<Unit> = continueEvents.receiveAsFlow()

    private val isLoading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = isLoading.asStateFlow()

    private val backEvents: Channel<Status> = Channel()
    val backFlow: Flow<Status> = backEvents.receiveAsFlow()

    fun onAccountChangeContinueClicked() {
        isLoading.value = true
        viewModelScope.launch {
            authenticationServiceProvider
                .awaitAccountManager()
                .logout(logoutType = AuthenticationLogoutReason.USER_LOGOUT)
            // Sent only after logout returns; if logout throws, no event is sent.
            backEvents.send(Status.Ready)
        }
    }

    fun onBackClicked() {
        viewModelScope.launch {
            continueEvents.send(Unit)
        }
    }

}
