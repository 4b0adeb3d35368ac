/*
 * Serializable app id with an optional policy name defaulting to null.
 */
package tv.tou.android.domain.appconfiguration.models.identitymanagement

import kotlinx.serialization.Serializable

@Serializable
data class ROPC(
    val appId: String,
    val policyName: String? = null
)
