package claimsservice

import adobe.result.ApiResult
import app.error2.ApiError
import app.profile2.UserProfile
import app.user.api.SuspendResultSource
import claimsmodel.UserClaims

/**
 * Reads the claims off the user profile: getUserClaims from the kept profile, refreshUserClaims
 * from a new one.
 */
class ProfileClaimsService(
    private val userRepository: SuspendResultSource
) : ClaimsService {

    override suspend fun getUserClaims(): ApiResult<UserClaims, ApiError> =
        userRepository.fetchList().toUserClaims()

    override suspend fun refreshUserClaims(): ApiResult<UserClaims, ApiError> =
        userRepository.refreshList().toUserClaims()

    private fun ApiResult<UserProfile, ApiError>.toUserClaims(): ApiResult<UserClaims, ApiError> =
        when (this) {
            is ApiResult.Success -> ApiResult.Success(UserClaims(value.claimsToken))
            is ApiResult.Error -> ApiResult.Error(error)
        }
}
