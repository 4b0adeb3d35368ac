/*
 * Builds a two-entry attribute map for the current user: the tier name and the showAds flag as
 * text.
 */
package app.analytics15

import app.authentication.AuthenticatedUserProvider
import app.browser.orTrue
import auth2.User2
import javax.inject.Provider

class UserTierAttributes(
    private val getUser: Provider<AuthenticatedUserProvider>
) {

    fun getUserTierAttributes(): Map<String, String> {
        // The user is read once, so both entries describe the same user.
        val currentUser = getUser.get().getUser()
        return mapOf(
            "rc.user.tier" to User2.tierOf(currentUser).name,
            "rc.user.hasAds" to currentUser?.showAds.orTrue().toString()
        )
    }
}
