/*
 * Delegates fetching to BitmapRepository, passing the memory-cache flag through, and crops with
 * Bitmap.createBitmap.
 */
package video.thumbnail

import android.graphics.Bitmap
import bitmap.BitmapRepository

class BitmapServiceImpl constructor(private val bitmapRepository: BitmapRepository) :
    BitmapService {
    override suspend fun fetchBitmap(imageUrl: String, shouldSkipMemoryCache: Boolean): Bitmap {
        return bitmapRepository.loadBitmap(imageUrl, shouldSkipMemoryCache)
    }

    override suspend fun cropBitmap(source: Bitmap, x: Int, y: Int, width: Int, height: Int): Bitmap {
        // Throws IllegalArgumentException when the rectangle falls outside source.
        return Bitmap.createBitmap(source, x, y, width, height)
    }
}
