/*
 * Holds one search hit decoded by kotlinx.serialization; any field with a default may be missing
 * from the input and then takes that default.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class SearchDto(
    val title: String,
    val infoTitle: String?,
    val tier: String? = null,
    val image: ImageDto? = null,
    val images: Map<String, ImageDto>? = null,
    val type: String,
    val url: String,
    val airDate: String? = null,
    val isVodEnabled: Boolean = false
)
