package myfavorites

import app.content.base.Card
import app.content.model.Tier
import ott.show.state.ShowUiState

/**
 * Holds the UI state for a My favorites screen
 */
data class OttMyFavoritesUiState(
    val lineupItemUiStates: List<ShowUiState.OttShowTabLineupItemUiState> = listOf(),
    val lineupCards: List<Card> = emptyList(),
    val onItemClicked: ((url: String) -> Unit)? = null,
    val userTier: Tier = Tier.STANDARD,
)
