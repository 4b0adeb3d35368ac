/*
 * Lists the reasons a user was logged out and maps each one to exactly one AuthenticationState;
 * only USER_LOGOUT maps to a state with a different name, LOGGED_OUT_BY_USER.
 */
package auth2

import com.syvetro.fx.api.login.models.AuthenticationState

enum class AuthenticationLogoutReason {
    USER_LOGOUT,
    LOGGED_OUT_AT_LAUNCH,
    LOGGED_OUT_ACCOUNT_DELETED,
    LOGGED_OUT_RECONNECTION_PROCESS;

    fun toAuthenticationState(): AuthenticationState = when (this) {
        USER_LOGOUT -> AuthenticationState.LOGGED_OUT_BY_USER
        LOGGED_OUT_AT_LAUNCH -> AuthenticationState.LOGGED_OUT_AT_LAUNCH
        LOGGED_OUT_ACCOUNT_DELETED -> AuthenticationState.LOGGED_OUT_ACCOUNT_DELETED
        LOGGED_OUT_RECONNECTION_PROCESS -> AuthenticationState.LOGGED_OUT_RECONNECTION_PROCESS
    }
}
