/*
 * Holds a client token grant; only accessToken is readable from outside, and the other fields are
 * private.
 */
package com.syvetro.fx.api.login.models

data class ClientAuthorizationGrant(
    val accessToken: String,
    private val tokenType: String,
    private val expiresIn: Long,
    private val scope: String
)
