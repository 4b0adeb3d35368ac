package app.account

import auth.AuthSession

internal interface StateSource {
    /**
     * Returns a non-null AuthSession, so callers need no null check.
     */
    fun get(): AuthSession
}
