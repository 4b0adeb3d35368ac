/*
 * Keeps a signed-in flag for an account screen and offers sign-out. On creation it reads the
 * current login status and registers an auth-state observer whose callback reads it again, so
 * isLoggedInFlow follows login changes made elsewhere. The same stringify() key is used to
 * unregister in onCleared. The Trackable service is stopped while this view model is alive and
 * started again when it is cleared.
 */
package tv.tou.android.authentication.viewmodels

import app.account.AccountProvider
import app.account.AccountTracker
import app.analytics7.Trackable
import androidx.lifecycle.viewModelScope
import auth2.AuthenticationLogoutReason
import app.ids.stringify
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ott.android.component.shared.viewmodels.OttBaseViewModel
import app.resources2.ResourceProvider
import app.authentication.IsLoggedIn

class OttAccountViewModel(
    private val resourcesService: ResourceProvider,
    private val authenticationRegistration: AccountTracker,
    private val authenticationService: AccountProvider,
    private val userLoginTrackerService: Trackable,
    private val isUserLoggedIn: IsLoggedIn
) : OttBaseViewModel() {

    var selectedPosition: Int? = null

    private val isLoggedInState = MutableStateFlow(false)
    val isLoggedInFlow: StateFlow<Boolean> = isLoggedInState.asStateFlow()

    init {
        checkUserLoggedIn()
        observeAuthenticationState()
    }

    private fun checkUserLoggedIn() {
        viewModelScope.launch {
            isLoggedInState.emit(isUserLoggedIn.isLoggedIn())
        }
    }

    private fun observeAuthenticationState() {
        userLoginTrackerService.stop()
        authenticationRegistration.observeAuthState(stringify()) { checkUserLoggedIn() }
    }

    fun logout() {
        viewModelScope.launch {
            authenticationService.awaitAccountManager()
                .logout(logoutType = AuthenticationLogoutReason.USER_LOGOUT)
                .onSuccess { isLoggedInState.emit(false) }

            // Checked after the logout call returns, so sign-out is tracked whenever the flag
            // reads false at that point, which includes every successful logout.
            if (!isLoggedInState.value) {
                pageTracking.fireSignOut()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        userLoginTrackerService.start()
        authenticationRegistration.unobserveAuthState(stringify())
    }
}
