/*
 * Glide listener that reports whether a drawable load succeeded to an optional callback and logs
 * failures under a Network-scoped tag. Both callbacks return false, so Glide still applies its own
 * result handling to the target.
 */
package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import dagger.hilt.EntryPoints
import com.syvetro.fx.core.models.DefaultLogServiceTag

class NetworkImageListener(
    context: Context,
    private val onLoadFinished: ((success: Boolean) -> Unit)? = null,
) : RequestListener<Drawable> {
    /**
     * Looked up once, when the listener is built, through the Hilt entry point on the application
     * context.
     */
    private val logger =
        EntryPoints.get(
            context.applicationContext,
            ImageLoggerProvider::class.java
        ).logger

    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // A null exception skips logging, but the callback below still reports failure.
        exception?.let { logger.logError(TAG, it) }
        onLoadFinished?.invoke(false)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        onLoadFinished?.invoke(true)
        return false
    }

    companion object {
        private val TAG = DefaultLogServiceTag.joinTags("Network", NetworkImageListener::class.java.simpleName)
    }
}
