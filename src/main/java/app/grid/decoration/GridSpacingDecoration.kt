/*
 * Splits a fixed gap between grid cells so that neighbouring cells are separated evenly, in
 * vertical or horizontal grids. Offsets depend only on the adapter position and spanCount, and
 * spacing is read from dimension resources on each call.
 */
package app.grid.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    @DimenRes private val verticalSpacingResId: Int,
    @DimenRes private val horizontalSpacingResId: Int = verticalSpacingResId,
    private val isVertical: Boolean = true,
    private val spanCount: Int = 1
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        with(outRect) {
            val position = parent.getChildAdapterPosition(view)

            val verticalSpacing = view.resources.getDimensionPixelSize(verticalSpacingResId)
            val horizontalSpacing = view.resources.getDimensionPixelSize(horizontalSpacingResId)

            if (isVertical) {
                val column = position % spanCount
                if (spanCount > 1) {
                    // Example: three spans and 30px give column 0 left 0 right 20, column 1 left
                    // 10 right 10, and column 2 left 20 right 0, so each inner gap is 30px and the
                    // outer edges stay flush.
                    left = column * horizontalSpacing / spanCount
                    right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
                }
                // Only items past the first spanCount positions get a top gap, so the first row
                // sits flush.
                if (position >= spanCount) {
                    top = verticalSpacing
                }
            } else {
                val row = position % spanCount
                if (spanCount > 1) {
                    top = row * verticalSpacing / spanCount
                    bottom = verticalSpacing - (row + 1) * verticalSpacing / spanCount
                }
                if (position >= spanCount) {
                    left = horizontalSpacing
                }
            }
        }
    }
}
