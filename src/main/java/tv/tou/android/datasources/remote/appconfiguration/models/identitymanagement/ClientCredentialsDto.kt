package tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement

import kotlinx.serialization.Serializable

/**
 * The null default lets payloads without an appId key still decode.
 */
@Serializable
data class ClientCredentialsDto(
    val appId: String? = null,
    /** The host of the client-credentials token service; absent, the app uses its own. */
    val host: String? = null
)
