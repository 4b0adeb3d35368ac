package ui

import model.LineupItem

/**
 * results holds model.LineupItem, not the ui.LineupItem of this package.
 */
data class PagedLineupItem(
    val totalRecords: Int,
    val pageNumber: Int,
    val totalPages: Int,
    val pageSize: Int,
    val results: List<LineupItem>
)
