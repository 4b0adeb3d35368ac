/*
 * Builds the analytics identity of the signed-in user from the account provider, and returns null
 * when either the account manager or its user is absent.
 */
package analytics2

import identity.IdentifiedUserService
import app.account.AccountProvider
import auth2.User2
import com.syvetro.fx.analytics.models.IdentifiedUser

internal class IdentifiedUserProvider(
    private val authenticationServiceProvider: AccountProvider
) : IdentifiedUserService {

    override fun getIdentifiedUser(): IdentifiedUser? {
        val currentUser: User2? = authenticationServiceProvider.accountManager?.user

        return if (currentUser != null) {
            // Fields come from the user's rcid, partner company label, plan info and features
            // info.
            IdentifiedUser(
                currentUser.rcid,
                "",
                currentUser.partnerCompany.label,
                currentUser.planInfo,
                currentUser.featuresInfo

            )
        } else {
            null
        }
    }
}
