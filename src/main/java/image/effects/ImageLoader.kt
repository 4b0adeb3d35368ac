/*
 * Puts Glide's load and into steps behind an interface whose companion forwards each call to a
 * private delegate, DefaultImageLoader. Callers reach it through the RequestManager.load and
 * RequestBuilder into and intoTarget extensions, so a request is built by load2 and then finished
 * by into or intoTarget, each passing through the same delegate.
 */
package image.effects

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target

interface ImageLoader {

    fun into(request: RequestBuilder<Drawable>, imageView: ImageView)

    fun intoTarget(request: RequestBuilder<Drawable>, target: Target<Drawable>)

    /**
     * A null url is passed unchanged to load.
     */
    fun load2(request: RequestManager, url: String?): RequestBuilder<Drawable>

    /**
     * Maps each call straight onto the matching RequestBuilder or RequestManager method.
     */
    private object DefaultImageLoader : ImageLoader {
        override fun into(request: RequestBuilder<Drawable>, imageView: ImageView): Unit =
            with(request) {
                // Calls Glide's member into, since members take precedence over the package
                // extension of the same name, which would route back through the companion and
                // loop.
                request.into(imageView)
                // Glide's into returns the target, which is discarded so the method returns Unit.
                Unit
            }

        override fun intoTarget(request: RequestBuilder<Drawable>, target: Target<Drawable>): Unit =
            with(request) {
                request.into(target)
                Unit
            }

        override fun load2(request: RequestManager, url: String?): RequestBuilder<Drawable> =
            with(request) {
                // run hands back the request that load built as the with block's result.
                load(url).run {
                    return@with this
                }
            }
    }

    companion object : ImageLoader {
        /**
         * Every companion method reads this field at call time, so all three calls go to the same
         * delegate object.
         */
        private var delegate: ImageLoader = DefaultImageLoader

        override fun into(request: RequestBuilder<Drawable>, imageView: ImageView) {
            delegate.into(request, imageView)
        }

        override fun intoTarget(request: RequestBuilder<Drawable>, target: Target<Drawable>) {
            delegate.intoTarget(request, target)
        }

        override fun load2(request: RequestManager, url: String?): RequestBuilder<Drawable> =
            delegate.load2(request, url)
    }
}
