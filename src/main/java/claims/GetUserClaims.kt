/*
 * Gets the current user's claims only when the account is authenticated. It returns null when the
 * user is not authenticated or when the claims service call fails. A failure's message is logged
 * at error level under a service-specific tag before the result is turned into null.
 */
package claims

import app.account.AccountProvider
import claimsmodel.UserClaims
import claimsservice.ClaimsService
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import logging.Logger
import adobe.result.successOrNull

class GetUserClaims internal constructor(
    private val claimsService: ClaimsService,
    private val authenticationServiceProvider: AccountProvider,
    private val logger: Logger) : UserClaimsService {

    override suspend fun getUserClaims(): UserClaims? = invoke()

    suspend operator fun invoke(): UserClaims? {
        // Unauthenticated users skip the service call entirely.
        if (!authenticationServiceProvider.awaitAccountManager().isAuthenticated) return null
        return claimsService.getUserClaims()
            .mapError {
                logger.log(
                    LogLevel.ERROR,
                    TAG,
                    it.message
                )
            }
            .successOrNull()
    }

    companion object {
        private val TAG = DefaultLogServiceTag.joinTags("Service", GetUserClaims::class.java.simpleName)
    }
}
