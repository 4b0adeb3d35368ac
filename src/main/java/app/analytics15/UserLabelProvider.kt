/*
 * Returns the current user's subscription plan name, or an empty string when any link in that
 * chain is null.
 */
package app.analytics15

import app.authentication.AuthenticatedUserProvider
import javax.inject.Provider

class UserLabelProvider(
    private val getUser: Provider<AuthenticatedUserProvider>
) {

    fun getUserLabel(): String {
        return getUser.get().getUser()?.subscription?.product?.plan?.name.orEmpty()
    }
}
