package app.lineup.cards

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.Presenter
import app.content.base.Card

class LineupCardAdapter(presenter: Presenter) : ArrayObjectAdapter(presenter) {

    /**
     * setItems diffs against the current list and notifies only the rows that changed.
     */
    fun setLineupCards(lineupCards: List<Card>) {
        setItems(lineupCards, LineupCardDiffCallback())
    }

    class LineupCardDiffCallback : DiffCallback<Card>() {
        /**
         * True only when title, image type and destination all match.
         */
        override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean =
            oldItem.title == newItem.title &&
                    oldItem.image.type == newItem.image.type &&
                    oldItem.navigation.destination == newItem.navigation.destination

        /**
         * Compares destination alone, so cards with the same destination match here even when
         * their titles differ.
         */
        override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean =
            oldItem.navigation.destination == newItem.navigation.destination
    }
}
