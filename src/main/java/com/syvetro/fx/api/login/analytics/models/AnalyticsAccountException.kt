/*
 * Holds a nullable message and a nullable displayErrorCode, both optional.
 */
package com.syvetro.fx.api.login.analytics.models

data class AnalyticsAccountException(
    val message: String?,
    val displayErrorCode: Int?
)
