/*
 * Puts icons on a TextView, either as compound drawables or as an image span inside the text. The
 * compound helpers load a resource, resize it with the LayerDrawable helpers and optionally tint
 * it. The text helpers put a '#' placeholder before or after the text, separate it with
 * non-breaking spaces, and cover it with the icon through appendImageSpan.
 */
package app.ui.extensions

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

import org.apache.commons.lang3.StringUtils

import design.DrawableIds
import design.IconDimens

internal fun TextView.setDefaultEndIcon() {
    val endDrawable = ResourcesCompat.getDrawable(resources,
        DrawableIds.defaultEndIcon, null)

    // The size is read as an integer resource and used directly as pixel bounds, with no density
    // scaling.
    val endDrawableBounds = resources.getInteger(IconDimens.iconSize)

    endDrawable?.setBounds(0, 0, endDrawableBounds, endDrawableBounds)
    setCompoundDrawables(null, null, endDrawable, null)
    // Padding is 20 pixels, not dp.
    compoundDrawablePadding = 20
}

internal fun TextView.setStartIcon(drawableRes: Int? = null,
                                 tintColor: Int = 0,
                                 iconResize: Float = 0.5f) {
    // Replaces all four compound drawables with only the start one; a null drawableRes clears
    // them.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawableRes?.let {
            ContextCompat.getDrawable(
                context,
                it)?.scaleLayerDrawable(iconResize)
        }, null, null, null)

    // tintColor is a color resource id, and 0 leaves the current tint list untouched.
    if (tintColor != 0) {
        TextViewCompat.setCompoundDrawableTintList(this,
            ContextCompat.getColorStateList(context, tintColor))
    }
}

/**
 * size is a dimension resource id, turned into a square pixel size.
 */
internal fun TextView.setStartIconSize(drawableRes: Int?,
                                 tintColor: Int,
                                 size: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawableRes?.let {
            ContextCompat.getDrawable(
                context,
                it)?.sizeLayerDrawable(context.resources.getDimensionPixelOffset(size))
        }, null, null, null)

    if (tintColor != 0) {
        TextViewCompat.setCompoundDrawableTintList(this,
            ContextCompat.getColorStateList(context, tintColor))
    }
}

/**
 * Because tintColor defaults to 0, a tint set earlier stays on the TextView.
 */
internal fun TextView.clearStartIcon() = setStartIcon()

internal fun TextView.setTextWithIcon(text: String,
                                      icon: Drawable,
                                      spaceCount: Int,
                                      isEndIcon: Boolean,
                                      isCenter: Boolean) {
    // &nbsp; keeps its width through Html.fromHtml, which collapses plain spaces.
    val spaces = StringUtils.repeat(
        "&nbsp;", spaceCount
    )

    // '#' is the placeholder that the icon span covers
    var (spanStart, spanEnd) = 0 to 1
    // Since text also passes through Html.fromHtml, any markup or entities in it are interpreted
    // rather than shown literally.
    var textToDisplay = "#$spaces$text"

    if (isEndIcon) {
        textToDisplay = "$text$spaces#"
        // Length is measured after parsing because each &nbsp; becomes one character; "ab" with
        // two spaces parses to five, and the span covers the '#' at 4 to 5.
        SpannableStringBuilder(Html.fromHtml(textToDisplay)).let {
            spanEnd = it.length
            spanStart = spanEnd - 1
        }
    }

    // ImageSpan draws the drawable within its bounds, so they are set to its intrinsic size first.
    icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)

    val sb = SpannableStringBuilder(Html.fromHtml(textToDisplay))
        .apply { appendImageSpan(icon, spanStart, spanEnd, isCenter) }

    setText(sb)
}

/**
 * Same layout as setTextWithIcon, but with literal non-breaking spaces and no HTML parsing, so
 * span positions come from raw string lengths.
 */
internal fun TextView.setTextWithNbspIcon(text: String,
                                      icon: Drawable,
                                      spaceCount: Int,
                                      isEndIcon: Boolean,
                                      isCenter: Boolean) {
    val spaces = StringUtils.repeat(
        "\u00A0", spaceCount
    )

    var (spanStart, spanEnd) = 0 to 1
    var textToDisplay = "#$spaces$text"

    if (isEndIcon) {
        textToDisplay = "$text$spaces#"
        // "ab" plus two spaces puts '#' at index 4, so the span covers 4 to 5.
        spanStart = text.length + spaces.length
        spanEnd = spanStart + 1
    }

    icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)

    val sb = SpannableStringBuilder(textToDisplay)
    sb.appendImageSpan(icon, spanStart, spanEnd, isCenter)

    setText(sb)
}
