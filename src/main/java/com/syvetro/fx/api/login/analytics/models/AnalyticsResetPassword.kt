package com.syvetro.fx.api.login.analytics.models

/**
 * Classe contenant les informations du dernier changement de mot de passe demandé par courriel.
 * Attention, pour ne pas confondre avec ChangePasswordAfterReset
 */
data class AnalyticsResetPassword(
    val email: String?
)
