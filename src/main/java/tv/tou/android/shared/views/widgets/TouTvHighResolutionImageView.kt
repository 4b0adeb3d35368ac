/*
 * Custom image view that loads a resized image for lowResolutionImageUrl through ImageLoader
 * request builders once the view has a measured size. Styled attributes set the placeholder
 * resource, the placeholder mode and which dimension drives the size, and loadWithPlaceholderType
 * picks the request chain from that mode. A load starts when the URL is set and again after the
 * first measure that finds no earlier size. Loading changes go to loadingSubject, and failures are
 * logged through loggerService, which must be assigned before a load can throw.
 */
package tv.tou.android.shared.views.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.backdrop.BackdropMode
import image.ImageLoader
import app.image.NetworkImageListener
import com.bumptech.glide.RequestBuilder
import app.resources3.StyleableAttrIds
import com.syvetro.fx.core.models.DefaultLogServiceTag
import listeners.ListenerRegistry
import imageurls.ImageUrlBuilder
import layout.SpecificDimension
import logging.Logger
import transitions.TransitionFactory
import tv.tou.android.shared.exceptions.ImageException

class TouTvHighResolutionImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HighResolutionImageViewBase(context, attrs, defStyleAttr) {

    companion object {
        private val LOG_TAG = DefaultLogServiceTag.joinTags("Image",
            TouTvHighResolutionImageView::class.java.simpleName)
    }

    /**
     * Read only in the catch block of loadLowResolutionImage, so an unset logger surfaces only
     * when a load fails.
     */
    lateinit var loggerService: Logger

    /**
     * Gets the isLoading flag from every request's NetworkImageListener.
     */
    private val loadingSubject = ListenerRegistry<Boolean>()

    private var lowResolutionImageUrl: String = ""

    /**
     * Loads at once. If the view has no size yet, the load returns early, and the first onMeasure
     * that finds no earlier size loads again.
     */
    fun setLowResolutionImageUrl(url: String) {
        lowResolutionImageUrl = url
        loadLowResolutionImage()
    }

    private var placeholderType = app.backdrop.BackdropMode.LOADING

    /**
     * Only stores the mode. It takes effect on the next load and does not reload the current
     * image.
     */
    fun setPlaceholderType(placeholderType: BackdropMode) {
        this.placeholderType = placeholderType
    }

    /**
     * Set from the styled attribute in init. With no attrs it keeps -1, and the else branch of
     * loadWithPlaceholderType uses that value.
     */
    private var placeholderResId: Int = -1
    private var sizeMode = SpecificDimension.SPECIFIC_WIDTH

//region Private
    private fun loadWithListener(url: String): RequestBuilder<Drawable> {
        // Every loader here starts from this request, so every load reports its loading state to
        // loadingSubject.
        return image.effects.ImageLoader.load2(ImageLoader.with(this), url)
            .addListener(
                NetworkImageListener(context) { isLoading ->
                    loadingSubject.notifyListeners(isLoading)
                }
            )
    }

    private fun loadWithoutTransform(url: String): RequestBuilder<Drawable> {
        return loadWithListener(url)
            .dontTransform()
    }

    private fun loadWithPlaceholder(url: String, placeholderResId: Int): RequestBuilder<Drawable> {
        return loadWithListener(url)
            .placeholder(placeholderResId)
    }

    private fun loadWithPlaceholderType(url: String): RequestBuilder<Drawable> {
        // Branch order matters. NONE skips both transform and placeholder. PREVIOUS_IMAGE adds no
        // placeholder only while a drawable is already shown, and with none it falls through to
        // placeholderResId. GRADIENT uses the gradient drawable. LOADING and any other mode use
        // placeholderResId.
        return when {
            placeholderType == app.backdrop.BackdropMode.NONE -> loadWithoutTransform(url)
            placeholderType == app.backdrop.BackdropMode.PREVIOUS_IMAGE
                && drawable != null -> loadWithListener(url)
            placeholderType == app.backdrop.BackdropMode.GRADIENT
                -> loadWithPlaceholder(url, drawables.DrawableIds.gradientPlaceholder)
            else -> loadWithPlaceholder(url, placeholderResId)
        }
    }

    private fun loadLowResolutionImage() {
        // The chosen side is scaled to 85 percent. For example, SPECIFIC_WIDTH with measuredWidth
        // 1000 gives 850f, and build receives 850.
        val viewDimension = when (sizeMode) {
            SpecificDimension.SPECIFIC_WIDTH -> measuredWidth
            SpecificDimension.SPECIFIC_HEIGHT -> measuredHeight
        }.toFloat() * 0.85f
        // An unmeasured view gives 0 here, so no request is made until a measure supplies a size.
        if (viewDimension <= 0) {
            return
        }
        val imageUrl = ImageUrlBuilder.build(lowResolutionImageUrl, viewDimension.toInt(), sizeMode)
        try {
            val requestBuilder = loadWithPlaceholderType(imageUrl)
                .transition(TransitionFactory.crossFade(300))
            image.effects.ImageLoader.into(requestBuilder, this)
        } catch (exception: Exception) {
            loggerService.logError(LOG_TAG, ImageException(exception))
        }
    }
    //endregion

//region Lifecycle
    init {
        // Without attrs all three fields keep their declared defaults. With attrs, a missing
        // integer becomes fromId(0), and a missing resource falls back to defaultPlaceholder.
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                    it, StyleableAttrIds.highResolutionImageView, 0, 0)
            try {
                placeholderResId = typedArray.getResourceId(
                        styleattrs.AttrIds.placeholderResIdAttr,
                        placeholders.DrawableResources.defaultPlaceholder)
                placeholderType = app.backdrop.BackdropMode.fromId(
                        typedArray.getInteger(
                            StyleableAttrIds.placeholderType, 0))
                sizeMode = layout.SpecificDimension.fromId(
                        typedArray.getInteger(
                            StyleableAttrIds.sizeMode, 0))
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                typedArray.recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Read before super, because super sets the measured size. For example, a first pass from
        // 0x0 to 1080x600 triggers a load, and later passes that start non-zero do not, so size
        // changes never reload.
        val hasBeenMeasuredBefore = measuredWidth > 0 || measuredHeight > 0
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!hasBeenMeasuredBefore) {
            loadLowResolutionImage()
        }
    }
//endregion
}
