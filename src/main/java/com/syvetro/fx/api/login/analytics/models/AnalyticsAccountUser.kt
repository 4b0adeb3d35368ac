/*
 * Holds only a nullable access token, with no other user data.
 */
package com.syvetro.fx.api.login.analytics.models

data class AnalyticsAccountUser(
    val accessToken: String?
)
