/*
 * Stores login accounts, their tokens and user profile fields in the Android AccountManager under
 * one account type, and tracks a single current account that the token operations act on. Lookups
 * by name (findAccount, getUser, setUser, fetchAccessToken) overwrite that current account as a
 * side effect, so the order of calls decides which account getToken, storeToken and storeGrant
 * use. Token fetches and invalidation go through the platform's asynchronous getAuthToken and
 * report back through callbacks. Registered listeners hear about access token changes from
 * storeGrant and invalidateTokens. When no account is current, storeGrant keeps the access token
 * aside for one later getToken call.
 */
package api.services

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import app.error3.ApiException
import app.error3.AuthFailureReason
import auth.AccountManager2
import com.syvetro.fx.api.login.models.TokenGrantType
import com.syvetro.fx.api.login.models.User
import com.syvetro.fx.api.login.models.UserAuthorizationGrant
import com.syvetro.fx.api.login.models.toBundle
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import logging.Logger
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

class AccountManagerService(private val accountManager: AccountManager, private val accountType: String, private var logger: Logger) : AccountManager2 {
    /**
     * Keyed by the caller's uniqueId, so registering again with the same id replaces the earlier
     * listener.
     */
    private val accessTokenListeners = ConcurrentHashMap<String, Function1<UserAuthorizationGrant?, Unit>>()
    /**
     * Set by findAccount, createAccount and storeUserData; cleared by invalidateTokens and by a
     * failed fetchAccessToken.
     */
    private var loggedInAccount: Account? = null
    /**
     * Access token from a grant that arrived while no account was current; it is handed out once
     * and then cleared.
     */
    private var pendingAccessToken: String? = null
    /**
     * Get the account corresponding to the user name passed as argument.
     *
     * @param accountName The user name of the account.
     * @return The [Account] found or null.
     */
    override fun findAccount(accountName: String): Account? {
        // Assigns the lookup result even when it is null, so a name that is not on the device
        // clears the current account.
        return findAccountByName(accountName).also { loggedInAccount = it }
    }

    override fun observeAccessToken(uniqueId: String, accessTokenChanged: Function1<UserAuthorizationGrant?, Unit>) {
        accessTokenListeners[uniqueId] = accessTokenChanged
    }

    override fun unobserveAccessToken(uniqueId: String) {
        accessTokenListeners.remove(uniqueId)
    }

    override fun createAccount(accountName: String, accessToken: String?, refreshToken: String?, expiresIn: Long?, user: User?): Boolean {
        // Blank names are rejected before the platform is called.
        if (accountName.isBlank()) return false
        val account = Account(accountName, accountType)
        // The user's fields become the account's initial user data; with no user, an empty bundle
        // is passed.
        val bundle = user?.toBundle() ?: Bundle.EMPTY
        // Returns false when the account already exists or cannot be added; then no tokens are
        // stored and the current account is unchanged.
        val accountOnDevice = accountManager.addAccountExplicitly(account, null, bundle)

        if (accountOnDevice) {
            loggedInAccount = account

            accountManager.setAuthToken(account, TokenGrantType.ACCESS_TOKEN.value, accessToken)
            accountManager.setAuthToken(account, TokenGrantType.REFRESH_TOKEN.value, refreshToken)

            if (expiresIn != null) {
                // expiresIn is in seconds and becomes an absolute epoch time in milliseconds, e.g.
                // 3600 at now = 1,000,000 ms gives 4,600,000.
                val expirationMs = Date().time + (expiresIn * 1000)
                logger.log(LogLevel.DEBUG, LOG_TAG, "Token will expire @ ${Date(expirationMs)}")
                // Stored as a string and read back by getTokenExpiry.
                accountManager.setUserData(account, "expiration_date", expirationMs.toString())
            }
        }
        return accountOnDevice
    }

    override fun getToken(tokenType: TokenGrantType): String? {
        if (tokenType == TokenGrantType.ACCESS_TOKEN && pendingAccessToken != null) {
            val accessToken = pendingAccessToken
            pendingAccessToken = null
            return accessToken
        }
        // Looks the account up again by name, so a removed account makes findAccount null the
        // current account and control falls through to the log line.
        loggedInAccount?.name?.let { findAccount(it) }?.apply {
            return getTokenForAccount(tokenType, this)
        }
        logger.log(LogLevel.DEBUG, LOG_TAG, "Cannot find token, user with account named ${loggedInAccount?.name} is not logged in.")
        return null
    }

