/*
 * Declares suspending user-profile calls. Only isEmailAvailable and createUser take an explicit
 * clientCredentials string, and the others carry no credential parameter.
 */
package auth

import adobe.result.ApiResult
import app.error3.ApiError
import app.error3.ApiError2
import app.error3.ApiErrorDetail
import app.error3.ErrorCode
import com.syvetro.fx.api.login.models.User
import com.syvetro.fx.api.login.models.dto.UserDTO

interface UserApi {
    /**
     * postalCode and birthdate are non-null here, while AuthSession.updateMandatoryFields accepts
     * nulls, so any caller bridging the two must resolve nulls first.
     */
    suspend fun updateDemographics(
        gender: Int,
        otherGender: String?,
        postalCode: String,
        birthdate: String
    ): ApiResult<Boolean, ApiError2>

    suspend fun fetchCurrentUser(): ApiResult<User, ErrorCode>
    suspend fun updateUser(user: UserDTO): ApiResult<User, ApiError2>
    suspend fun isEmailAvailable(
        clientCredentials: String,
        email: String
    ): ApiResult<Boolean, ApiErrorDetail>

    suspend fun createUser(
        clientCredentials: String,
        firstName: String,
        lastName: String,
        username: String,
        password: String
    ): ApiResult<User, ApiError>
}
