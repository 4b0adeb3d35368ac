package spacing

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

/** Puts [topSpacing] pixels of spacing above the view, as its top margin. */
fun View.applySpacing(topSpacing: Int) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = topSpacing }
}
