@file:JvmName("PageHeaderViews")

package app.pageheader

import android.view.View

/**
 * Applies the header height to this view when the header has a logo.
 */
fun View.applyHeaderHeight(header: PageHeaderUiState?) {
    // Without a logo the view keeps whatever height it already has.
    if (header?.logo != null) {
        val params = layoutParams
        params.height = context.resources.getDimensionPixelSize(header.getHeightRes())
        // Reassigning layoutParams makes the view lay out again with the new height.
        layoutParams = params
    }
}
