package search.ui

import androidx.recyclerview.widget.DiffUtil
import search.SearchItemUIState

internal class SearchDiffCallback(
    private val oldItems: List<SearchItemUIState>,
    private val newItems: List<SearchItemUIState>
) : DiffUtil.Callback() {

    // Return the old list size
    override fun getOldListSize() = oldItems.size

    // Return the new list size
    override fun getNewListSize() = newItems.size

    // Return whether the items represent the same object or not
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity uses full equality, so a changed field shows as a removal plus an insertion,
        // and areContentsTheSame is only asked about equal pairs.
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem == newItem
    }

    // Return whether the contents of the items are the same or not
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil calls this only after areItemsTheSame returned true, so it always returns true.
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem == newItem
    }
}
