package app.image

import G4.h_2
import H4.i_2
import Yb.c_2
import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.syvetro.fx.core.models.DefaultLogServiceTag
import q4.a_2

/**
 * onLoadFinished is optional; without it, loads are only logged, and only on failure.
 */
class NetworkImageListener(
    context: Context,
    private val onLoadFinished: ((success: Boolean) -> Unit)? = null,
) : h_2<Drawable> {
    private val logger =
        c_2.a(
            context.applicationContext,
            ImageLoggerProvider::class.java
        ).logger

    override fun b(exception: GlideException?, model: Any?, target: i_2<Drawable>, isFirstResource: Boolean): Boolean {
        // The exception can be null; failure is still reported to onLoadFinished.
        exception?.let { logger.logError(TAG, it) }
        onLoadFinished?.invoke(false)
        return false
    }

    override fun e(
        resource: Drawable,
        model: Any,
        target: i_2<Drawable>?,
        dataSource: a_2,
        isFirstResource: Boolean,
    ): Boolean {
        // Reports success for every ready resource, not just the first one.
        onLoadFinished?.invoke(true)
        return false
    }

    companion object {
        private val TAG = DefaultLogServiceTag.joinTags("Network", NetworkImageListener::class.java.simpleName)
    }
}
