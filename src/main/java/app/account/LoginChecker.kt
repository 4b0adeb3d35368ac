package app.account

import adobe.result.Try

/**
 * A failed check comes back through Try, so an error is kept apart from "logged out".
 */
interface LoginChecker {
    /**
     * Checks whether the user is logged in.
     */
    suspend fun isLoggedIn(): Try<Boolean>
}
