/*
 * Extension functions that send Blurry blur requests through the ViewBlurrer companion, so they
 * run on its current delegate.
 */
package image.effects

import android.view.View
import android.widget.ImageView
import jp.wasabeef.blurry.Blurry

fun Blurry.ImageComposer.blurInto(view: ImageView) {
    doBlurInto(view)
}

/**
 * Kept private so callers use blurInto as the single entry point.
 */
private fun Blurry.ImageComposer.doBlurInto(view: ImageView) = with(ViewBlurrer) {
    into(this@doBlurInto, view)
}

fun View.blurView(
    blurRadius: Int,
    blurDownSampling: Int,
    imageView: ImageView,
): Unit = with(ViewBlurrer) {
    blurView(this@blurView, blurRadius, blurDownSampling, imageView)
}
