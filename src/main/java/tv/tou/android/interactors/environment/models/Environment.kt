/*
 * Immutable settings for one environment: base URL, client key pair, context number, login
 * language and production flag.
 */
package tv.tou.android.interactors.environment.models

import localization.Language

data class Environment(
    val name: String,
    val baseUrl: String,
    val clientKey: String,
    val clientSecretKey: String,
    val context: Int,
    val loginLanguage: Language,
    val isProductionEnvironment: Boolean
)
