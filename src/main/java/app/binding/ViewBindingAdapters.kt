/*
 * Data Binding adapters that turn XML attributes into view setup: Glide image loading,
 * swipe-refresh and visibility driven by ActionState, text with inline icons, and height or width
 * layout changes. Each adapter is a stateless top-level function that Data Binding picks by
 * attribute name and bound value type. loadImage builds one Glide request step by step, adding
 * options before it starts the load. Failures while building that request are logged through the
 * LoggerProvider entry point instead of being thrown back into binding.
 */
@file:JvmName("ViewBindingAdapters")

package app.binding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.backdrop.BackdropMode
import app.browser.emptyToNull
import app.drawable.DrawableIds
import app.drawable.DrawableResources
import app.drawable.IntegerResources
import dagger.hilt.EntryPoints
import com.bumptech.glide.Glide
import imageurls.ImageUrlBuilder
import app.image.NetworkImageListener
import app.ui.extensions.setTextWithIcon
import app.ui.extensions.setTextWithNbspIcon
import app.ui.util.getDimensionPixelOffsetOrDefault
import app.ui3.DisplayMetricsHelper
import app.util.ui.DimensionUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.google.android.material.button.MaterialButton
// Aliased so that the request's own into() member does not shadow it
import image.effects.into as loadInto
import layout.SpecificDimension
import state.ActionState
import tv.tou.android.shared.exceptions.ImageException
import tv.tou.android.shared.views.widgets.TouTvHighResolutionImageView

@BindingAdapter("lowResImage")
fun setLowResImage(view: TouTvHighResolutionImageView, url: String?) {
    // A null URL is ignored, so the view keeps whatever low-resolution URL it already had.
    url?.let {
        view.setLowResolutionImageUrl(url)
    }
}

@BindingAdapter("srl_colorSchemeColors")
fun setColorScheme(view: SwipeRefreshLayout, colorResId: Int) {
    view.setColorSchemeColors(colorResId)
}

@BindingAdapter("srl_refreshing")
fun setRefreshingFromState(view: SwipeRefreshLayout, state: ActionState<*>) {
    // Only ever clears the indicator; a Loading state leaves it as it is rather than turning it
    // on.
    if (state !is ActionState.Loading) {
        view.isRefreshing = false
    }
}

@BindingAdapter("srl_refreshing_list")
fun setRefreshingFromStates(view: SwipeRefreshLayout, states: List<ActionState<*>>) {
    // Clears the indicator only when no state in the list is Loading; an empty list also clears
    // it.
    if (states.filterIsInstance<ActionState.Loading>().isEmpty()) {
        view.isRefreshing = false
    }
}

