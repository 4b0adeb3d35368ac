package bitmap

import android.graphics.Bitmap

/**
 * Implemented by [BitmapRemote].
 */
interface BitmapRemoteSource {

    /**
     * @throws Throwable when the bitmap fails to load.
     */
    suspend fun load(imageUrl: String, shouldSkipMemoryCache: Boolean): Bitmap
}
