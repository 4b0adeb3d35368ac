/*
 * Declares the session facade covering login, registration, user profile, token access and logout.
 * It inherits both token and auth-state observation, so one object serves both kinds of
 * subscription. Network calls suspend and return ApiResult, with a different error type per call.
 */
package auth

import okhttp3.Interceptor
import adobe.result.ApiResult
import app.error3.ApiError
import app.error3.ApiError2
import app.error3.ApiErrorCode2
import app.error3.ApiErrorDetail
import app.error3.ErrorCode
import app.error3.ErrorInfo
import auth.interceptors.AuthorizationRefreshInterceptor
import com.syvetro.fx.api.login.models.AuthenticationState
import com.syvetro.fx.api.login.models.User
import java.util.Date

interface AuthSession : AccessTokenObserver, AuthStateObserver {

    /**
     * Hands out request-pipeline objects, and apiClient is typed as an OkHttp Interceptor.
     */
    val sessionStore: AuthorizationRefreshInterceptor
    val apiClient: Interceptor

    /**
     * Takes a flag that decides whether remote user info is fetched before onReady, whereas
     * awaitSessionReady offers no such flag.
     */
    suspend fun awaitReady(
        fetchRemoteUserInfo: Boolean,
        onReady: () -> Unit
    )

    suspend fun login(
        username: String,
        password: String,
        fetchRemoteUserInfo: Boolean = true
    ): ApiResult<User, ErrorInfo>

    suspend fun isEmailRegistered(email: String): ApiResult<Boolean, ApiErrorDetail>
    fun isLoggedIn(): Boolean
    suspend fun getAnonymousToken(): ApiResult<String, ApiErrorCode2>
    suspend fun register(
        username: String,
        password: String,
        firstName: String,
        lastName: String
    ): ApiResult<User, ApiError>

    /**
     * otherGender defaults to null.
     */
    suspend fun updateMandatoryFields(
        gender: Int,
        otherGender: String? = null,
        postalCode: String?,
        birthdate: String?
    ): ApiResult<Boolean, ApiError2>

    suspend fun awaitSessionReady(
        onReady: () -> Unit
    )

    suspend fun saveUser(user: User): ApiResult<Boolean, ApiError2>
    suspend fun fetchUserInfo(): ApiResult<User, ErrorCode>
    /**
     * The user and token getters do not suspend and may return null, so callers must handle an
     * absent session value.
     */
    fun getUser(): User?
    fun getAccessToken(): String?
    fun getRefreshToken(): String?
    fun getTokenExpiry(): Date?
    suspend fun logout(
        authenticationState: AuthenticationState = AuthenticationState.LOGGED_OUT_BY_USER
    )
}
