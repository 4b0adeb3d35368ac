/*
 * Declares suspending account calls for email lookup, password login, anonymous and session token
 * fetches, and registration. Each returns an ApiResult whose error type differs from call to call,
 * so callers handle each failure type separately.
 */
package auth

import adobe.result.ApiResult
import app.error3.ApiError
import app.error3.ApiErrorCode2
import app.error3.ApiErrorDetail
import app.error3.ErrorInfo
import com.syvetro.fx.api.login.models.User
import com.syvetro.fx.api.login.models.UserAuthorizationGrant

interface AccountApi {
    suspend fun checkEmailExists(email: String): ApiResult<Boolean, ApiErrorDetail>
    suspend fun loginWithPassword(
        username: String,
        password: String
    ): ApiResult<UserAuthorizationGrant, ErrorInfo>

    suspend fun fetchAnonymousToken(): ApiResult<String, ApiErrorCode2>
    suspend fun fetchSessionToken(): ApiResult<String, ApiErrorCode2>
    suspend fun registerAccount(
        email: String,
        password: String,
        firstName: String,
        lastName: String
    ): ApiResult<User, ApiError>
}
