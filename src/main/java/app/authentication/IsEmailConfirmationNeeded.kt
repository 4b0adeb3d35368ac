/*
 * Waits for the account manager, asks it to verify the account and returns the result's value.
 */
package app.authentication

import adobe.result.ApiResult
import app.account.AccountProvider
import logging.Logger
import com.syvetro.fx.core.models.LogLevel

/**
 * Get whether or not email confirmation is needed for a given user.
 */

class IsEmailConfirmationNeeded internal constructor(
    private val serviceProvider: AccountProvider,
    private val logger: Logger
) {

    suspend operator fun invoke(): Boolean {
        val authenticationService = serviceProvider.awaitAccountManager()
        return when (val result = authenticationService.verifyAccount()) {
            is ApiResult.Success -> result.value
            is ApiResult.Error -> {
                logger.log(LogLevel.ERROR, "IsEmailConfirmationNeeded", result.error.message)
                // An error is logged and read as false, so callers cannot tell a failed check from
                // no confirmation being needed.
                false
            }
        }
    }

    companion object

}
