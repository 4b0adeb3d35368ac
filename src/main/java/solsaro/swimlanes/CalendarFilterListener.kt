/*
 * Callback reporting a chosen calendar filter and its position.
 */
package solsaro.swimlanes

fun interface CalendarFilterListener {
    fun onFilterSelected(filter: CalendarFilterUiState, position: Int)
}
