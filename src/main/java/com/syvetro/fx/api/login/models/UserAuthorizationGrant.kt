/*
 * Models an OAuth-style token grant whose four fields are all non-null. An extension function
 * converts the nullable DTO into this model, or returns null when the grant is incomplete.
 */
package com.syvetro.fx.api.login.models

import com.syvetro.fx.api.login.models.dto.UserAuthorizationGrantDTO

data class UserAuthorizationGrant(
    val accessToken: String,
    val tokenType: String,
    val expiresIn: Long,
    val refreshToken: String
)

fun UserAuthorizationGrantDTO.toUserAuthorizationGrant(): UserAuthorizationGrant? {

    /**
     * The DTO properties are copied into local vals so that the null checks below smart-cast them
     * to non-null types.
     */
    val accessToken = this.accessToken
    val refreshToken = this.refreshToken
    val expiresIn = this.expiresIn
    val tokenType = this.tokenType

    /**
     * If any one of the four fields is missing, no partial grant is returned; the result is null.
     */
    return if (accessToken == null
        || refreshToken == null
        || expiresIn == null
        || tokenType == null
    ) {
        return null
    } else
        UserAuthorizationGrant(
            accessToken = accessToken,
            tokenType = tokenType,
            expiresIn = expiresIn,
            refreshToken = refreshToken
        )
}
