/*
 * Serves BitmapRepository calls by forwarding them unchanged to a BitmapRemoteSource.
 */
package bitmap

import android.graphics.Bitmap

class BitmapRemoteAdapter(
    private val bitmapRemote: BitmapRemoteSource
) : BitmapRepository {

    override suspend fun loadBitmap(imageUrl: String, shouldSkipMemoryCache: Boolean): Bitmap {
        return bitmapRemote.load(imageUrl, shouldSkipMemoryCache)
    }
}
