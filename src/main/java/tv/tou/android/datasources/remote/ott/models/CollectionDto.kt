/*
 * Holds a collection decoded with kotlinx.serialization; every field is nullable and defaults to
 * null, so any missing key decodes as null.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class CollectionDto(
    val title: String? = null,
    val description: String? = null,
    val images: Map<String, ImageDto>? = null,
    val sponsors: SponsorsDto? = null,
    val header: LineupItemDtoIEnumerableLineupDto? = null,
    val content: List<LineupItemPagedLineupDto>? = null,
    val actions: List<ActionDto>? = null,
    val hasAds: Boolean? = null,
)
