/*
 * Wraps a drawable loaded from resources and passes drawing, alpha and color filter to it; if that
 * load yields null, these calls do nothing and opacity reports opaque. The bounds are taken from
 * the view when one is given, otherwise from the caller, and are widened on every side by an
 * integer read from resources.
 */
package app.tv.glow

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import tv.tou.android.video.PlayerDrawableResources
import tv.tou.android.video.VideoIntResourceHolderC

/**
 * Draws a glow drawable that extends beyond the bounds of [viewToApplyGlow]
 * (or the given bounds when there is no view) by an inset read from resources.
 */
class GlowDrawable(private val resources: Resources, private val viewToApplyGlow: View? = null) : Drawable() {

    /**
     * Loaded once at construction and may be null when the resource cannot be resolved.
     */
    private val glowDrawable: Drawable? =
        ResourcesCompat.getDrawable(resources, PlayerDrawableResources.glow, null)

    override fun draw(canvas: Canvas) {
        glowDrawable?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        glowDrawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        glowDrawable?.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return glowDrawable?.opacity ?: PixelFormat.OPAQUE
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        // Read again on every setBounds call rather than cached.
        val videoIntResourceC: Int = resources.getInteger(VideoIntResourceHolderC.videoResourceIdC)

        // With a view, all four passed bounds are ignored and the view's layout edges, relative to
        // its parent, are used instead.
        val l: Int = viewToApplyGlow?.left ?: left
        val t: Int = viewToApplyGlow?.top ?: top
        val r: Int = viewToApplyGlow?.right ?: right
        val b: Int = viewToApplyGlow?.bottom ?: bottom

        // For example, an inset of 10 with edges (0, 0, 100, 50) gives (-10, -10, 110, 60).
        glowDrawable?.setBounds(
            l - videoIntResourceC,
            t - videoIntResourceC,
            r + videoIntResourceC,
            b + videoIntResourceC
        )
    }
}
