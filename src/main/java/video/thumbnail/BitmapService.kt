/*
 * Suspending operations to fetch a bitmap by URL and crop a region.
 */
package video.thumbnail

import android.graphics.Bitmap

interface BitmapService {
    suspend fun fetchBitmap(imageUrl: String, shouldSkipMemoryCache: Boolean): Bitmap
    suspend fun cropBitmap(source: Bitmap, x: Int, y: Int, width: Int, height: Int): Bitmap
}
