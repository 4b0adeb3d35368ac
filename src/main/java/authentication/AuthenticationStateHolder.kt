/*
 * Keeps the latest authentication state, which is null until first set, and passes each update to
 * listeners keyed by a unique id. onLogout stores LOGGED_IN itself, while clearSession subscribes
 * to the account service and forwards every other state, so each state value reaches the holder by
 * only one of the two routes.
 */
package authentication

import app.account.AuthSession
import app.account.StateSource
import app.ids.stringify
import com.syvetro.fx.api.login.models.AuthenticationState
import listeners.ListenerRegistry

/**
 * Holds the current [AuthenticationState] and notifies registered listeners when it changes.
 */
class AuthenticationStateHolder(
    private val userAccountServiceProvider: StateSource
) : AuthSession {

    private var authenticationState: AuthenticationState? = null
    private val stateListeners = ListenerRegistry<AuthenticationState?>()

    override fun onLogout() {
        val newState = AuthenticationState.LOGGED_IN
        // Notifies only on a real change, so repeated calls do not notify listeners again.
        if (authenticationState != newState) {
            authenticationState = newState
            stateListeners.notifyListeners(newState)
        }
    }

    override fun getAuthenticationState() = authenticationState

    override fun clearSession() {
        // Forward every state except LOGGED_IN coming from the user account service
        userAccountServiceProvider.get().observeAuthState(stringify()) { state ->
            if (state != AuthenticationState.LOGGED_IN) {
                // Unlike onLogout, this route notifies even when the incoming state equals the
                // stored one.
                authenticationState = state
                stateListeners.notifyListeners(state)
            }
        }
    }

    override fun observeAuthState(uniqueId: String, authStateChanged: (AuthenticationState?) -> Unit) {
        stateListeners.addListener(uniqueId, authStateChanged)
    }

    override fun unobserveAuthState(uniqueId: String) {
        stateListeners.removeListener(uniqueId)
    }
}
