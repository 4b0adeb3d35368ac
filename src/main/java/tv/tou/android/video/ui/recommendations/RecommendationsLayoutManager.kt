/*
 * Reads a fraction resource once at construction, then forces each child's layout width to that
 * fraction of the manager's current width.
 */
package tv.tou.android.video.ui.recommendations

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.tou.android.video.Fractions

class RecommendationsLayoutManager(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    private val widthFraction: Float

    init {
        // With base and pbase both 1, the raw fraction is returned; for example, 0.4 on a 1080 px
        // wide list gives 432 px per item.
        widthFraction = context.resources.getFraction(Fractions.recommendationItemWidth, 1, 1)
    }

    /**
     * Returns true even after changing the width, so RecyclerView keeps these params instead of
     * generating new ones; a null lp is skipped. The product is truncated by toInt.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // Every item takes a fixed fraction of the available width
        lp?.let {
            it.width = (width * widthFraction).toInt()
        }

        return true
    }
}
