/*
 * Holds one page of search hits with its paging counts; the hits may sit under either result or
 * results, and both may be null.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class SearchPagedResultDto (
    val totalRecords: Int,
    val pageNumber: Int,
    val totalPages: Int,
    val pageSize: Int,
    val result: List<SearchDto>?,
    val results: List<SearchDto>?
)
