/*
 * Holds one deserialized content section, whose lineups arrive either as a plain list or as a
 * paged result.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input decodes without error.
 */
@Serializable
data class SectionDto(
    var title: String? = null,
    val images: Map<String, ImageDto>? = null,
    val headerCallToActions: List<ActionItemDto>? = null,
    val sponsors: SponsorsDto? = null,
    val results: List<LineupDto>? = null,
    val lineups: LineupDtoPagedResult? = null,
    val hasAds: Boolean? = null
)
