/*
 * Registers a callback under a string id for user grant changes, and the grant passed to it may be
 * null.
 */
package auth

import com.syvetro.fx.api.login.models.UserAuthorizationGrant

interface AccessTokenObserver {
    fun observeAccessToken(uniqueId: String, accessTokenChanged: (UserAuthorizationGrant?) -> Unit)
    fun unobserveAccessToken(uniqueId: String)
}
