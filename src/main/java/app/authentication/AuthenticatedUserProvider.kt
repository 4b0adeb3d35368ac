package app.authentication

import app.account.AccountManager2
import auth2.User2

/**
 * Gets the user information of an authenticated user.
 *
 * See [AccountManager2.getUser] for more information.
 */
class AuthenticatedUserProvider(private val authenticationService: AccountManager2) {
    /**
     * A null user is passed through unchanged from the account manager.
     */
    fun getUser(): User2? = authenticationService.user
}
