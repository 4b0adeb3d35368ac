/*
 * Serializable model of a live event payload; decoding fails if `event` is absent, while any other
 * missing field becomes null.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class LiveEventDto(
    val title: String? = null,
    val images: Map<String, ImageDto>? = null,
    val sponsors: SponsorsDto? = null,
    val event: LiveLineupItemDto,
    val recommendations: LineupDto? = null
)
