/*
 * Tells DiffUtil how two LineupItemUIState lists differ, for LiveUiAdapter.submitItems. Identity
 * is plain equality for every row except network-logo rows, which match on network and region.
 */
package live3

import androidx.recyclerview.widget.DiffUtil
import app.feed.LineupItemUIState
import app.feed.LineupItemUIState.NetworkLogoRegionNameUIState

class LiveDiffCallback(
    private val oldItems: List<LineupItemUIState>,
    private val newItems: List<LineupItemUIState>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Network logo rows are the same item when network and region match
        return when{
            oldItem is NetworkLogoRegionNameUIState && newItem is NetworkLogoRegionNameUIState ->
                oldItem.isSameNetworkAndRegion(newItem)
            else -> oldItem == newItem
        }
    }

    override fun getNewListSize() = newItems.size

    override fun getOldListSize() = oldItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // For network-logo rows that share network and region but differ elsewhere, this false
        // makes DiffUtil rebind the row in place instead of removing and inserting it.
        return oldItem == newItem
    }
}
