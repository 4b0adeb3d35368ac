/*
 * Loads the image at the URI through Glide, optionally draws it over a drawable, and writes the
 * encoded result to a file in the app cache directory. The calling thread blocks for up to 30
 * seconds while it waits.
 */
package app.media.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.webkit.URLUtil
import com.bumptech.glide.Glide
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit

fun Uri.cacheImageToFile(
  context: Context,
  backgroundDrawable: Drawable?,
): File {
  val filename = URLUtil.guessFileName(toString(), null, null)
  // URIs that give the same guessed filename share one file, and a later call overwrites it.
  val file = File(context.cacheDir, filename)

  val target = Glide.with(context).asBitmap().load(this).also {
    if (backgroundDrawable != null) {
      it.transform(DrawableOverlayTransformation(backgroundDrawable))
    }
  }.submit()

  val baos = ByteArrayOutputStream()
  try {
    val bitmap = target.get(30L, TimeUnit.SECONDS)
    bitmap.compress(
      if (bitmap.hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
      100,
      baos
    )
  } finally {
    // The target is released even when get times out or fails, and the exception then propagates
    // before any file is written.
    Glide.with(context).clear(target)
  }
  file.writeBytes(baos.toByteArray())
  return file
}
