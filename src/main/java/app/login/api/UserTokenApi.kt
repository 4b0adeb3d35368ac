/*
 * Form-encoded token endpoints returning a user grant: one posts credentials and client fields,
 * the other posts a refresh token; both take an encoded path and return the raw Response.
 */
package app.login.api

import retrofit2.Response
import com.syvetro.fx.api.login.models.dto.UserAuthorizationGrantDTO
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
internal interface UserTokenApi {

    /**
     * password is nullable, and Retrofit leaves out a form field whose value is null, so no
     * password field is sent in that case.
     */
    @FormUrlEncoded
    @POST("{path}")
    @Suppress("LongParameterList")
    suspend fun loginWithPassword(
        @Path(value = "path", encoded = true) path: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("username") username: String,
        @Field("password") password: String?,
        @Field("scope") scope: String,
        @Field("response_type") responseType: String,
    ): Response<UserAuthorizationGrantDTO>

    @FormUrlEncoded
    @POST("{path}")
    suspend fun refreshUserToken(
        @Path(value = "path", encoded = true) path: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
    ): Response<UserAuthorizationGrantDTO>
}
