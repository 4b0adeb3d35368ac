// Stand-in for the outside identity provider that the account service signs in with (the sign-in
// service is not rebuilt here: GUIDE decision 5). Accounts live in this process only. No one is
// signed in until an account registered through this stand-in signs in with its password; tokens
// are random strings (the replacement server takes any bearer token).
package auth.identity

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class IdentityProviderStandIn(val expiresInSeconds: Long = 3600) {

    class Account(
        val id: String,
        val email: String,
        val password: String,
        var firstName: String,
        var lastName: String,
        var gender: Int? = null,
        var otherGender: String? = null,
        var postalCode: String? = null,
        var birthDate: String? = null
    )

    class Grant(val accessToken: String, val refreshToken: String, val expiresIn: Long)

    private val accounts = ConcurrentHashMap<String, Account>()
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()

    fun isRegistered(email: String): Boolean = accounts.containsKey(key(email))

    /** Null when the email has an account already. */
    fun register(email: String, password: String, firstName: String, lastName: String): Account? {
        val account = Account(UUID.randomUUID().toString(), email, password, firstName, lastName)
        return if (accounts.putIfAbsent(key(email), account) == null) account else null
    }

    /** Null unless the email has an account with this password. */
    fun signIn(email: String, password: String): Grant? {
        val account = accounts[key(email)]?.takeIf { it.password == password } ?: return null
        return grantFor(account)
    }

    /** A new grant for a refresh token this stand-in gave out; the old tokens end. */
    fun refresh(refreshToken: String): Grant? {
        val email = refreshTokens.remove(refreshToken) ?: return null
        accessTokens.values.removeIf { it == email }
        return accounts[email]?.let { grantFor(it) }
    }

    /** A token for a caller who is not signed in; it names no account. */
    fun anonymousToken(): String = "anonymous-" + UUID.randomUUID()

    fun account(accessToken: String): Account? = accessTokens[accessToken]?.let { accounts[it] }

    fun signOut(accessToken: String?, refreshToken: String?) {
        accessToken?.let { accessTokens.remove(it) }
        refreshToken?.let { refreshTokens.remove(it) }
    }

    private fun grantFor(account: Account): Grant {
        val grant = Grant(UUID.randomUUID().toString(), UUID.randomUUID().toString(), expiresInSeconds)
        accessTokens[grant.accessToken] = key(account.email)
        refreshTokens[grant.refreshToken] = key(account.email)
        return grant
    }

    private fun key(email: String) = email.trim().lowercase()

    companion object {
        /** One provider for the process, as the outside service is one for every client. */
        val instance = IdentityProviderStandIn()
    }
}
