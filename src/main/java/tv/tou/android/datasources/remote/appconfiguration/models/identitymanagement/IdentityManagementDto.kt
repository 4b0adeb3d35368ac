/*
 * Holds the identity-management block of the remote app configuration as optional strings plus
 * nested ROPC, client-credentials and token-exchange settings.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization can decode payloads that omit any of
 * these keys.
 */
@Serializable
data class IdentityManagementDto(
    val tenantId: String? = null,
    val tenantDomain: String? = null,
    val tenant: String? = null,
    val scopes: String? = null,
    val apiScopes: String? = null,
    val credentialsScopes: String? = null,
    val profilingServiceBaseUrl: String? = null,
    val overrideClientKey: String? = null,
    val overrideClientSecret: String? = null,
    val ropc: ROPCDto? = null,
    val clientCredentials: ClientCredentialsDto? = null,
    val tokenExchange: TokenExchangeDto? = null,
    val redirectUri: String? = null
)
