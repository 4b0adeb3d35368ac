/*
 * Paints a radial gradient centered at the given x and y, with a radius that is a fraction of the
 * view's width. The width is not known before layout. So each apply method installs the drawable
 * right away and registers a global layout listener that sets the radius after layout. The
 * ImageView listener always removes itself after its first call. The ViewGroup listener removes
 * itself only once it finds a GradientDrawable.
 */
package ui.background

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.content.base.Background

class RadialGradientBackground(
    private val radialGradient: Background.RadialGradient
) : BackgroundApplier {
	
	override fun applyToViewGroup(viewGroup: ViewGroup) {
		val drawable = createDrawable()
		val gradientRadiusPercent = radialGradient.gradientRadiusPercent
		// The listener runs on a later layout pass, so the drawable assigned below is already in
		// place when the listener reads it.
		viewGroup.viewTreeObserver
			.addOnGlobalLayoutListener(
				RadialViewGroupLayoutListener(
					viewGroup, gradientRadiusPercent
				)
			)
		viewGroup.background = drawable
	}
	
	override fun applyToImageView(imageView: ImageView) {
		val drawable = createDrawable()
		val gradientRadiusPercent = radialGradient.gradientRadiusPercent
		imageView.viewTreeObserver
			.addOnGlobalLayoutListener(
				RadialImageLayoutListener(
					imageView, gradientRadiusPercent
				)
			)
		imageView.setImageDrawable(drawable)
	}
	
	private fun createDrawable(): GradientDrawable {
		val drawable = GradientDrawable(
			GradientDrawable.Orientation.TL_BR, radialGradient.colors.toIntArray()
		)
		drawable.gradientType = GradientDrawable.RADIAL_GRADIENT
		// Gradient center coordinates are fractions of the drawable's bounds. For example, 0.5 and
		// 0.5 center the gradient.
		drawable.setGradientCenter(radialGradient.x, radialGradient.y)
		return drawable
	}
	
	// The radius depends on the view width, so it is set once the view has been laid out.
	private class RadialViewGroupLayoutListener(
		private val viewGroup: ViewGroup, private val gradientRadiusPercent: Float
	) : ViewTreeObserver.OnGlobalLayoutListener {
		override fun onGlobalLayout() {
			(viewGroup.background as? GradientDrawable)?.let {
				// Example: a 1080 px wide view with a percent of 0.6 gets a radius of 648 px.
				it.gradientRadius = viewGroup.width * gradientRadiusPercent
				// Removal happens only inside this let. If the background is no longer a
				// GradientDrawable, the listener stays registered and checks again on every
				// layout.
				viewGroup.viewTreeObserver.removeOnGlobalLayoutListener(this)
			}
		}
	}
	
	private class RadialImageLayoutListener(
		private val imageView: ImageView, private val gradientRadiusPercent: Float
	) : ViewTreeObserver.OnGlobalLayoutListener {
		override fun onGlobalLayout() {
			(imageView.drawable as? GradientDrawable)?.let {
				it.gradientRadius = imageView.width * gradientRadiusPercent
			}
			// This listener is removed after its first call, whether or not the drawable is still
			// a GradientDrawable.
			imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
		}
	}
}
