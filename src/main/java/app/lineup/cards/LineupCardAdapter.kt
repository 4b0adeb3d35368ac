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
         * True only when title, image ratio and navigation url all match.
         */
        override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean =
            oldItem.title == newItem.title &&
                    oldItem.image.dimensionRatio == newItem.image.dimensionRatio &&
                    oldItem.navigation.url == newItem.navigation.url

        /**
         * Compares the navigation url alone, so cards with the same url match here even when
         * their titles differ.
         */
        override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean =
            oldItem.navigation.url == newItem.navigation.url
    }
}
