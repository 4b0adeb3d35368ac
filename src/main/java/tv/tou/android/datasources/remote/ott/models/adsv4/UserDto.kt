/*
 * Serializable user record: two required identifiers plus two nullable consent fields.
 */
package tv.tou.android.datasources.remote.ott.models.adsv4

import kotlinx.serialization.Serializable

@Serializable
data class UserDto(
    val ppId: String,
    val ifa: String,
    val consumerConsentId: String?,
    val consentString: String?,
)
