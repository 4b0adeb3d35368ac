/*
 * Converts the nullable DTO into a grant, returning null if the access token, expiry or token type
 * is missing; a null scope becomes "".
 */
package com.syvetro.fx.api.login.models

import com.syvetro.fx.api.login.models.dto.ClientAuthorizationGrantDTO

internal fun ClientAuthorizationGrantDTO.toClientAuthorizationGrant(): ClientAuthorizationGrant? {
    // Copying the values to locals lets the null checks below smart-cast them.
    val accessToken = accessToken
    val expiresIn = expiresIn
    val tokenType = tokenType
    if (accessToken != null &&
        expiresIn != null &&
        tokenType != null
    )
        return ClientAuthorizationGrant(accessToken, tokenType, expiresIn, scope ?: "")
    return null
}
