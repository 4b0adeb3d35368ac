/*
 * Decodes the configured app id and maps it into the domain ClientCredentials.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.tou.android.domain.appconfiguration.models.identitymanagement.ClientCredentials

/**
 * Decoding fails if "AppId" is absent, because appId is non-null and has no default.
 */
@Serializable
data class ClientCredentialsModel(
    @SerialName("AppId")
    val appId: String,
)  {
    fun toClientCredentials(): ClientCredentials {
        return ClientCredentials(
            appId = appId,
        )
    }
}
