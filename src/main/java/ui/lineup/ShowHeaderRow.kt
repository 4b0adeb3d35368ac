/*
 * A keyed row holding a show's header UI state, compared by key and state.
 */
package ui.lineup

import ott.show.state.ShowUiState

data class ShowHeaderRow(
    override val key: String?,
    val uiState: ShowUiState.HeaderState
) : KeyedRow(key)
