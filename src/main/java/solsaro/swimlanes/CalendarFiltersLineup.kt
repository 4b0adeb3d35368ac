/*
 * Content item wrapping a list of calendar filter states.
 */
package solsaro.swimlanes

import app.content.model.ContentItem

data class CalendarFiltersLineup(
    val filters: List<CalendarFilterUiState>,
) : ContentItem
