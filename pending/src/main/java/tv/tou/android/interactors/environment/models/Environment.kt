package tv.tou.android.interactors.environment.models

import login.LoginLanguage

/**
 * Equality and toString cover every field, clientSecretKey included.
 */
data class Environment(
    val name: String,
    val baseUrl: String,
    val clientKey: String,
    val clientSecretKey: String,
    val context: Int,
    val loginLanguage: LoginLanguage,
    val isProductionEnvironment: Boolean
)
