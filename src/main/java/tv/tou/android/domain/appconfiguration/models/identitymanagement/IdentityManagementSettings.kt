/*
 * Serializable identity-management configuration: tenant, scope and URL strings plus nested ROPC,
 * client-credential and token-exchange settings.
 */
package tv.tou.android.domain.appconfiguration.models.identitymanagement

import kotlinx.serialization.Serializable

/**
 * The nullable fields here have no default values, unlike the optional fields in ROPC and
 * ClientCredentials.
 */
@Serializable
data class IdentityManagementSettings(
    val tenantId: String,
    val tenantDomain: String?,
    val tenant: String,
    val scopes: String,
    val apiScopes: String,
    val credentialsScopes: String,
    val profilingServiceBaseUrl: String,
    val overrideClientKey: String?,
    val overrideClientSecret: String?,
    val ropc: ROPC,
    val clientCredentials: ClientCredentials,
    val tokenExchange: TokenExchange,
    val redirectUri: String
)
