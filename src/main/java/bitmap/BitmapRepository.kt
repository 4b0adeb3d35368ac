package bitmap

import android.graphics.Bitmap

/**
 * Implemented by [BitmapRemoteAdapter]; read by the seek thumbnails' bitmap service.
 */
interface BitmapRepository {
    suspend fun loadBitmap(imageUrl: String, shouldSkipMemoryCache: Boolean): Bitmap
}
