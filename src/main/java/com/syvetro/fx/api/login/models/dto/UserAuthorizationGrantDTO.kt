/*
 * Holds the token grant parsed from a login response; Gson writes the fields by reflection, and
 * private setters stop other Kotlin code from changing them.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

class UserAuthorizationGrantDTO {
    @SerializedName("access_token")
    var accessToken: String? = null
        private set
    /**
     * Each property stays null when its key is missing from the JSON.
     */
    @SerializedName("expires_in")
    var expiresIn: Long? = null
        private set
    @SerializedName("refresh_token")
    var refreshToken: String? = null
        private set
    @SerializedName("scope")
    var scope: String? = null
        private set
    @SerializedName("token_type")
    var tokenType: String? = null
        private set
}
