/*
 * awaitReady does its start-up once per instance: it restores the user from the stored account
 * name and the Android account, then reports LOGGED_IN, signs out as LOGGED_OUT_BY_SYSTEM, or
 * reports LOGGED_OUT_AT_LAUNCH. fetchUserInfo, through keepUser, and login set the in-memory user,
 * and clearSession removes the accounts, the stored name and the user together. Being signed in
 * needs both a user in memory and an access token on the account. Access token listeners hear each
 * new grant and hear null on a clear; auth state listeners hear each state change.
 */
package api.services

import adobe.result.ApiResult
import android.accounts.AccountManager
import android.content.Context
import app.api3.ApiService
import app.error3.ApiError
import app.error3.ApiError2
import app.error3.ApiErrorCode
import app.error3.ApiErrorCode2
import app.error3.ApiErrorDetail
import app.error3.ErrorCode
import app.error3.ErrorInfo
import app.logstash.LogstashStorage
import app.storage.KeyValueStore
import apibuilder.ApiServiceBuilder
import auth.AuthSession
import auth.LoginApiServiceConfiguration
import auth.interceptors.AuthorizationRefreshInterceptor
import auth.interceptors.DefaultAuthenticationInterceptor
import app.logstash3.LogstashSender
import app.logstash3.LogstashService
import com.syvetro.fx.api.login.models.AuthenticationState
import com.syvetro.fx.api.login.models.TokenGrantType
import com.syvetro.fx.api.login.models.User
import com.syvetro.fx.api.login.models.UserAuthorizationGrant
import com.syvetro.fx.api.login.models.toUserDto
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import com.syvetro.fx.logstash.models.DefaultLogstashInfo
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import dispatchers.DefaultDispatchers
import json.GsonJsonMapper
import listeners.ListenerRegistry
import logging.EventLogger
import logging.Logger
import okhttp3.Interceptor
import java.util.Date

/**
 * The user's account session: signs in, registers and refreshes tokens through the identity
 * provider's token service ([LoginApiService]) and reads and updates the account through the
 * profile service ([ProfilageApiService]), both reached at the configured hosts; the tokens and the
 * user's fields live on the Android account ([AccountManagerService]) whose name [prefsStore]
 * keeps. It tells its observers of each token and authentication state change.
 */
