/*
 * Receives a token grant response with access_token, expires_in, scope and token_type, and each
 * field stays null when its key is absent.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

internal class ClientAuthorizationGrantDTO {
    @field:SerializedName("access_token")
    var accessToken: String? = null
        /**
         * Gson writes the backing fields directly, so the private setters only stop Kotlin callers
         * from changing them.
         */
        private set

    @field:SerializedName("expires_in")
    var expiresIn: Long? = null
        private set

    @field:SerializedName("scope")
    var scope: String? = null
        private set

    @field:SerializedName("token_type")
    var tokenType: String? = null
        private set
}
