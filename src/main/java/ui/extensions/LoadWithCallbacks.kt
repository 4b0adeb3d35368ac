package ui.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads [url] into [target], which the caller has laid out at the expanded row's height. When the
 * image arrives while the row is collapsed ([rowCollapsed]), the view takes the collapsed height
 * [imageSize]; then [onSuccess] runs. A failed load runs [onFailure] instead.
 */
fun loadWithCallbacks(
    target: ImageView,
    url: String?,
    imageSize: Int,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
    rowCollapsed: () -> Boolean,
) {
    Glide.with(target).load(url).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            onFailure()
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, glideTarget: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            if (rowCollapsed()) target.setLayoutHeight(imageSize)
            onSuccess()
            return false
        }
    }).into(target)
}
