/*
 * Adds spacing around RecyclerView items from dimension resource ids. The first item gets start
 * and top before it and horizontal and vertical after it. The last item gets only end and bottom,
 * and every other item gets horizontal and vertical after it.
 */
package ui.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val horizontal: Int = 0,
    private val vertical: Int = 0,
    private val start: Int = 0,
    private val top: Int = 0,
    private val end: Int = 0,
    private val bottom: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val resources = parent.context?.resources ?: return
        // A view with no adapter position gives -1, which matches no branch unless the adapter is
        // empty.
        val currentItemPos = parent.getChildAdapterPosition(view)
        // With no adapter this is 0, so position 0 still takes the first-item branch.
        val lastItemIndex = parent.adapter?.let { it.itemCount - 1 } ?: 0

        // With one item, position 0 matches first, so end and bottom are never applied.
        when (currentItemPos) {
            0 -> {
                outRect.set(
                    resolveDimensionPixels(resources, start),
                    resolveDimensionPixels(resources, top),
                    resolveDimensionPixels(resources, horizontal),
                    resolveDimensionPixels(resources, vertical)
                )
            }
            lastItemIndex -> {
                outRect.set(0, 0, resolveDimensionPixels(resources, end), resolveDimensionPixels(resources, bottom))
            }
            else -> {
                outRect.set(0, 0, resolveDimensionPixels(resources, horizontal), resolveDimensionPixels(resources, vertical))
            }
        }
    }

    // Values are dimension resource ids; 0 means no spacing.
    private fun resolveDimensionPixels(res: Resources, value: Int): Int {
        return if (value != 0) res.getDimensionPixelSize(value) else value
    }
}
