/*
 * Same paging shape, but every field is required and the list is named results, so missing keys
 * fail decoding.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class LineupItemPagedDto(
    val totalRecords: Int,
    val pageNumber: Int,
    val totalPages: Int,
    val pageSize: Int,
    val results: List<LineupItemDto>
)
