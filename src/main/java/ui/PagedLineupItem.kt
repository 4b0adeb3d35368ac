package ui

import app.content.model.LineupItem

/**
 * results holds app.content.model.LineupItem, not the ui.LineupItem of this package.
 */
data class PagedLineupItem(
    val totalRecords: Int,
    val pageNumber: Int,
    val totalPages: Int,
    val pageSize: Int,
    val results: List<LineupItem>
)
