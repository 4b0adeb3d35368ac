/*
 * Extension functions that keep Glide-style load and into calls at the call site while routing
 * each one through the ImageLoader companion and its delegate.
 */
package image.effects

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target

fun RequestBuilder<Drawable>.into(view: ImageView): Unit = with(ImageLoader) {
    into(this@into, view)
}

/**
 * Returns Unit, which is the companion's intoTarget result.
 */
fun RequestBuilder<Drawable>.intoTarget(target: Target<Drawable>) = with(ImageLoader) {
    intoTarget(this@intoTarget, target)
}

fun RequestManager.load(url: String?): RequestBuilder<Drawable> = with(ImageLoader) {
    load2(this@load, url)
}
