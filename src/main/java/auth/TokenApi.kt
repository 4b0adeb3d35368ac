/*
 * Declares suspending token requests: user tokens obtained by password or from a refresh token,
 * and a client token that needs no arguments.
 */
package auth

import adobe.result.ApiResult
import app.error3.ErrorInfo
import com.syvetro.fx.api.login.models.ClientAuthorizationGrant
import com.syvetro.fx.api.login.models.UserAuthorizationGrant

interface TokenApi {
    suspend fun refreshUserToken(refreshToken: String): ApiResult<UserAuthorizationGrant, ErrorInfo>
    /**
     * refreshUserToken and renewUserToken take the same refresh token and return the same types,
     * so callers choose between them by name alone.
     */
    suspend fun requestClientToken(): ApiResult<ClientAuthorizationGrant, ErrorInfo>
    suspend fun renewUserToken(refreshToken: String): ApiResult<UserAuthorizationGrant, ErrorInfo>
    suspend fun requestUserToken(
        username: String,
        password: String
    ): ApiResult<UserAuthorizationGrant, ErrorInfo>
}
