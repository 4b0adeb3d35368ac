/*
 * Paints one background style onto either a ViewGroup or an ImageView.
 */
package ui.background

import android.view.ViewGroup
import android.widget.ImageView

interface BackgroundApplier {
    fun applyToViewGroup(viewGroup: ViewGroup)
    fun applyToImageView(imageView: ImageView)
}
