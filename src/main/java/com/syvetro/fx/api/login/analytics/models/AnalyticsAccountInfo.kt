/*
 * Groups response, exception and user; each defaults to null, so callers may give any subset.
 */
package com.syvetro.fx.api.login.analytics.models

data class AnalyticsAccountInfo(
    val response: AnalyticsAccountResponse? = null,
    val exception: AnalyticsAccountException? = null,
    val user: AnalyticsAccountUser? = null
)
