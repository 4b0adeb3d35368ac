package com.syvetro.fx.api.login.analytics.models

/**
 * Correspond au type d'information modifié par l'utilisateur.
 */
data class AnalyticsEditProfile(
    val editType: AnalyticsEditProfileType?
)
