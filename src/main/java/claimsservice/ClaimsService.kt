package claimsservice

import adobe.result.ApiResult
import app.error2.ApiError
import claimsmodel.UserClaims

/**
 * The user's claims from the profile service: getUserClaims may answer from the kept profile,
 * refreshUserClaims asks the service again.
 */
interface ClaimsService {
    suspend fun getUserClaims(): ApiResult<UserClaims, ApiError>
    suspend fun refreshUserClaims(): ApiResult<UserClaims, ApiError>
}
