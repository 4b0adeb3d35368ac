/*
 * Shows a logo image whose width and height limits come from a layout mode set in XML and from the
 * image's type and size. It loads the URL at the limited height. When the logo is missing or fails
 * to load, it hides itself and shows a sibling target view instead. The init block reads the XML
 * attributes once, and setLogoImage does all later work. setLogoImage needs the view to already
 * sit in a ViewGroup parent with margin layout params, because it casts both without checking.
 */
package ott.android.component.logo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.content.model.Image
import app.content.model.ImageSize
import app.content.model.LineupItemType
import image.ImageLoader
import app.image.NetworkImageListener
import app.resources.DimenIds
import component.resources.DimenResources
import component.resources.StyleableAttrs
import com.bumptech.glide.Priority
import device.DeviceInfo
import device.ImageUrlResizer
import image.effects.into
import image.effects.load

class LogoImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Chooses the sizing branch in getLogoMaxHeight and getLogoMinWidth, and is set only from the
     * XML attribute.
     */
    private var layoutType: LayoutType = LayoutType.DEFAULT
    /**
     * True makes the computed width an upper limit through maxWidth, and false makes it a lower
     * limit through minimumWidth.
     */
    private var useMaxWidth: Boolean = true
    private var targetView: View? = null
    /**
     * -1 or null means there is no target; once the view is found, it is cached in targetView.
     */
    private var targetViewId: Int? = null

    init {
        // adjustViewBounds keeps the aspect ratio and is what lets maxWidth and maxHeight limit
        // the drawn image, while FIT_START aligns the logo to the start.
        scaleType = ImageView.ScaleType.FIT_START
        adjustViewBounds = true

        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.LogoImageView, 0, 0)
            try {
                // An unknown integer falls back to DEFAULT through fromValue.
                layoutType = LayoutType.fromValue(
                    typedArray.getInteger(
                        StyleableAttrs.LayoutType, layoutType.value
                    )
                )
                useMaxWidth = typedArray.getBoolean(StyleableAttrs.UseMaxWidth, true)
                targetViewId = typedArray.getResourceId(StyleableAttrs.TargetViewId, -1)
            } finally {
                typedArray.recycle()
            }
        }
    }

    private fun applyLogoMargins() {
        val marginRes = if (DeviceInfo.instance.isAndroid()) DimenIds.LOGO_MARGIN_ANDROID else DimenIds.LOGO_MARGIN
        val margin = toPixelSize(marginRes)
        // This cast is unchecked and throws if the layout params are null or are not margin
        // params, so the view must already be in a parent.
        val logoLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        logoLayoutParams.topMargin = margin
        logoLayoutParams.bottomMargin = margin
        layoutParams = logoLayoutParams
    }

    private fun getMinWidthForSize(logoImage: Image): Int {
        return when (logoImage.imageSize) {
            ImageSize.BIGGER -> DimenResources.MIN_WIDTH_BIGGER
            ImageSize.SMALLER -> DimenResources.MIN_WIDTH_SMALLER
            else -> DimenResources.MIN_WIDTH_DEFAULT
        }
    }

    private fun getDefaultWidth(): Int = DimenResources.DEFAULT_WIDTH

    private fun getMaxWidthForSize(logoImage: Image): Int {
        return when (logoImage.imageSize) {
            ImageSize.BIGGER -> DimenResources.MAX_WIDTH_BIGGER
            else -> DimenResources.MAX_WIDTH_DEFAULT
        }
    }

    private fun getMaxHeightForSize(logoImage: Image): Int {
        return when (logoImage.imageSize) {
            ImageSize.BIGGER -> DimenResources.MAX_HEIGHT_BIGGER
            else -> DimenResources.MAX_HEIGHT_DEFAULT
        }
    }

    private fun getDefaultHeight(): Int = DimenResources.DEFAULT_HEIGHT

    /**
     * For example, SWIMLANE2X with a CATEGORY image of size BIGGER gives HEIGHT_BIGGER in pixels,
     * and other types give MAX_HEIGHT_BIGGER; CAROUSEL reads the width dimens here, and DEFAULT
     * ignores the type.
     */
    private fun getLogoMaxHeight(logoImage: Image): Int {
        return when (layoutType) {
            LayoutType.SWIMLANE2X -> when (logoImage.type) {
                LineupItemType.CATEGORY, LineupItemType.COLLECTION, LineupItemType.SECTION -> toPixelSize(getHeightForSize(logoImage))
                else -> toPixelSize(getMaxHeightForSize(logoImage))
            }
            LayoutType.CAROUSEL -> when (logoImage.type) {
                LineupItemType.CATEGORY, LineupItemType.COLLECTION, LineupItemType.SECTION -> toPixelSize(getMinWidthForSize(logoImage))
                else -> toPixelSize(getMaxWidthForSize(logoImage))
            }
            else -> toPixelSize(getMaxHeightForSize(logoImage))
        }
    }

    /**
     * Only the layout mode and image type matter here, not imageSize; every case outside the
     * category, collection and section branches uses the default height dimen.
     */
    private fun getLogoMinWidth(logoImage: Image): Int {
        return toPixelSize(
            when (layoutType) {
                LayoutType.SWIMLANE2X -> when (logoImage.type) {
                    LineupItemType.CATEGORY, LineupItemType.COLLECTION, LineupItemType.SECTION -> getSwimlaneWidth()
                    else -> getDefaultHeight()
                }
                LayoutType.CAROUSEL -> when (logoImage.type) {
                    LineupItemType.CATEGORY, LineupItemType.COLLECTION, LineupItemType.SECTION -> getDefaultWidth()
                    else -> getDefaultHeight()
                }
                else -> getDefaultHeight()
            }
        )
    }

    private fun findTargetView(): View? {
        // -1 means no target view was given in the layout attributes
        if (targetView == null && targetViewId != null && targetViewId != -1) {
            // The search runs under the parent, so the target must be a sibling or sit inside the
            // parent; a miss leaves targetView null, and the lookup is retried on the next call.
            val parent = parent as ViewGroup
            targetView = parent.findViewById(targetViewId!!)
        }
        return targetView
    }

    private fun getHeightForSize(logoImage: Image): Int {
        return when (logoImage.imageSize) {
            ImageSize.BIGGER -> DimenResources.HEIGHT_BIGGER
            ImageSize.SMALLER -> DimenResources.HEIGHT_SMALLER
            else -> DimenResources.HEIGHT_DEFAULT
        }
    }

    private fun getSwimlaneWidth(): Int = DimenResources.SWIMLANE_WIDTH

    private fun toPixelSize(dimenRes: Int): Int = context.resources.getDimensionPixelSize(dimenRes)

    fun setLogoImage(logoImage: Image?) {
        // A null image hides the logo and shows the target view in its place without starting any
        // load.
        if (logoImage == null) {
            visibility = View.GONE
            findTargetView()?.visibility = View.VISIBLE
            return
        }

        applyLogoMargins()
        contentDescription = logoImage.altText

        val targetMinWidth = getLogoMinWidth(logoImage)
        if (useMaxWidth) maxWidth = targetMinWidth else minimumWidth = targetMinWidth
        // maxHeight must be set before the load below, which reuses it for both the URL height and
        // the decode size.
        maxHeight = getLogoMaxHeight(logoImage)

        // The listener swaps visibility based on the outcome: success shows the logo and hides the
        // target, and failure does the reverse. override decodes the image to targetMinWidth by
        // maxHeight pixels.
        image.effects.ImageLoader.load2(ImageLoader.with(this), ImageUrlResizer.instance.applyHeight(logoImage.url, maxHeight))
            .listener(NetworkImageListener(context) {success ->
                visibility = if (success) View.VISIBLE else View.GONE
                findTargetView()?.visibility = if (success) View.GONE else View.VISIBLE
            })
            .priority(Priority.IMMEDIATE)
            .dontAnimate()
            .override(targetMinWidth, maxHeight)
            .into(this)
    }

    /**
     * value matches the integer stored in the LayoutType XML attribute.
     */
    private enum class LayoutType(val value: Int) {
        DEFAULT(0),
        SWIMLANE2X(1),
        CAROUSEL(2);

        companion object {
            fun fromValue(value: Int): LayoutType = entries.firstOrNull { it.value == value } ?: DEFAULT
        }
    }
}
