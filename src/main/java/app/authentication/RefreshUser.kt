package app.authentication

import adobe.result.ApiResult
import app.account.AccountProvider
import app.error.ErrorDetails
import auth2.User2

/**
 * Get a user's latest information, or `null` when no user is authenticated.
 */

class RefreshUser internal constructor(
    private val authenticationServiceProvider: AccountProvider,
) {

    suspend operator fun invoke(): ApiResult<User2, ErrorDetails>? {
        val authenticationService = authenticationServiceProvider.awaitAccountManager()
        // No fetch is made without an authenticated user. Null here means nobody is signed in,
        // which is distinct from an ApiResult.Error.
        return if (authenticationService.isAuthenticated) {
            authenticationService.fetchUser()
        } else null
    }

}
