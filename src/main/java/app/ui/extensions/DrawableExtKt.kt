/*
 * Wraps a drawable as the only layer of a new LayerDrawable, sized by a factor or to a square.
 */
package app.ui.extensions

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

internal fun Drawable.scaleLayerDrawable(scale: Float): LayerDrawable {
    return LayerDrawable(arrayOf(this)).also {
        // 48x32 at scale 0.5 gives 24x16; toInt truncates fractions.
        it.setLayerSize(0,
            (intrinsicWidth * scale).toInt(),
            (intrinsicHeight * scale).toInt())
    }
}

internal fun Drawable.sizeLayerDrawable(size: Int): LayerDrawable {
    return LayerDrawable(arrayOf(this)).also {
        it.setLayerSize(0, size, size)
    }
}
