/*
 * Holds one page of lineup entries with paging counts, where any field missing from the payload
 * stays null.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Both result and results carry LineupDto lists, so either, both or neither may be filled.
 */
@Serializable
data class LineupDtoPagedResult(
    val totalRecords: Int? = null,
    val pageNumber: Int? = null,
    val totalPages: Int? = null,
    val pageSize: Int? = null,
    val result: List<LineupDto>? = null,
    val results: List<LineupDto>? = null
)
