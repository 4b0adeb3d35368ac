package image.effects

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.ImageRequest
import app.image.ImageRequestManager
import target.ImageTarget

/**
 * These extensions all route through ImageLoader's companion, so its delegate decides the
 * behaviour.
 */
fun ImageRequest<Drawable>.into(view: ImageView): Unit = with(ImageLoader) {
    into(this@into, view)
}

fun ImageRequest<Drawable>.intoTarget(target: ImageTarget<Drawable>) = with(ImageLoader) {
    intoTarget(this@intoTarget, target)
}

/**
 * A null url is forwarded as is.
 */
fun ImageRequestManager.load(url: String?): ImageRequest<Drawable> = with(ImageLoader) {
    load2(this@load, url)
}
