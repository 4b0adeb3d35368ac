/*
 * Lifecycle and lookup for seek preview thumbnails with a fallback placeholder.
 */
package video.thumbnail

import android.graphics.Bitmap

interface SeekThumbnailsProvider {
    fun start()
    fun stop()
    val placeholder: Bitmap
    fun getThumbnail(timeInMs: Long): Bitmap?
}
