/*
 * Adapts RefreshUserClaims to SuspendAction, invoking it once per execute call.
 */
package auth3

import claims.RefreshUserClaims
import video.player.SuspendAction

class ClaimsRefresher(private val refreshUserClaims: RefreshUserClaims) : SuspendAction {
    override suspend fun execute() {
        refreshUserClaims()
    }
}
