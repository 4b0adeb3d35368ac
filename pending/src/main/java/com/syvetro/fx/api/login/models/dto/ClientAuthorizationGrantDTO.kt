package com.syvetro.fx.api.login.models.dto

import q7.c_2

/**
 * Setters are private, so values are only filled through the annotated fields and stay null until
 * then.
 */
internal class ClientAuthorizationGrantDTO {
    @field:c_2("access_token")
    var accessToken: String? = null
        private set

    @field:c_2("expires_in")
    var expiresIn: Long? = null
        private set

    @field:c_2("scope")
    var scope: String? = null
        private set

    @field:c_2("token_type")
    var tokenType: String? = null
        private set
}
