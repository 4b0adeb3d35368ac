/*
 * Posts grant_type and refresh_token as form fields to the encoded path and returns the raw
 * Response holding the new user grant.
 */
package app.login.api

import retrofit2.Response
import com.syvetro.fx.api.login.models.dto.UserAuthorizationGrantDTO
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
internal interface RefreshTokenApi {

    @FormUrlEncoded
    @POST("{path}")
    suspend fun refreshAccessToken(
        @Path(value = "path", encoded = true) path: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
    ): Response<UserAuthorizationGrantDTO>
}
