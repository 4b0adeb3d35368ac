/*
 * A Glide bitmap transformation that paints a drawable across the whole output size and then draws
 * the source bitmap over it from the top-left corner. The drawable shows through transparent
 * pixels and through any area the bitmap leaves uncovered.
 */
package app.media.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import app.ids.stringify
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

internal class DrawableOverlayTransformation(private val backgroundDrawable: Drawable) : BitmapTransformation() {

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    // Glide matches cached results for this transformation by the bytes of stringify().
    messageDigest.update(stringify().toByteArray())
  }

  override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
    val config = toTransform.config
    val result = pool.get(outWidth, outHeight, config)

    val canvas = Canvas(result)

    // Draw the background drawable
    var drawableCopy: Drawable = backgroundDrawable.mutate()
    // The drawable is stretched to the output size, but the bitmap is drawn at its own size with
    // no scaling.
    drawableCopy.setBounds(0, 0, outWidth, outHeight)
    drawableCopy.draw(canvas)

    // Draw the bitmap
    canvas.drawBitmap(toTransform, 0f, 0f, null)
    // This detaches the pooled bitmap from the canvas before it is returned.
    canvas.setBitmap(null)
    return result
  }
}
