/*
 * Serializable optional app id and policy name; absent fields decode as null.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement

import kotlinx.serialization.Serializable

@Serializable
data class ROPCDto(
    val appId: String? = null,
    val policyName: String? = null
)
