/*
 * Loads a bitmap from a URL with Glide and exposes it as a suspending call. The request is
 * submitted on the IO dispatcher, and the coroutine suspends until a listener resumes it with the
 * bitmap or the failure. Cancelling the coroutine clears the request.
 */
package bitmap

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import dispatchers.CoroutineDispatchers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class BitmapRemote(
    private val appContext: Context,
    private val dispatchers: CoroutineDispatchers,
) : BitmapRemoteSource {

    /**
     * Suspends until Glide returns the bitmap, and bypasses the memory cache when
     * shouldSkipMemoryCache is true.
     */
    override suspend fun load(
        imageUrl: String,
        shouldSkipMemoryCache: Boolean
    ): Bitmap =
        withContext(dispatchers.io()) {
            // submit() starts the request at once, and the listener, not the returned target,
            // resumes this continuation.
            suspendCancellableCoroutine { continuation ->
                val target = Glide.with(appContext)
                    .asBitmap()
                    .load(imageUrl)
                    .listener(newRequestListener(continuation))
                    .skipMemoryCache(shouldSkipMemoryCache)
                    .submit()

                // Clearing the target on cancellation releases the Glide request so it does not
                // keep loading for a caller that has gone.
                continuation.invokeOnCancellation {
                    Glide.with(appContext).clear(target)
                }
            }
        }

    private fun newRequestListener(
        continuation: CancellableContinuation<Bitmap>,
    ): RequestListener<Bitmap> {
        return GlideRequestListener(continuation)
    }

    private class GlideRequestListener(
        private val continuation: CancellableContinuation<Bitmap>,
    ) : RequestListener<Bitmap> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean,
        ): Boolean {
            // A null exception still resumes the caller with a generic Throwable, so the call does
            // not hang.
            continuation.resumeWithException(e ?: Throwable("Failed to load Bitmap"))
            // Returning true tells Glide the failure is handled, so the target is not told as
            // well.
            return true
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            continuation.resume(resource)
            // Returning true keeps Glide from passing the bitmap on to the target too.
            return true
        }
    }
}
