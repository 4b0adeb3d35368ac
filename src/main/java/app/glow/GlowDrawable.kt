/*
 * Wraps a glow drawable loaded from a resource and forwards drawing, alpha and color filter
 * changes to it. When a view is supplied, the glow's bounds come from that view's position rather
 * than from the requested rectangle. The glow offset is read from an integer resource on every
 * bounds change. If the resource yields no drawable, every forwarded call does nothing.
 */
package app.glow

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import drawables.DrawableIds
import integers.IntegerIds

class GlowDrawable(
    private val resources: Resources,
    private val viewToApplyGlow: View? = null,
    @DrawableRes glowDrawableResId: Int = DrawableIds.defaultGlow
) : Drawable() {

    private val glow: Drawable? =
        ResourcesCompat.getDrawable(resources, glowDrawableResId, null)

    override fun draw(canvas: Canvas) {
        glow?.draw(canvas)
    }

    override fun getOpacity(): Int {
        // With no glow drawable, -1 is reported, which is the value of PixelFormat.OPAQUE.
        return glow?.opacity ?: -1
    }

    override fun setAlpha(alpha: Int) {
        glow?.alpha = alpha
    }

    // The glow follows the target view's bounds when one is set, enlarged by the offset on every side.
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        val glowOffset = resources.getInteger(IntegerIds.glowOffset)
        // For example, with an offset of 10 and a view at left 100, top 50, right 300 and bottom
        // 150, the glow gets bounds 90, 40, 310, 160.
        val updatedLeft = (viewToApplyGlow?.left ?: left) - glowOffset
        val updatedTop = (viewToApplyGlow?.top ?: top) - glowOffset
        val updatedRight = (viewToApplyGlow?.right ?: right) + glowOffset
        val updatedBottom = (viewToApplyGlow?.bottom ?: bottom) + glowOffset

        glow?.setBounds(updatedLeft, updatedTop, updatedRight, updatedBottom)
    }

    override fun setColorFilter(cf: ColorFilter?) {
        glow?.colorFilter = cf
    }
}
