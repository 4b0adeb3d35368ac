/*
 * Auth-state observer that also exposes the current AuthenticationState and session-clearing
 * hooks.
 */
package app.account

import auth.AuthStateObserver
import com.syvetro.fx.api.login.models.AuthenticationState

interface AuthStateHolder : AuthStateObserver {
    val authenticationState: AuthenticationState
    fun clearSession()
    fun onLogout()
}
