package authentication

import app.account.AccountProvider
import app.account.LoginChecker
import adobe.result.Try
import claimsservice.ClaimsService

/**
 * Use this to initialize authentication module.
 */
class AuthenticationInitializationService(
    private val authenticationServiceProvider: AccountProvider,
    private val claimsService: ClaimsService
) : LoginChecker {

    /**
     * Initialize authentication module by waiting for the authentication service to be ready.
     *
     * @return a success holding `true`, or a failure holding the thrown error.
     */
    override suspend fun isLoggedIn(): Try<Boolean> {
        // The returned AccountManager2 is discarded; only whether awaitAccountManager() finished
        // matters. Any error it throws becomes the failure.
        return Try.runCatching {
            authenticationServiceProvider.awaitAccountManager()
            true
        }
    }
}
