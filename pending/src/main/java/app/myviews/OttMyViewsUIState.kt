package app.myviews

import app.content.base.Card
import app.content.model.Tier
import ott.show.state.ShowUiState.TabLineupItemState

/**
 * The defaults describe an empty screen for a standard-tier user.
 */
data class OttMyViewsUIState(
    val lineupItemUiStates: List<TabLineupItemState> = emptyList(),
    val lineupCards: List<Card> = emptyList(),
    val onItemClicked: ((String) -> Unit)? = null,
    val userTier: Tier = Tier.STANDARD,
)
