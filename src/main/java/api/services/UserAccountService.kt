package api.services

import adobe.result.ApiResult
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
import auth.identity.IdentityProviderStandIn
import auth.interceptors.AuthorizationRefreshInterceptor
import com.syvetro.fx.api.login.models.AuthenticationState
import com.syvetro.fx.api.login.models.User
import com.syvetro.fx.api.login.models.UserAuthorizationGrant
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import com.syvetro.fx.logstash.models.DefaultLogstashInfo
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import listeners.ListenerRegistry
import logging.Logger
import okhttp3.Interceptor
import java.util.Date

/**
 * The user's account session: signs in, registers and refreshes tokens through the identity
 * provider, keeps the grant and the user's id in [prefsStore], and tells its observers of each
 * token and authentication state change.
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
    private val deviceIdInterceptor: Interceptor,
    private val identityProvider: IdentityProviderStandIn = IdentityProviderStandIn.instance
) : AuthSession {

    companion object {
        private val TAG = DefaultLogServiceTag.joinTags("Service", UserAccountService::class.java.simpleName)
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_TOKEN_EXPIRY = "token_expiry"
        private const val KEY_TOKEN_TYPE = "token_type"
    }

    private val accessTokenListeners = ListenerRegistry<UserAuthorizationGrant?>(loggerService, TAG)
    private val authStateListeners = ListenerRegistry<AuthenticationState?>(loggerService, TAG)
    private val readyMutex = Mutex()
    private var ready = false
    private var user: User? = null

    override val sessionStore: AuthorizationRefreshInterceptor =
        AuthorizationRefreshInterceptor({ refreshAccessToken() }, loggerService)

    /** Adds the signed-in user's access token to each request; without one the request goes as is. */
    override val apiClient: Interceptor = Interceptor { chain ->
        val accessToken = getAccessToken()
        val request = chain.request()
        chain.proceed(
            if (accessToken == null) request
            else request.newBuilder().header("Authorization", "Bearer $accessToken").build()
        )
    }

    override suspend fun awaitReady(fetchRemoteUserInfo: Boolean, onReady: () -> Unit) {
        readyMutex.withLock {
            if (!ready) {
                ready = true
                // A session kept from an earlier run is taken up again only if the provider still
                // knows its token, or gives a new one for its refresh token.
                if (getAccessToken() != null &&
                    fetchUserInfo() !is ApiResult.Success &&
                    refreshAccessToken() is ApiResult.Success
                ) {
                    fetchUserInfo()
                }
                if (user == null && getAccessToken() != null) {
                    clearGrant()
                    notifyAuthState(AuthenticationState.LOGGED_OUT_BY_SYSTEM)
                } else if (user == null) {
                    notifyAuthState(AuthenticationState.LOGGED_OUT_AT_LAUNCH)
                } else {
                    notifyAuthState(AuthenticationState.LOGGED_IN)
                }
            }
        }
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
        val grant = identityProvider.signIn(username, password)
        if (grant == null) {
            loggerService.log(LogLevel.DEBUG, TAG, "Login refused")
            return ApiResult.Error(ErrorInfo.UnauthorizedErrorInfo)
        }
        storeGrant(UserAuthorizationGrant(grant.accessToken, "Bearer", grant.expiresIn, grant.refreshToken))
        val loggedInUser = if (fetchRemoteUserInfo) {
            (fetchUserInfo() as? ApiResult.Success)?.value
        } else {
            identityProvider.account(grant.accessToken)?.toUser()?.also { user = it }
        }
        if (loggedInUser == null) {
            clearGrant()
            return ApiResult.Error(ErrorInfo.GenericErrorInfo)
        }
        notifyAuthState(AuthenticationState.LOGGED_IN)
        return ApiResult.Success(loggedInUser)
    }

    override suspend fun isEmailRegistered(email: String): ApiResult<Boolean, ApiErrorDetail> =
        ApiResult.Success(identityProvider.isRegistered(email))

    override fun isLoggedIn(): Boolean = user != null && getAccessToken() != null

    override suspend fun getAnonymousToken(): ApiResult<String, ApiErrorCode2> =
        ApiResult.Success(identityProvider.anonymousToken())

    override suspend fun register(
        username: String,
        password: String,
        firstName: String,
        lastName: String
    ): ApiResult<User, ApiError> {
        val account = identityProvider.register(username, password, firstName, lastName)
            ?: return ApiResult.Error(ApiError.Conflict)
        return ApiResult.Success(account.toUser())
    }

    override suspend fun updateMandatoryFields(
        gender: Int,
        otherGender: String?,
        postalCode: String?,
        birthdate: String?
    ) {
        val account = getAccessToken()?.let { identityProvider.account(it) } ?: return
        account.gender = gender
        account.otherGender = otherGender
        account.postalCode = postalCode
        account.birthDate = birthdate
        user = account.toUser()
    }

    override suspend fun saveUser(user: User): ApiResult<Boolean, ApiError2> {
        val account = getAccessToken()?.let { identityProvider.account(it) }
            ?: return ApiResult.Error(ApiError2.Unauthorized)
        user.firstName?.let { account.firstName = it }
        user.lastName?.let { account.lastName = it }
        user.gender?.let { account.gender = it }
        user.otherGender?.let { account.otherGender = it }
        user.postalCode?.let { account.postalCode = it }
        user.birthDate?.let { account.birthDate = it }
        this.user = account.toUser()
        return ApiResult.Success(true)
    }

    override suspend fun fetchUserInfo(): ApiResult<User, ErrorCode> {
        val account = getAccessToken()?.let { identityProvider.account(it) }
            ?: return ApiResult.Error(ErrorCode.UnauthorizedErrorCode)
        return ApiResult.Success(account.toUser().also { user = it })
    }

    override fun getUser(): User? = user

    override fun getAccessToken(): String? = prefsStore.get<String>(KEY_ACCESS_TOKEN)

    override fun getRefreshToken(): String? = prefsStore.get<String>(KEY_REFRESH_TOKEN)

    override fun getTokenExpiry(): Date? = prefsStore.get<Long>(KEY_TOKEN_EXPIRY)?.let { Date(it) }

    override suspend fun logout(authenticationState: AuthenticationState) {
        identityProvider.signOut(getAccessToken(), getRefreshToken())
        clearGrant()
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

    /** A new access token from the refresh token; without one, or when refused, the user is signed out. */
    private suspend fun refreshAccessToken(): ApiResult<String, ApiErrorCode> {
        val grant = getRefreshToken()?.let { identityProvider.refresh(it) }
        if (grant == null) {
            if (user != null) logout(AuthenticationState.LOGGED_OUT_BY_SYSTEM)
            return ApiResult.Error(ApiErrorCode.TOKEN_INVALID)
        }
        storeGrant(UserAuthorizationGrant(grant.accessToken, "Bearer", grant.expiresIn, grant.refreshToken))
        return ApiResult.Success(grant.accessToken)
    }

    private fun storeGrant(grant: UserAuthorizationGrant) {
        prefsStore.put(KEY_ACCESS_TOKEN, grant.accessToken)
        prefsStore.put(KEY_REFRESH_TOKEN, grant.refreshToken)
        prefsStore.put(KEY_TOKEN_TYPE, grant.tokenType)
        prefsStore.put(KEY_TOKEN_EXPIRY, System.currentTimeMillis() + grant.expiresIn * 1000)
        accessTokenListeners.notifyListeners(grant)
    }

    private fun clearGrant() {
        listOf(KEY_ACCESS_TOKEN, KEY_REFRESH_TOKEN, KEY_TOKEN_TYPE, KEY_TOKEN_EXPIRY).forEach {
            if (prefsStore.get<Any>(it) != null) prefsStore.remove(it)
        }
        user = null
        accessTokenListeners.notifyListeners(null)
    }

    private fun notifyAuthState(state: AuthenticationState) {
        authStateListeners.notifyListeners(state)
    }

    private fun IdentityProviderStandIn.Account.toUser() = User(
        id = id,
        email = email,
        isEmailVerified = true,
        firstName = firstName,
        lastName = lastName,
        gender = gender,
        otherGender = otherGender,
        birthDate = birthDate,
        postalCode = postalCode
    )
}
