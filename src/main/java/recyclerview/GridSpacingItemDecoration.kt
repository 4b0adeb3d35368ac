package recyclerview

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A helper class to add spaces consistently between items in any RecyclerView grid.
 * Note:  This class will not work with unequal columns.
 * hasEdge Includes spacing around the edges of the grid as well as between items.
 */
class GridSpacingItemDecoration(
    @DimenRes private val spacingResId: Int = 0,
    private val hasEdge: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val spanCount = if (parent.layoutManager is GridLayoutManager) {
            (parent.layoutManager as GridLayoutManager).spanCount
        } else {
            // Any other layout manager is treated as a single column.
            1
        }
        // Assumes every item takes one span, so position alone decides the column.
        val column = position % spanCount
        val spacing = view.context.resources.getDimensionPixelOffset(spacingResId)
        // With spacing 12 and 3 columns, edge mode gives left/right 12/4, 8/8, 4/12, so every gap
        // and both outer edges are 12.
        if (hasEdge) {
            //Adds left and right spacing distributed over number of columns
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            //Adds top space for the top row and bottom space for every item
            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            //Subtracts left and right spacing distributed over number of columns
            outRect.left = column * spacing / spanCount
            // Here the columns get 0/8, 4/4, 8/0: inner gaps stay 12 and the outer edges get none.
            outRect.right = spacing - (column + 1) * spacing / spanCount

            //Adds top space for every row except the top row
            if (position >= spanCount) {
                outRect.top = spacing //item top
            }
        }
    }
}
