/*
 * Waits for the account manager, then calls getAccountState. It returns true only if that call
 * succeeds; a failure is logged and gives false.
 */
package app.authentication

import app.account.AccountProvider
import logging.Logger

/**
 * Resend email confirmation message.
 */
class ResendConfirmationEmail internal constructor(
    private val serviceProvider: AccountProvider,
    private val logger: Logger
) {

    suspend operator fun invoke(): Boolean {
        var success = false
        val authenticationService = serviceProvider.awaitAccountManager()
        authenticationService.getAccountState().fold(
            ifSuccess = { success = true },
            ifFailure = { logger.error("ResendConfirmationEmail", it) }
        )
        return success
    }

    companion object

}
