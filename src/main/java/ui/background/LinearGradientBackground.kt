/*
 * Paints a left-to-right linear gradient from the given color list, either as a view group's
 * background or as an image view's drawable.
 */
package ui.background

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import app.content.base.Background

class LinearGradientBackground(
    private val linearGradient: Background.LinearGradient
) : BackgroundApplier {
	
	override fun applyToViewGroup(viewGroup: ViewGroup) {
		viewGroup.background = GradientDrawable(
			GradientDrawable.Orientation.LEFT_RIGHT, linearGradient.colors.toIntArray()
		)
	}
	
	override fun applyToImageView(imageView: ImageView) {
		// On an image view, the gradient replaces the content drawable, not the background.
		imageView.setImageDrawable(
			GradientDrawable(
				GradientDrawable.Orientation.LEFT_RIGHT, linearGradient.colors.toIntArray()
			)
		)
	}
}
