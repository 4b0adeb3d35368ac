/*
 * Unlike its sibling models, reason is non-null, so every logout needs an AuthenticationState.
 */
package com.syvetro.fx.api.login.analytics.models

import com.syvetro.fx.api.login.models.AuthenticationState

data class AnalyticsLogout(
    val reason: AuthenticationState
)
