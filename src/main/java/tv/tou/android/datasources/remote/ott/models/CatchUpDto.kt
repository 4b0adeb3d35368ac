/*
 * Serializable holder of an optional title and lineup list, both null when absent.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class CatchUpDto(
    val title: String? = null,
    val lineups: List<LineupDto>? = null,
)
