package searchgrid

import androidx.leanback.widget.L_2
import app.lineup.cards.LineupCardAdapter
import app.resources3.ResourceIds

class SearchGridLayoutManager(
    searchResultsAdapter: LineupCardAdapter,
    private val numColumns: Int
) : L_2(searchResultsAdapter) {

    override fun j(viewHolder: L_2.d_2) {
        // Base handling runs first, so the up-focus id below is set after it.
        super.j(viewHolder)
        // Items in the first row send focus up to a fixed view
        if (viewHolder.q() < numColumns) {
            // With numColumns 4, holders whose q() returns 0 through 3 get this id; others are
            // left unchanged.
            viewHolder.a.nextFocusUpId = ResourceIds.resId2131428366
        }
    }
}
