/*
 * Pairs the old and new tokens, with their expiration dates held as strings.
 */
package com.syvetro.fx.api.login.analytics.models

data class AnalyticsRefreshToken(
    val oldToken: String?,
    val oldTokenExpirationDate: String?,
    val newToken: String?,
    val newTokenExpirationDate: String?
)
