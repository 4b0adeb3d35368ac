package app.authentication

import app.account.AuthSession
import com.syvetro.fx.api.login.models.AuthenticationState

/**
 * Gets whether a given user is logged in.
 */
class IsLoggedIn internal constructor(private val authenticationStateService: AuthSession) {

    /**
     * Gets whether a given user is logged in.
     *
     * @return `true` if the user is logged in, otherwise `false`.
     */
    fun isLoggedIn(): Boolean {
        // Only LOGGED_IN counts. Every other state returns false.
        return authenticationStateService.getAuthenticationState() === AuthenticationState.LOGGED_IN
    }

}
