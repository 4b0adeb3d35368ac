/*
 * Renders a premium label with text, a background and an optional start icon, sized by a tag size
 * and an icon-only flag read once from XML attributes. Nothing is applied at construction. Callers
 * must call updateLockState, which resets the text and colour, sets the background, then adds or
 * removes the icon depending on whether content is locked. It can be called again whenever the
 * lock state changes.
 */
package ott.android.core.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.ui.extensions.clearStartIcon
import app.ui.extensions.setStartIconSize
import com.google.android.material.textview.MaterialTextView
import design.Colors
import design.Dimens
import design.Drawables
import design.Strings
import design.Styleables

class PremiumTagView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr)
{
    private var size = TagSize.SMALL
    private var iconOnly = false

    init {
        attrs?.let {
            // Both attributes are read only when an AttributeSet is given. A size integer other
            // than 0 or 1 maps to SMALL, and the array is recycled even if reading throws.
            val array = context.theme.obtainStyledAttributes(it, Styleables.PremiumTagView, 0, 0)
            try {
                size = TagSize.fromValue(array.getInteger(Styleables.PremiumTagView_size, 0))
                iconOnly = array.getBoolean(Styleables.PremiumTagView_iconOnly, false)
            } finally {
                array.recycle()
            }
        }
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private fun applyTextAndColor() {
        // Icon-only tags get empty text, so only the compound icon remains visible.
        text = if (iconOnly) "" else resources.getString(Strings.premiumTagLabel)
        setTextColor(ContextCompat.getColor(context, Colors.premiumTagText))
    }

    private fun applyBackground() {
        background = ContextCompat.getDrawable(context, Drawables.premiumTagBackground)
    }

    private fun applyIconLayout(isContentLocked: Boolean) {
        if (!isContentLocked) {
            clearStartIcon()
            return
        }

        val iconSize = when (size) {
            TagSize.SMALL -> Dimens.premiumTagIconSizeSmall
            TagSize.LARGE -> Dimens.premiumTagIconSizeLarge
        }

        setStartIconSize(Drawables.premiumTagIcon, Colors.premiumTagIcon, iconSize)

        val padding = when (size) {
            TagSize.SMALL -> Dimens.premiumTagPaddingSmall
            TagSize.LARGE -> Dimens.premiumTagPaddingLarge
        }
        val paddingPx = resources.getDimensionPixelOffset(padding)
        // With no text beside the icon the gap is zeroed. For example, an icon-only LARGE tag gets
        // 0 instead of the pixel value of premiumTagPaddingLarge.
        compoundDrawablePadding = if (iconOnly) 0 else paddingPx
    }

    fun updateLockState(isContentLocked: Boolean) {
        applyTextAndColor()
        applyBackground()
        applyIconLayout(isContentLocked)
    }
}
