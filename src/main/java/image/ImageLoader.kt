/*
 * Loads an image into an ImageView once a width for it is known, and ImageLoader's static methods
 * forward their arguments unchanged to the ImageView extension. The extension takes the width from
 * cardWidth first, then from the view's measured width, and otherwise waits for the next layout
 * pass. Every path passes that width, a fixed 0.8 ratio and the caller's backdrop mode, drawable
 * and callback to loadImageWithAspectRatio.
 */
package image

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.backdrop.BackdropMode
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import ui.extensions.loadImageWithAspectRatio

/**
 * Facade for callers (the Java bindings among them) that name the loader as a class.
 */
object ImageLoader {
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, cardWidth: Int = 0, drawable: Drawable? = null, backdropMode: BackdropMode? = BackdropMode.NONE, callback: ((Boolean) -> Unit)? = null) =
        view.loadImage(url, cardWidth, drawable, backdropMode, callback)

    /**
     * This is the same forwarding as loadImage, and both names reach the extension with identical
     * arguments.
     */
    @JvmStatic
    fun load(view: ImageView, url: String?, cardWidth: Int = 0, drawable: Drawable? = null, backdropMode: BackdropMode? = BackdropMode.NONE, callback: ((Boolean) -> Unit)? = null) =
        view.loadImage(url, cardWidth, drawable, backdropMode, callback)

    @JvmStatic
    fun with(view: View): RequestManager = Glide.with(view)
}

fun ImageView.loadImage(url : String?, cardWidth: Int = 0, drawable: Drawable? = null, backdropMode: BackdropMode? = BackdropMode.NONE, callback: ((Boolean) -> Unit)? = null) {
    // The same ratio is used on every path.
    val ratio = 0.8f
    val block : (Int) -> Unit = {
        this.loadImageWithAspectRatio(url, it, ratio, backdropMode, drawable, null, callback)
    }
    if (cardWidth > 0)
        post{ block.invoke(cardWidth) }
    else {
        // The measured width is still deferred with post so the load runs after the current
        // message.
        if (measuredWidth > 0) {
            post { block.invoke(measuredWidth) }
        } else if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            // The view is already laid out with no layout pending, so the load runs synchronously
            // without posting.
            block.invoke(measuredWidth)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener is removed first, so only the first layout change triggers a
                    // load.
                    view.removeOnLayoutChangeListener(this)
                    block.invoke(measuredWidth)
                }
            })
        }
    }
}
