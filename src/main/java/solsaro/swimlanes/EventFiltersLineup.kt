/*
 * Content item wrapping a list of event filter states.
 */
package solsaro.swimlanes

import app.content.model.ContentItem

data class EventFiltersLineup(
    val eventFilters: List<EventFilterUiState>,
) : ContentItem
