package tv.tou.android.live.views

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

// Aligns the target item with the top of the list
internal class RegionScroller(context: Context?) : LinearSmoothScroller(context) {
    /**
     * Overrides the default, which stops once the item is merely visible.
     */
    override fun getVerticalSnapPreference() = SNAP_TO_START
}
