/*
 * Declares Retrofit suspend endpoints for reading and updating the user and for account creation
 * and password reset; every method takes the request path as an encoded path value, so slashes in
 * it are kept rather than escaped, and returns the raw Response so callers check the status
 * themselves.
 */
package app.login.api

import retrofit2.Response
import com.syvetro.fx.api.login.models.dto.CreateAccountDTO
import com.syvetro.fx.api.login.models.dto.ResetPasswordDTO
import com.syvetro.fx.api.login.models.dto.UpdateMandatoryFieldsDTO
import com.syvetro.fx.api.login.models.dto.UserDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
internal interface AccountApi {

    @PATCH("{path}")
    suspend fun updateMandatoryFields(
        @Path(value = "path", encoded = true) path: String,
        @Body updateMandatoryFields: UpdateMandatoryFieldsDTO,
    ): Response<Unit>

    @GET("{path}")
    suspend fun getUser(
        @Path(value = "path", encoded = true) path: String,
    ): Response<UserDTO>

    @PATCH("{path}")
    suspend fun updateUser(
        @Path(value = "path", encoded = true) path: String,
        @Body userDto: UserDTO,
    ): Response<UserDTO>

    /**
     * Reset and create send the Authorization header value as given and add azpContext as a query
     * parameter; the fixed Content-Type header labels the body as JSON.
     */
    @Headers(value = ["Content-Type: application/json"])
    @POST("{path}")
    suspend fun resetPassword(
        @Header("Authorization") clientCredentials: String,
        @Path(value = "path", encoded = true) path: String,
        @Body resetPasswordDTO: ResetPasswordDTO,
        @Query(value = "azpContext") context: Int,
    ): Response<Unit>

    @Headers(value = ["Content-Type: application/json"])
    @POST("{path}")
    suspend fun createAccount(
        @Header("Authorization") clientCredentials: String,
        @Path(value = "path", encoded = true) path: String,
        @Body createAccountDTO: CreateAccountDTO,
        @Query(value = "azpContext") context: Int,
    ): Response<Unit>
}
