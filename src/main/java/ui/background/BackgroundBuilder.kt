/*
 * Picks a background applier from the Background type and applies it to whichever views have been
 * set. Set the views first, then call apply. If no view is set, apply does nothing.
 */
package ui.background

import android.view.ViewGroup
import android.widget.ImageView
import app.content.base.Background

class BackgroundBuilder(private val type: Background) {

	private var viewGroup: ViewGroup? = null
	private var imageView: ImageView? = null

	fun apply() {
		// A new applier is created for each target, so the image view and the view group never
		// share an instance.
		imageView?.let { createBackground().applyToImageView(it) }
		viewGroup?.let { createBackground().applyToViewGroup(it) }
	}

	fun setViewGroup(viewGroup: ViewGroup): BackgroundBuilder {
		this.viewGroup = viewGroup
		return this
	}

	/**
	 * Used as an expression, this when must cover every Background case. A plain color passes only
	 * its color int.
	 */
	private fun createBackground(): BackgroundApplier {
		return when (type) {
			is Background.RadialGradient -> RadialGradientBackground(type)
			is Background.LinearGradient -> LinearGradientBackground(type)
			is Background.PlainColorBackground -> SolidColorBackground(type.color)
		}
	}
}
