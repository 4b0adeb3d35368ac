package ui.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.backdrop.BackdropMode
import app.drawable.DrawableResources
import app.image.NetworkImageListener
import com.bumptech.glide.Glide
import device.ImageUrlResizer

/**
 * Loads the url sized for the given width (times ratio) into this view. placeholder, when given,
 * shows while loading; LOADING shows the loading placeholder instead, PREVIOUS_IMAGE keeps the
 * current drawable if the load fails, otherwise errorDrawable is shown on failure.
 * callback gets true once the image is shown, false when the load fails.
 */
fun ImageView.loadImageWithAspectRatio(
    url: String?,
    width: Int,
    ratio: Float,
    backdropMode: BackdropMode?,
    placeholder: Drawable?,
    errorDrawable: Drawable?,
    callback: ((Boolean) -> Unit)?,
) {
    val request = Glide.with(this)
        .load(ImageUrlResizer.applySize(url, width, ratio))
        .placeholder(placeholder)
        .error(errorDrawable)
        .addListener(NetworkImageListener(context, callback))
    when (backdropMode) {
        BackdropMode.LOADING -> request.placeholder(DrawableResources.loadingPlaceholder)
        BackdropMode.PREVIOUS_IMAGE -> request.error(drawable)
        else -> Unit
    }
    request.into(this)
}
