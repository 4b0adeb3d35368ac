/*
 * Decodes a redirect URI and copies it into the domain TokenExchange.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement

import kotlinx.serialization.Serializable
import tv.tou.android.domain.appconfiguration.models.identitymanagement.TokenExchange

@Serializable
data class TokenExchangeModel(
    val redirectUri: String
) {
    fun toTokenExchange() =
        TokenExchange(
            redirectUri = redirectUri
        )
}
