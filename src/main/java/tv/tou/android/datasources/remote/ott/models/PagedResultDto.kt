/*
 * Serializable page of results: paging counts plus a single items value, each null when absent.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class PagedResultDto(
	val totalPages: Int? = null,
	val totalRecords: Int? = null,
	val pageNumber: Int? = null,
	val pageSize: Int? = null,
	val items: LineupItemDto? = null,
)
