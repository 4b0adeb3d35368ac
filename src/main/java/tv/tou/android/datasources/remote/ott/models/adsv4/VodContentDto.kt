/*
 * Serializable pair of non-null strings, program and content, nested inside VodAdsV4Dto.
 */
package tv.tou.android.datasources.remote.ott.models.adsv4

import kotlinx.serialization.Serializable

@Serializable
data class VodContentDto(
    val program: String,
    val content: String,
)