    override fun getTokenExpiry(account: Account?): Date? {
        // A missing key gives null; a stored value that is not numeric makes toLong throw.
        return account?.let { accountManager.getUserData(it, "expiration_date") }?.toLong()?.let { Date(it) }
    }

    override fun fetchAccessToken(accountName: String, onSuccess: Function1<String, Unit>, onFailure: Function1<Throwable, Unit>) {
        // The found account becomes current, and the failure wrapper clears it again before
        // passing the error on.
        findAccount(accountName)?.let { account ->
            requestToken(account, TokenGrantType.ACCESS_TOKEN, onSuccess, { error ->
                loggedInAccount = null
                logger.log(LogLevel.ERROR, LOG_TAG, "Cannot find token, setting loggedUserAccount to null")
                onFailure(error)
            })
        } ?: onFailure(ApiException("Account $accountName not found", AuthFailureReason.USER_NOT_DEFINED))
    }

    override val account: Account?
        get() = loggedInAccount

    override fun invalidateTokens(onSuccess: Function0<Unit>?, onFailure: Function1<Throwable, Unit>?) {
        // The current account is cleared at once, before the asynchronous invalidation has
        // finished.
        loggedInAccount?.let { account ->
            loggedInAccount = null
            // Runs in sequence: access token first, then listeners get null, then the refresh
            // token. If the first step fails, the refresh token stays valid and listeners are not
            // notified.
            invalidateAuthToken(account, TokenGrantType.ACCESS_TOKEN, {
                notifyAccessTokenChanged()
                invalidateAuthToken(account, TokenGrantType.REFRESH_TOKEN, onSuccess, onFailure)
            }, onFailure)
        } ?: onFailure?.invoke(ApiException("Cannot invalidate token", AuthFailureReason.USER_NOT_DEFINED))
    }

    override fun storeToken(tokenType: TokenGrantType, token: String) {
        // With no current account, the token is dropped without any error.
        loggedInAccount?.let { account -> accountManager.setAuthToken(account, tokenType.value, token) }
    }

    override fun getTokenForAccount(tokenType: TokenGrantType, account: Account?): String? {
        // peekAuthToken reads only the cached token and never asks the authenticator, so it
        // returns null when nothing is cached.
        return accountManager.peekAuthToken(account, tokenType.value)
    }

    override fun storeGrant(token: UserAuthorizationGrant) {
        loggedInAccount?.let { account ->
            accountManager.setAuthToken(account, TokenGrantType.ACCESS_TOKEN.value, token.accessToken)
            accountManager.setAuthToken(account, TokenGrantType.REFRESH_TOKEN.value, token.refreshToken)
            // Same seconds-to-epoch-milliseconds conversion as in createAccount.
            val expirationMs = Date().time + (token.expiresIn * 1000)
            accountManager.setUserData(account, "expiration_date", expirationMs.toString())
            notifyAccessTokenChanged(token)
        }
        // Only the access token is kept aside; the refresh token and expiry of this grant are not
        // stored anywhere.
        if (loggedInAccount == null) {
            pendingAccessToken = token.accessToken
        }
    }

    override fun getUser(accountName: String): User? {
        return findAccount(accountName)?.let { account ->
            val gender = try {
                // Gender is stored as a string; a missing or non-numeric value ends up as null
                // through the catch.
                accountManager.getUserData(account, "gender").toInt()
            } catch (ignored: Exception) {
                null
            }
            User(
                    id = accountManager.getUserData(account, "rc_id"),
                    email = accountManager.getUserData(account, "email"),
                    isEmailVerified = accountManager.getUserData(account, "is_email_verified")?.toBoolean(),
                    firstName = accountManager.getUserData(account, "first_name"),
                    lastName = accountManager.getUserData(account, "last_name"),
                    gender = gender,
                    otherGender = accountManager.getUserData(account, "other_gender"),
                    birthYear = accountManager.getUserData(account, "birth_year"),
                    postalCode = accountManager.getUserData(account, "postal_code"),
                    picture = accountManager.getUserData(account, "picture")
            )
        }
    }

