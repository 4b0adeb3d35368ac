/*
 * Implements UserSessionStore over an AccountTracker, with observers keyed by a unique id.
 */
package app.auth2

import app.account.AccountTracker
import session.UserSessionStore

class AuthStateBridge(
    private val authenticationRegistration: AccountTracker
) : UserSessionStore {

    override fun clearAuthentication(uniqueId: String) {
        authenticationRegistration.unobserveAuthState(uniqueId)
    }

    override fun observeAuthenticationState(uniqueId: String, onStateChanged: (Boolean) -> Unit) {
        // A null state counts as logged out, so the callback always gets a Boolean.
        authenticationRegistration.observeAuthState(uniqueId) { state ->
            onStateChanged(state?.isLoggedIn == true)
        }
    }
}
