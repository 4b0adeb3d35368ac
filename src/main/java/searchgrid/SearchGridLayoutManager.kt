package searchgrid

import android.view.View
import androidx.leanback.widget.ItemBridgeAdapter
import app.lineup.cards.LineupCardAdapter
import app.resources3.ResourceIds

class SearchGridLayoutManager(
    searchResultsAdapter: LineupCardAdapter,
    private val numColumns: Int
) : ItemBridgeAdapter(searchResultsAdapter) {

    override fun onBind(viewHolder: ItemBridgeAdapter.ViewHolder) {
        // Base handling runs first, so the up-focus id below is set after it.
        super.onBind(viewHolder)
        // Items in the first row send focus up to a fixed view
        if (viewHolder.bindingAdapterPosition < numColumns) {
            // With numColumns 4, holders whose q() returns 0 through 3 get this id; others are
            // reset to no id.
            viewHolder.itemView.nextFocusUpId = ResourceIds.resId2131428366
        } else {
            viewHolder.itemView.nextFocusUpId = View.NO_ID
        }
    }
}
