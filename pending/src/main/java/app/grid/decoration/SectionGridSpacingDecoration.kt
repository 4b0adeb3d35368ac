/*
 * Gives grid items of one view type horizontal and top spacing in a RecyclerView, and leaves every
 * other view type with no offsets. Header rows are remembered as they pass through getItemOffsets.
 * Each item's column is the remainder, by the span count, of its position minus the headers seen
 * before it and minus startPosition.
 */
package app.grid.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources3.AppResourceIds
import app.resources3.ResDimen

class SectionGridSpacingDecoration(
    context: Context,
    private val myViewType: Int,
    private val startPosition: Int = 0
) : RecyclerView.ItemDecoration() {
    /**
     * Filled only as headers pass through getItemOffsets, so a header counts for later items only
     * after its own offsets were computed; the membership check stores each position once.
     */
    private var headerPositions = mutableListOf<Int>()
    private var edgeSpacing = context.resources.getDimensionPixelOffset(ResDimen.gridEdgeSpacing)
    private var innerSpacing = context.resources.getDimensionPixelOffset(ResDimen.gridInnerSpacing)
    private var topSpacing = context.resources.getDimensionPixelOffset(ResDimen.gridTopSpacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) = with(outRect) {
        val position = parent.j0(view)
        val itemType = parent.adapter?.getItemViewType(position) ?: 0
        if (itemType == AppResourceIds.headerViewType && position !in headerPositions) {
            headerPositions.add(position)
        }

        if (itemType == myViewType) {
            val headersBefore = headerPositions.fold(0) { acc, headerPosition -> if (position > headerPosition) acc + 1 else acc }
            val spanCount = (parent.layoutManager as? GridLayoutManager)?.q3() ?: 1
            if (spanCount > 1) {
                // Example: three spans, startPosition 0 and a header at 0; position 4 gives (4 - 1
                // - 0) % 3 = 0, so edgeSpacing left and 0 right, while position 3 gives index 2,
                // so 0 left and edgeSpacing right.
                val spanIndex = (position - headersBefore - startPosition) % spanCount
                left = when (spanIndex) {
                    0 -> edgeSpacing
                    spanCount - 1 -> 0
                    else -> innerSpacing
                }
                right = when (spanIndex) {
                    spanCount - 1 -> edgeSpacing
                    0 -> 0
                    else -> innerSpacing
                }
            } else {
                // With one span the remainder is always 0, so both sides get edgeSpacing.
                val spanIndex = (position - headersBefore - startPosition) % spanCount
                left = if (spanIndex == 0) edgeSpacing else innerSpacing
                right = if (spanIndex == spanCount - 1) edgeSpacing else innerSpacing
            }

            top = topSpacing
        } else {
            // Items of other view types get no offsets.
            setEmpty()
        }
    }
}
