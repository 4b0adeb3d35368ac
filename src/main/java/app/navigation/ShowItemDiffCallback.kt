/*
 * Tells DiffUtil how ShowUiState lists differ, mostly by equality. A header paired with a header
 * never has the same contents, so it is always rebound. When the new header has isFavoriteChanged
 * set, the pair counts as the same item even if the headers differ, so it is updated in place
 * instead of removed and inserted.
 */
package app.navigation

import androidx.recyclerview.widget.DiffUtil
import ott.show.state.ShowUiState

internal class ShowItemDiffCallback(
    private val oldItems: List<ShowUiState>,
    private val newItems: List<ShowUiState>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * DiffUtil asks this only for pairs that areItemsTheSame accepted; non-header pairs were
     * already equal there.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when {
            oldItems[oldItemPosition] is ShowUiState.HeaderState &&
                    newItems[newItemPosition] is ShowUiState.HeaderState -> false
            else -> true
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when {
            // Both positions must hold headers; a header paired with any other state falls through
            // to plain equality.
            oldItems[oldItemPosition] is ShowUiState.HeaderState &&
                    newItems[newItemPosition] is ShowUiState.HeaderState -> {
                val newHeader = newItems[newItemPosition] as ShowUiState.HeaderState
                // if favorite button changes no need to check equality for header changes.
                if (newHeader.isFavoriteChanged) {
                    true
                } else {
                    oldItems[oldItemPosition] == newItems[newItemPosition]
                }
            }

            else -> oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
