/*
 * Requests a client token by posting grant_type, client_id, client_secret and scope as a
 * form-encoded body to the encoded path, returning the raw Response with the parsed grant.
 */
package app.login.api

import retrofit2.Response
import com.syvetro.fx.api.login.models.dto.ClientAuthorizationGrantDTO
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
internal interface ClientTokenApi {

    @FormUrlEncoded
    @POST("{path}")
    suspend fun fetchClientToken(
        @Path(value = "path", encoded = true) path: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("scope") scope: String,
    ): Response<ClientAuthorizationGrantDTO>
}
