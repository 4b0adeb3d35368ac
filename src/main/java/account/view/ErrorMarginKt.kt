@file:JvmName("ErrorMarginKt")

package account.view

import android.view.View
import android.view.ViewGroup

/**
 * Sets the top margin of the given view: -24 when [isErrored] is null, 8 otherwise.
 */
fun applyErrorMargin(view: View, isErrored: Int?) {
    (view.layoutParams as ViewGroup.MarginLayoutParams).apply {

        if (isErrored == null) setMargins(0, -24, 0, 0)
        else setMargins(0, 8, 0, 0)
        // Reassigning layoutParams makes the view request a layout, so the new margin takes
        // effect.
        view.layoutParams = this
    }
}
