/*
 * Holds the rows, cards and user tier together; every field has a default, so an empty state needs
 * no arguments.
 */
package app.myviews

import app.content.base.Card
import app.content.model.Tier
import ott.show.state.ShowUiState.OttShowTabLineupItemUiState

data class MyViewsUiState(
    val lineupItemUiStates: List<OttShowTabLineupItemUiState> = emptyList(),
    val lineupCards: List<Card> = emptyList(),
    val onItemClicked: ((String) -> Unit)? = null,
    val userTier: Tier = Tier.STANDARD,
)
