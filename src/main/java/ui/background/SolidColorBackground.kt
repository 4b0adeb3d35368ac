/*
 * Sets one color as the background of either view type. An image view keeps its current drawable.
 */
package ui.background

import android.view.ViewGroup
import android.widget.ImageView

class SolidColorBackground(private val color: Int) : BackgroundApplier {
	
	override fun applyToViewGroup(viewGroup: ViewGroup) {
		viewGroup.setBackgroundColor(color)
	}
	
	override fun applyToImageView(imageView: ImageView) {
		imageView.setBackgroundColor(color)
	}
}
