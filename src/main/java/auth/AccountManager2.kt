/*
 * Declares storage for the device account, its tokens, token expiry and user, and inherits
 * access-token observation from AccessTokenObserver. Tokens are looked up by TokenGrantType:
 * getToken takes no account, while getTokenForAccount takes a nullable one.
 */
package auth

import android.accounts.Account
import com.syvetro.fx.api.login.models.TokenGrantType
import com.syvetro.fx.api.login.models.User
import com.syvetro.fx.api.login.models.UserAuthorizationGrant
import java.util.Date

interface AccountManager2 : AccessTokenObserver {
    val account: Account?
    fun storeToken(tokenType: TokenGrantType, token: String)
    fun storeGrant(token: UserAuthorizationGrant)
    /**
     * Every argument except the name defaults to null, so an account can be created before any
     * token or user exists, and the outcome comes back as a Boolean.
     */
    fun createAccount(
        accountName: String,
        accessToken: String? = null,
        refreshToken: String? = null,
        expiresIn: Long? = null,
        user: User? = null
    ): Boolean

    fun fetchAccessToken(
        accountName: String,
        onSuccess: (result: String) -> Unit,
        onFailure: (error: Throwable) -> Unit
    )

    fun getTokenExpiry(account: Account?): Date?
    fun getToken(tokenType: TokenGrantType): String?
    fun clearAccounts()
    fun getUser(accountName: String): User?
    fun setUser(accountName: String, user: User)
    /**
     * Both callbacks are optional and default to null, so a caller may invalidate without
     * listening for the result.
     */
    fun invalidateTokens(
        onSuccess: (() -> Unit)? = null,
        onFailure: ((error: Throwable) -> Unit)? = null
    )

    fun getTokenForAccount(tokenType: TokenGrantType, account: Account?): String?
    fun findAccount(accountName: String): Account?
}