    override fun setUser(accountName: String, user: User) {
        findAccount(accountName)?.let { account ->
            if (user.loginEmail != null && !account.name.equals(user.loginEmail, true)) {
                // When another account already has that name, nothing is renamed and no user data
                // is written.
                if (!hasAccount(user.loginEmail!!)) {
                    renameAccount(account, user.loginEmail!!, user)
                }
            } else {
                storeUserData(account, user)
            }
        }
    }

    override fun clearAccounts() {
        // Called without callbacks, so a failed asynchronous invalidation goes unreported.
        invalidateTokens()
        loggedInAccount = null
    }

    private fun requestToken(account: Account, tokenType: TokenGrantType, onSuccess: Function1<String, Unit>, onFailure: Function1<Throwable, Unit>) {
        // Passing false for notifyAuthFailure means the platform posts no notification when the
        // authenticator needs user input.
        accountManager.getAuthToken(account, tokenType.value, Bundle(), false, { future ->
            try {
                val tokenBundle = future?.result
                // A null bundle or a missing key both yield a blank token, which is reported as
                // TOKEN_NULL_OR_INVALID.
                val token = tokenBundle?.getString(AccountManager.KEY_AUTHTOKEN, "")
                if (token.isNullOrBlank()) {
                    onFailure(ApiException("Could not get token for account ${account.name}", AuthFailureReason.TOKEN_NULL_OR_INVALID))
                } else {
                    onSuccess(token)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Exceptions thrown by future.result, such as cancellation or authenticator
                // errors, are forwarded unchanged.
                onFailure(ex)
            }
        }, null)
    }

    private fun notifyAccessTokenChanged(token: UserAuthorizationGrant? = null) {
        // The iteration over ConcurrentHashMap is weakly consistent, so listeners can unregister
        // during a notification without a ConcurrentModificationException.
        accessTokenListeners.forEach { listener ->
            listener.value.invoke(token)
        }
    }

    private fun storeUserData(account: Account, user: User) {
        // Only non-null fields are written; a null field keeps the value already stored on the
        // account.
        user.id?.let { accountManager.setUserData(account, "rc_id", it) }
        user.email?.let { accountManager.setUserData(account, "email", it) }
        user.firstName?.let { accountManager.setUserData(account, "first_name", it) }
        user.lastName?.let { accountManager.setUserData(account, "last_name", it) }
        user.picture?.let { accountManager.setUserData(account, "picture", it) }
        user.isEmailVerified?.let { accountManager.setUserData(account, "is_email_verified", it.toString()) }
        user.postalCode?.let { accountManager.setUserData(account, "postal_code", it) }
        user.gender?.let { accountManager.setUserData(account, "gender", it.toString()) }
        user.otherGender?.let { accountManager.setUserData(account, "other_gender", it) }
        user.birthYear?.let { accountManager.setUserData(account, "birth_year", it) }
        // Writing user data also makes this account the current one.
        loggedInAccount = account
    }

    private fun renameAccount(account: Account, accountName: String, user: User) {
        accountManager.renameAccount(account, accountName, { future ->
            findAccount(accountName)?.also {
                storeUserData(it, user)
            }
        }, null)
    }

    private fun invalidateAuthToken(account: Account, type: TokenGrantType, onSuccess: Function0<Unit>?, onFailure: Function1<Throwable, Unit>?) {
        accountManager.getAuthToken(account, type.value, null, null, { future ->
            try {
                val result = future?.result
                // The token that was just fetched is removed from the platform cache for this
                // account type.
                accountManager.invalidateAuthToken(account.type, result?.getString(AccountManager.KEY_AUTHTOKEN))
                onSuccess?.invoke()
            } catch (ex: Exception) {
                ex.printStackTrace()
                onFailure?.invoke(ex)
            }
        }, null)
    }

    private fun hasAccount(accountName: String): Boolean {
        return findAccountByName(accountName) != null
    }

    private fun findAccountByName(accountName: String): Account? {
        // Names match ignoring case, and the first matching account is returned.
        return accountManager.getAccountsByType(accountType).find { account ->
            account.name.equals(accountName, true)
        }
    }

    /**
     * Gets the platform AccountManager for the given context.
     */
    constructor(appContext: Context, accountType: String, logger: Logger) : this(AccountManager.get(appContext), accountType, logger)
    companion object {
        private val LOG_TAG = DefaultLogServiceTag.joinTags("Service", AccountManagerService::class.java.simpleName)
    }
}
