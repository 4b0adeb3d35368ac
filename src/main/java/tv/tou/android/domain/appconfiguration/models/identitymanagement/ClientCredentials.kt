/*
 * Serializable settings holding an app id and an optional host, defaulting to null.
 */
package tv.tou.android.domain.appconfiguration.models.identitymanagement

import kotlinx.serialization.Serializable

@Serializable
data class ClientCredentials(
    val appId: String,
    val host: String? = null
)
