/*
 * Serializable configuration holding a redirect URI and an optional policy name.
 */
package tv.tou.android.domain.appconfiguration.models.identitymanagement

import kotlinx.serialization.Serializable

@Serializable
data class TokenExchange(
    val redirectUri: String,
    val policyName: String? = null
)
