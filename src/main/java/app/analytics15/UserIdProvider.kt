/*
 * Gets the provider again on each call and returns the current user's rcid, or null when there is
 * no user.
 */
package app.analytics15

import app.authentication.AuthenticatedUserProvider
import javax.inject.Provider

class UserIdProvider(
    private val getUser: Provider<AuthenticatedUserProvider>
) {

    fun getUserId(): String? {
        return getUser.get().getUser()?.rcid
    }
}
