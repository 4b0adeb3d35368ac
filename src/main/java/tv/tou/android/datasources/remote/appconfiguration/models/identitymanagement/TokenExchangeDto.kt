/*
 * Serializable optional redirect URI and policy name; absent fields decode as null.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement

import kotlinx.serialization.Serializable

@Serializable
data class TokenExchangeDto(
    val redirectUri: String? = null,
    val policyName: String? = null
)
