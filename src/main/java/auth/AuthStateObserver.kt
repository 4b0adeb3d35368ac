/*
 * Registers a callback under a string id for authentication state changes, and the state passed to
 * it may be null.
 */
package auth

import com.syvetro.fx.api.login.models.AuthenticationState

interface AuthStateObserver {
    fun observeAuthState(uniqueId: String, authStateChanged: (AuthenticationState?) -> Unit)
    fun unobserveAuthState(uniqueId: String)
}
