/*
 * Splits blurring a view into two steps behind an interface whose companion forwards each call to
 * a private delegate, DefaultViewBlurrer. Its blurView captures the source view with Blurry, then
 * calls blurInto, which goes back through the companion's into, so both steps reach the same
 * delegate.
 */
package image.effects

import android.view.View
import android.widget.ImageView
import jp.wasabeef.blurry.Blurry

interface ViewBlurrer {

    fun into(
        request: Blurry.ImageComposer,
        block: ImageView,
    )

    fun blurView(
        view: View,
        blurRadius: Int,
        blurDownSampling: Int,
        imageView: ImageView,
    )

    private object DefaultViewBlurrer : ViewBlurrer {
        override fun into(request: Blurry.ImageComposer, block: ImageView) = with(request) {
            // Calls the ImageComposer member into, which draws the blurred image; calling blurInto
            // here would loop back through the companion.
            into(block)

            Unit
        }

        override fun blurView(
            view: View,
            blurRadius: Int,
            blurDownSampling: Int,
            imageView: ImageView,
        ) = with(view) {
            // context is the source view's own context, because the with(view) block makes the
            // view the receiver.
            Blurry.with(context)
                .radius(blurRadius)
                .sampling(blurDownSampling)
                .capture(view)
                .blurInto(imageView)

            // The blurred copy replaces the source view on screen
            visibility = View.INVISIBLE
        }
    }

    companion object : ViewBlurrer {
        private var delegate: ViewBlurrer = DefaultViewBlurrer

        override fun into(request: Blurry.ImageComposer, block: ImageView) {
            delegate.into(request, block)
        }

        override fun blurView(
            view: View,
            blurRadius: Int,
            blurDownSampling: Int,
            imageView: ImageView,
        ) {
            delegate.blurView(view, blurRadius, blurDownSampling, imageView)
        }
    }
}
