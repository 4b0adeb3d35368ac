/*
 * Records whether the user is signed in and, when not, what caused the sign-out.
 */
package com.syvetro.fx.api.login.models

enum class AuthenticationState {
    LOGGED_IN,
    LOGGED_OUT_BY_SYSTEM,
    LOGGED_OUT_BY_USER,
    LOGGED_OUT_AT_LAUNCH,
    LOGGED_OUT_ACCOUNT_DELETED,
    LOGGED_OUT_RECONNECTION_PROCESS;

    val isLoggedIn: Boolean
        get() = when (this) {
            LOGGED_IN -> true
            LOGGED_OUT_BY_SYSTEM -> false
            LOGGED_OUT_BY_USER -> false
            LOGGED_OUT_AT_LAUNCH -> false
            LOGGED_OUT_ACCOUNT_DELETED -> false
            LOGGED_OUT_RECONNECTION_PROCESS -> false
        }
}