class UserAccountService(
    private val context: Context,
    private val config: LoginApiServiceConfiguration,
    private val apiServiceBuilder: ApiServiceBuilder<ApiService>,
    private val eventStorageService: LogstashStorage,
    private val prefsStore: KeyValueStore,
    private val loggerService: Logger,
    private val defaultLogstashInfoProvider: () -> DefaultLogstashInfo,
    private val userAgentInterceptor: Interceptor,
    private val deviceIdInterceptor: Interceptor
) : AuthSession {

    companion object {
        private val TAG = DefaultLogServiceTag.joinTags("Service", UserAccountService::class.java.simpleName)
        /**
         * This is the key under which prefsStore keeps the Android account name between runs.
         */
        private const val KEY_ACCOUNT_NAME = "account_name"
    }

    /**
     * It is fed by the account service's own observer, by login with the new grant, and by
     * clearSession with null.
     */
    private val accessTokenListeners = ListenerRegistry<UserAuthorizationGrant?>(loggerService, TAG)
    private val authStateListeners = ListenerRegistry<AuthenticationState?>(loggerService, TAG)
    private val readyMutex = Mutex()
    /**
     * Guarded by readyMutex, so concurrent awaitReady calls run the start-up only once; later
     * callers wait for the lock and then go straight to onReady.
     */
    private var ready = false
    private var user: User? = null

    private val accountManagerService =
        AccountManagerService(AccountManager.get(context), config.accountType, loggerService).apply {
            // Registered in the initializer, so token changes reported by the account service
            // reach accessTokenListeners from construction on.
            observeAccessToken(TAG) { accessTokenListeners.notifyListeners(it) }
        }

    /** The token and profile calls' network events go to logstash. */
    private val eventLogger: EventLogger = LoginEventLoggerService(
        LogstashSender(LogstashService(defaultLogstashInfoProvider, apiServiceBuilder, eventStorageService, loggerService)),
        this
    )

    /**
     * Its refresh lambda calls refreshAccessToken. The same instance is given to
     * ProfilageApiService below.
     */
    override val sessionStore: AuthorizationRefreshInterceptor =
        AuthorizationRefreshInterceptor({ refreshAccessToken() }, loggerService)

    /** Adds the signed-in user's access token to each request. */
    override val apiClient: Interceptor = DefaultAuthenticationInterceptor({ getAccessToken() })

    /**
     * The token service gets no session or authorization interceptor, unlike the profile service.
     */
    private val loginApiService =
        LoginApiService(config, loggerService, eventLogger, userAgentInterceptor, deviceIdInterceptor)

    /**
     * It receives sessionStore and apiClient, so profile calls carry the access token and go
     * through the refresh path.
     */
    private val profilageApiService = ProfilageApiService(
        config,
        loggerService,
        GsonJsonMapper(),
        eventLogger,
        sessionStore,
        apiClient,
        DefaultDispatchers(),
        userAgentInterceptor,
        deviceIdInterceptor
    )

    private val authenticationService =
        AuthenticationService(accountManagerService, loggerService, loginApiService, profilageApiService)

    override suspend fun awaitReady(fetchRemoteUserInfo: Boolean, onReady: () -> Unit) {
        readyMutex.withLock {
            if (!ready) {
                // ready is set before the restore runs, so if a step below throws, later calls do
                // not try the restore again.
                ready = true
                // A session kept from an earlier run is taken up again from its Android account; the
                // profile call renews the access token through sessionStore when the service refuses it.
                val accountName = prefsStore.get<String>(KEY_ACCOUNT_NAME)
                // The user is restored only when all three hold: a stored name, a matching Android
                // account, and an access token on it.
                if (accountName != null && accountManagerService.findAccount(accountName) != null &&
                    getAccessToken() != null
                ) {
                    // The user is first read from the account's stored fields and then, when asked
                    // for, replaced by the profile service's copy.
                    user = accountManagerService.getUser(accountName)
                    if (fetchRemoteUserInfo) fetchUserInfo()
                }
                when {
                    // A stored name whose account or token is missing leaves user null, so the
                    // second branch signs out and clears the name. If a refresh failure inside
                    // fetchUserInfo has already logged out and removed the name, no branch
                    // matches, since that logout already told the listeners.
                    isLoggedIn() -> notifyAuthState(AuthenticationState.LOGGED_IN)
                    prefsStore.get<String>(KEY_ACCOUNT_NAME) != null -> logout(AuthenticationState.LOGGED_OUT_BY_SYSTEM)
                    accountName == null -> notifyAuthState(AuthenticationState.LOGGED_OUT_AT_LAUNCH)
                }
            }
        }
        // onReady runs outside the lock, for every caller and on every call.
        onReady()
    }

    override suspend fun awaitSessionReady(onReady: () -> Unit) {
        awaitReady(fetchRemoteUserInfo = true, onReady = onReady)
    }

    override suspend fun login(
        username: String,
        password: String,
        fetchRemoteUserInfo: Boolean
    ): ApiResult<User, ErrorInfo> {
        // A refused sign-in returns the service's error as an Error and touches no stored state.
        val result = authenticationService.loginWithPassword(username, password)
        if (result !is ApiResult.Success) {
            loggerService.log(LogLevel.DEBUG, TAG, "Login refused")
            return ApiResult.Error((result as ApiResult.Error).error)
        }
        // loginWithPassword made the account the tracked one (a new account holds the grant already).
        val accountName = accountManagerService.account?.name ?: username
        // The stored name lets the next launch's awaitReady find this account again.
        prefsStore.put(KEY_ACCOUNT_NAME, accountName)
        // Listeners get the new grant before the user is known, and hear null again if the user
        // lookup below fails.
        accessTokenListeners.notifyListeners(result.value)
        val loggedInUser = if (fetchRemoteUserInfo) {
            (fetchUserInfo() as? ApiResult.Success)?.value
        } else {
            accountManagerService.getUser(accountName)?.also { user = it }
        }
        // When no user can be had, the session is cleared and a generic error is returned without
        // any auth state notification.
        if (loggedInUser == null) {
            clearSession()
            return ApiResult.Error(ErrorInfo.GenericErrorInfo)
        }
        notifyAuthState(AuthenticationState.LOGGED_IN)
        return ApiResult.Success(loggedInUser)
    }

    override suspend fun isEmailRegistered(email: String): ApiResult<Boolean, ApiErrorDetail> =
        authenticationService.checkEmailExists(email)

    /**
     * A token left on the account without a user in memory, or the reverse, counts as signed out.
     */
    override fun isLoggedIn(): Boolean = user != null && getAccessToken() != null

    override suspend fun getAnonymousToken(): ApiResult<String, ApiErrorCode2> =
        authenticationService.fetchAnonymousToken()

    override suspend fun register(
        username: String,
        password: String,
        firstName: String,
        lastName: String
    ): ApiResult<User, ApiError> =
        authenticationService.registerAccount(username, password, firstName, lastName)

    override suspend fun updateMandatoryFields(
        gender: Int,
        otherGender: String?,
        postalCode: String?,
        birthdate: String?
    ): ApiResult<Boolean, ApiError2> {
        // Null postal code and birthdate are sent as empty strings.
        val result = profilageApiService.updateDemographics(gender, otherGender, postalCode.orEmpty(), birthdate.orEmpty())
        // The user is read again only after a successful update; the outcome of that fetch is not
        // returned.
        if (result is ApiResult.Success) fetchUserInfo()
        return result
    }

    override suspend fun saveUser(user: User): ApiResult<Boolean, ApiError2> =
        when (val result = profilageApiService.updateUser(user.toUserDto())) {
            is ApiResult.Success -> {
                // The profile service answers with what was sent; the account is read back whole.
                fetchUserInfo()
                ApiResult.Success(true)
            }
            is ApiResult.Error -> ApiResult.Error(result.error)
        }

    /**
     * Only a success changes the kept user, so a failed fetch leaves the previous user in place.
     */
    override suspend fun fetchUserInfo(): ApiResult<User, ErrorCode> =
        profilageApiService.fetchCurrentUser().also { result ->
            if (result is ApiResult.Success) keepUser(result.value)
        }

    override fun getUser(): User? = user

    override fun getAccessToken(): String? = accountManagerService.getToken(TokenGrantType.ACCESS_TOKEN)

    override fun getRefreshToken(): String? = accountManagerService.getToken(TokenGrantType.REFRESH_TOKEN)

    override fun getTokenExpiry(): Date? = accountManagerService.getTokenExpiry(accountManagerService.account)

    override suspend fun logout(authenticationState: AuthenticationState) {
        // The session is cleared before the state is announced, so listeners already see a
        // signed-out service.
        clearSession()
        notifyAuthState(authenticationState)
    }

    override fun observeAccessToken(uniqueId: String, accessTokenChanged: (UserAuthorizationGrant?) -> Unit) {
        accessTokenListeners.addListener(uniqueId, accessTokenChanged)
    }

    override fun unobserveAccessToken(uniqueId: String) {
        accessTokenListeners.removeListener(uniqueId)
    }

    override fun observeAuthState(uniqueId: String, authStateChanged: (AuthenticationState?) -> Unit) {
        authStateListeners.addListener(uniqueId, authStateChanged)
    }

    override fun unobserveAuthState(uniqueId: String) {
        authStateListeners.removeListener(uniqueId)
    }

    /** A new access token from the refresh token; when refused, the user is signed out. */
    private suspend fun refreshAccessToken(): ApiResult<String, ApiErrorCode> =
        when (val result = authenticationService.fetchAnonymousToken()) {
            is ApiResult.Success -> ApiResult.Success(result.value)
            is ApiResult.Error -> {
                // The new token comes from fetchAnonymousToken. On failure, a user in memory is
                // signed out as LOGGED_OUT_BY_SYSTEM; with no user, only TOKEN_INVALID is
                // returned.
                if (user != null) logout(AuthenticationState.LOGGED_OUT_BY_SYSTEM)
                ApiResult.Error(ApiErrorCode.TOKEN_INVALID)
            }
        }

    private fun clearSession() {
        accountManagerService.clearAccounts()
        // The key is removed only when present, and the in-memory user is dropped after the
        // accounts are cleared.
        prefsStore.get<String>(KEY_ACCOUNT_NAME)?.let { prefsStore.remove(KEY_ACCOUNT_NAME) }
        user = null
        accessTokenListeners.notifyListeners(null)
    }

    /** The user as the profile service gave it, kept on the signed-in account too. */
    private fun keepUser(user: User) {
        this.user = user
        // The user is written to the account only when one is tracked; otherwise it is kept in
        // memory alone.
        accountManagerService.account?.name?.let { accountManagerService.setUser(it, user) }
    }

    private fun notifyAuthState(state: AuthenticationState) {
        authStateListeners.notifyListeners(state)
    }
}
