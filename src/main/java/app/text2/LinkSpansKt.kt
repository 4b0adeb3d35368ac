/*
 * Appends a localized link to a SpannableStringBuilder, followed by a tinted icon. The text comes
 * from getLocalizedString, which already returns a SpannableString, so the underline and click
 * spans are set directly on it before it is appended. A non-breaking space and an ImageSpan placed
 * on another non-breaking space then keep the icon on the same line as the text.
 */
package app.text2

import theme.DefaultColors
import theme.DefaultIcons
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun SpannableStringBuilder.appendLinkWithIcon(
    context: Context,
    @StringRes textResId: Int,
    @DrawableRes drawableResId: Int = DefaultIcons.drawable,
    @ColorRes colorResId: Int = DefaultColors.color,
    onExternalLinkClicked: () -> Unit,
) {
    // The spans cover the whole localized text, so their end offsets follow its length in the
    // current locale.
    context.getLocalizedString(textResId)
        .also { linkString ->
            // Set underline to link text
            linkString.setSpan(UnderlineSpan(), 0, linkString.length, SPAN_INCLUSIVE_EXCLUSIVE)
            // Make link text clickable
            linkString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onExternalLinkClicked()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // The super call applies the default link styling first, and the color set
                        // next replaces its link color.
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(context, colorResId)
                    }
                },
                0,
                linkString.length,
                SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Add icon at end of link text
            append(linkString)
            // A non-breaking space, so a line break cannot separate the icon from the link text.
            append("\u00a0")
            // If the drawable resolves to null, only the text and the spacer space are appended.
            ContextCompat.getDrawable(context, drawableResId)?.run {
                // ImageSpan draws within the drawable's bounds, so they are set to its intrinsic
                // size.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                val color = ContextCompat.getColor(context, colorResId)
                DrawableCompat.wrap(this).mutate()
                DrawableCompat.setTint(this, color)
                SpannableString("\u00a0").also {
                    it.setSpan(ImageSpan(this, ImageSpan.ALIGN_BASELINE), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(it)
                }
            }
        }
}
