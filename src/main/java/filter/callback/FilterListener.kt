/*
 * Callback that receives one OttCategoryFilterUiState per onFilter call.
 */
package filter.callback

import app.ott.category.OttCategoryFilterUiState

/**
 * Filter callback.
 */
interface FilterListener {

    fun onFilter(filter: OttCategoryFilterUiState)
}