@BindingAdapter(value = ["responseState_visibility"])
fun setVisibilityFromState(view: View, responseState: ActionState<*>) {
    // Loading and Empty both hide the view and free its layout space; every other state shows it.
    view.visibility = if (responseState is ActionState.Loading || responseState is ActionState.Empty) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

@BindingAdapter(
    value = ["setTextWithIcon", "icon", "spaceCount", "htmlText", "isEndIcon", "isCenter"],
    requireAll = false
)
/**
 * With requireAll = false, attributes left unset arrive as null for the nullable parameters and
 * false for the Booleans.
 */
fun setSpannedText(
    textView: TextView,
    spanText: String?,
    spanIcon: Drawable,
    spaceCount: Int?,
    hasHtml: Boolean,
    isEndIcon: Boolean,
    isCenter: Boolean
) {
    // Null text leaves the view unchanged; hasHtml picks setTextWithIcon, otherwise
    // setTextWithNbspIcon, and spaceCount falls back to 2.
    spanText?.run {
        if (hasHtml) {
            textView.setTextWithIcon(spanText, spanIcon, spaceCount ?: 2, isEndIcon, isCenter)
        } else {
            textView.setTextWithNbspIcon(spanText, spanIcon, spaceCount ?: 2, isEndIcon, isCenter)
        }
    }
}

@BindingAdapter(
    value = ["image", "placeholderType", "isDiskCacheEnabled", "doNotTransform", "cloudinaryDimension", "imageStartTransition", "onLoadFinishedListener"],
    requireAll = false
)
@Suppress("TooGenericExceptionCaught")
fun loadImage(
    view: ImageView,
    customImageUrl: String?,
    placeholderType: BackdropMode?,
    useDiskCache: Boolean,
    doNotTransform: Boolean,
    cloudinaryDimension: SpecificDimension?,
    hasImageTransition: Boolean,
    onLoadFinished: ((hasApplied: Boolean) -> Unit)?
) {
    // Null and empty URLs are both skipped before any request is built, so the view keeps its
    // current image.
    customImageUrl ?: return
    try {
        customImageUrl.emptyToNull()?.let { url ->

            val urlToLoad = cloudinaryDimension?.let {
                // With a dimension set, the URL is rebuilt for the screen size; SPECIFIC_WIDTH on
                // a 1080 by 2340 pixel screen calls ImageUrlBuilder.build(url, 1080).
                val metrics: DisplayMetrics = DisplayMetricsHelper.getDisplayMetrics(view.context)
                when (cloudinaryDimension) {
                    SpecificDimension.SPECIFIC_WIDTH -> ImageUrlBuilder.build(url, metrics.widthPixels)
                    SpecificDimension.SPECIFIC_HEIGHT -> ImageUrlBuilder.build(url, metrics.heightPixels)
                }
            } ?: url

            // The options below are added to this request before it starts loading.
            val imageRequest = Glide.with(view)
                .load(urlToLoad)
                .placeholder(DrawableIds.placeholder)
                .addListener(NetworkImageListener(view.context, onLoadFinished))

            if (hasImageTransition) {
                imageRequest.transition(withCrossFade())
            }
            if (doNotTransform) {
                imageRequest.dontTransform()
            }
            if (!useDiskCache) {
                imageRequest.diskCacheStrategy(DiskCacheStrategy.NONE)
            }
            // LOADING replaces the default placeholder. PREVIOUS_IMAGE reads view.drawable before
            // loadInto runs, so a failed load falls back to the image shown before this call.
            if (placeholderType == BackdropMode.LOADING) {
                imageRequest.placeholder(DrawableResources.loadingPlaceholder)
            } else if (placeholderType == BackdropMode.PREVIOUS_IMAGE) {
                // Set error to the previous picture
                imageRequest.error(view.drawable)
            }

            // loadInto is the aliased image.effects.into, not Glide's own into.
            imageRequest.loadInto(view)
        }
    } catch (e: Exception) {
        // Any exception in the steps above is caught, wrapped in ImageException and logged, so a
        // bad URL cannot crash binding.
        EntryPoints.get(view.context, LoggerProvider::class.java).logger.error("Image - CommonBindingAdapters.loadImage", ImageException(e))
    }
}

/**
 * Chosen for the image attribute when the bound value is an Int resource id. It uses only the
 * default placeholder, with no cache or transition options.
 */
@BindingAdapter(value = ["image"])
fun loadDrawableResource(view: ImageView, drawableResId: Int) {
    Glide.with(view)
        .load(drawableResId)
        .placeholder(DrawableIds.placeholder)
        .addListener(NetworkImageListener(view.context))
        .loadInto(view)
}

/**
 * Chosen for the image attribute when the bound value is a Drawable. It loads through the same
 * Glide path as a resource id.
 */
@BindingAdapter(value = ["image"])
fun loadDrawable(view: ImageView, drawable: Drawable) {
    Glide.with(view)
        .load(drawable)
        .placeholder(DrawableIds.placeholder)
        .addListener(NetworkImageListener(view.context))
        .loadInto(view)
}

@BindingAdapter(value = ["heightDp"])
fun setHeightDp(view: View, heightInDp: Float) {
    // The pixel result is passed as a Float, and setHeight truncates it to an Int.
    setHeight(view, DimensionUtils.dpToPx(view.context, heightInDp).toFloat())
}

@BindingAdapter("constrainedWidth")
fun setConstrainedWidth(view: View, constrainedWidth: Boolean) {
    // The parent must be a ConstraintLayout, or this cast throws ClassCastException.
    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.constrainedWidth = constrainedWidth
    // Assigning the params back makes the view request a new layout so the flag takes effect.
    view.layoutParams = layoutParams
}

@BindingAdapter("heightResource")
fun setHeightResource(view: View, @DimenRes value: Int) {
    // The id itself is passed as the fallback. Unlike setHeight, the params are changed in place
    // and not assigned back.
    view.layoutParams.height = view.resources.getDimensionPixelOffsetOrDefault(value, value)
}

@BindingAdapter(value = ["maxHeightResource"])
fun setMaxHeightResource(imageView: ImageView, @DimenRes value: Int) {
    imageView.maxHeight = imageView.resources.getDimensionPixelOffsetOrDefault(value, value)
}

@BindingAdapter("iconResource")
fun setButtonIconResource(button: MaterialButton, @DrawableRes resourceId: Int) {
    button.setIconResource(resourceId)
}

private fun setHeight(view: View, height: Float) {
    val layoutParams = view.layoutParams
    // toInt truncates, so 95.7 becomes 95.
    layoutParams.height = height.toInt()
    // Assigning the params back makes the view request a new layout.
    view.layoutParams = layoutParams
}

@BindingAdapter("compoundDrawable")
fun setCompoundDrawable(button: Button, drawable: Drawable) {
    val iconSize = button.resources.getInteger(IntegerResources.iconSize)
    // setCompoundDrawables draws only within the drawable's bounds, so a square of iconSize is set
    // first.
    drawable.setBounds(0, 0, iconSize, iconSize)
    // The icon goes at the start side, and the nulls clear any top, end or bottom drawables.
    button.setCompoundDrawables(drawable, null, null, null)
}
