package cards

import app.content.base.Card

/** What a click on a TV lineup card may do. */
object LineupCardChecks {
    /** A card reacts to a click only when it leads somewhere: a page url or its own click handler. */
    fun isClickable(card: Card): Boolean =
        !card.navigation.url.isNullOrEmpty() || card.navigation.cardClickListener != null
}

/** The category rows hand a clicked card on only when it leads somewhere. */
fun shouldHandleLineupCard(card: Card): Boolean = LineupCardChecks.isClickable(card)
