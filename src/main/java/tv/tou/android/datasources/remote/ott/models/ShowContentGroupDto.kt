/*
 * Holds a show's content group: a title, a season title and its lineups.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The showLineups property maps to the serialized key "lineups".
 */
@Serializable
data class ShowContentGroupDto(
    val title: String? = null,
    val seasonTitle: String? = null,
    @SerialName("lineups")
    val showLineups: List<ShowLineupDto>? = null
)
