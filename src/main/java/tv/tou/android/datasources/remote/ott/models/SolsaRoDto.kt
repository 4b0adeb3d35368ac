/*
 * Serializable bundle of a title, images keyed by string, sponsors, filter actions, calendar
 * filters and lineups, each null when missing.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class SolsaRoDto(
    var title: String? = null,
    val images: Map<String, ImageDto>? = null,
    val sponsors: SponsorsDto? = null,
    val filters: List<ActionDto>? = null,
    val calendarFilters: List<CalendarFilterDto>? = null,
    val lineups: List<LineupDto>? = null
)
