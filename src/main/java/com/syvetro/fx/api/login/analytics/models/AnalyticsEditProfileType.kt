/*
 * Lists the profile edit types, including NONE as a value distinct from null.
 */
package com.syvetro.fx.api.login.analytics.models

enum class AnalyticsEditProfileType {
    NONE,
    PASSWORD,
    EMAIL,
    NAME,
    AVATAR
}
