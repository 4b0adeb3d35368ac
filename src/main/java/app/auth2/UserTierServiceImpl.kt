/*
 * Gets the tier by passing the current user, which may be null, to User2.tierOf.
 */
package app.auth2

import app.authentication.AuthenticatedUserProvider
import app.content.model.Tier
import auth2.User2

class UserTierServiceImpl(
    private val getUser: AuthenticatedUserProvider
) : UserTierService {

    override fun getTier(): Tier {
        return User2.tierOf(getUser.getUser())
    }
}
