/*
 * Asks the claims service to refresh the user's claims, giving null on a non-success result.
 */
package claims

import claimsmodel.UserClaims
import claimsservice.ClaimsService
import adobe.result.successOrNull

class RefreshUserClaims internal constructor(private val claimsService: ClaimsService) {

    suspend operator fun invoke(): UserClaims? {
        return claimsService.refreshUserClaims().successOrNull()
    }
}
