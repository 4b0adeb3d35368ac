/*
 * Search results stamped at creation in epoch milliseconds, so otherwise identical states can
 * compare unequal.
 */
package search

import actions.ActionCallbacks

data class SearchUIState(
    val executedAt: Long = System.currentTimeMillis(),
    val items: List<SearchItemUIState> = emptyList(),
    val searchNavigator: ActionCallbacks? = null,
)
