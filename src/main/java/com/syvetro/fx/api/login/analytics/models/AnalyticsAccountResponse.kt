/*
 * Records a nullable success flag and a nullable HTTP status code.
 */
package com.syvetro.fx.api.login.analytics.models

data class AnalyticsAccountResponse(
    val isSuccess: Boolean?,
    val httpCode: Int?
)
