package image.effects

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.ImageRequest
import app.image.ImageRequestManager
import target.ImageTarget

interface ImageLoader {

    fun into(request: ImageRequest<Drawable>, imageView: ImageView)

    fun intoTarget(request: ImageRequest<Drawable>, target: ImageTarget<Drawable>)

    /**
     * A null url is passed unchanged to loadUrl.
     */
    fun load2(request: ImageRequestManager, url: String?): ImageRequest<Drawable>

    /**
     * Maps each call straight onto the matching ImageRequest or ImageRequestManager method.
     */
    private object DefaultImageLoader : ImageLoader {
        override fun into(request: ImageRequest<Drawable>, imageView: ImageView): Unit =
            with(request) {
                request.intoView(imageView)
            }

        override fun intoTarget(request: ImageRequest<Drawable>, target: ImageTarget<Drawable>): Unit =
            with(request) {
                request.intoImageTarget(target)
            }

        override fun load2(request: ImageRequestManager, url: String?): ImageRequest<Drawable> =
            with(request) {
                // run hands back the request that loadUrl built as the with block's result.
                loadUrl(url).run {
                    return@with this
                }
            }
    }

    /**
     * Forwards every call to the private delegate, so the extension functions and callers share
     * one implementation.
     */
    companion object : ImageLoader {
        private var delegate: ImageLoader = DefaultImageLoader

        override fun into(request: ImageRequest<Drawable>, imageView: ImageView) {
            delegate.into(request, imageView)
        }

        override fun intoTarget(request: ImageRequest<Drawable>, target: ImageTarget<Drawable>) {
            delegate.intoTarget(request, target)
        }

        override fun load2(request: ImageRequestManager, url: String?): ImageRequest<Drawable> =
            delegate.load2(request, url)
    }
}
