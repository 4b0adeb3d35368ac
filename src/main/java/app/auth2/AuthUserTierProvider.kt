/*
 * Answers UserMembershipStatus queries by delegating: the tier comes from UserTierService, the
 * email confirmation check from IsEmailConfirmationNeeded, and userId and userName from the
 * current authenticated user.
 */
package app.auth2

import membership.UserMembershipStatus
import app.authentication.AuthenticatedUserProvider
import app.authentication.IsEmailConfirmationNeeded
import app.content.model.Tier

class AuthUserTierProvider(
    private val getUser: AuthenticatedUserProvider,
    private val userTierService: UserTierService,
    private val isEmailConfirmationNeeded: IsEmailConfirmationNeeded
) : UserMembershipStatus {

    override val tier: Tier
        get() = userTierService.getTier()

    override suspend fun isEmailConfirmationNeeded(): Boolean {
        return isEmailConfirmationNeeded.invoke()
    }

    /**
     * userId is the user's email, read again on each access, and is null when no user is returned.
     */
    override val userId: String?
        get() = getUser.getUser()?.email

    /**
     * This is the user's account id (rcid), or null when no user is returned.
     */
    override val userName: String?
        get() = getUser.getUser()?.rcid
}
