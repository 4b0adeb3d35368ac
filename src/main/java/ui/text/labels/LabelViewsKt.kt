/*
 * Fills text views and tag containers. One helper styles HTML text with a bold tail, and two
 * others rebuild a grid or a column of tag chips. Both tag helpers clear the layout first, so a
 * repeat call replaces the chips rather than appending, and a null list leaves the layout empty.
 * Each chip takes its leading icon from AdDrawables and its text style from SnackbarColors.
 */
@file:JvmName("LabelViewsKt")

package ui.text.labels

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.material.textview.MaterialTextView
import fonts.FontLoader
import app.resources3.AdDrawables
import theme.SnackbarColors
import theme.ThemeFonts
import theme.ThemeIntegers
import ui.extensions.createTypefaceSpan

// Shows the text as HTML and applies the bold typeface from the first "<b>" marker to the end.
internal fun setTextWithBoldSuffix(textView: TextView, text: String) {
    val parts = text.split("<b>")
    // Without a "<b>" marker the text view is not touched, so any earlier text stays.
    if (parts.size > 1) {
        val htmlInput: CharSequence = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The span start is the length of the raw text before the marker, with each "<br>" counted
        // as one character to match the rendered line break. For example, "Hi<br>there <b>x" gives
        // 9, the index of "x" in the rendered text.
        val textBefore = parts[0].replace("<br>", " ").length

        val spannable = SpannableStringBuilder(htmlInput)
        val typeFace = FontLoader.loadFont(
            textView.context,
            ThemeFonts.boldFont
        )
        // If the bold font fails to load, the HTML text is still set, just without the span.
        if (typeFace != null) {
            val typeFaceSpan = typeFace.createTypefaceSpan()
            // The span covers everything from the marker to the end of the rendered text and is
            // inclusive at both ends.
            spannable.setSpan(
                typeFaceSpan,
                textBefore,
                htmlInput.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        textView.text = spannable
    }
}

internal fun addTagsToGrid(layout: GridLayout, tags: List<String>?) {
    layout.removeAllViews()

    tags?.forEach { contentType ->
        val chipView = MaterialTextView(layout.context).apply {
            setTextAppearance(SnackbarColors.gridTagText)
            gravity = Gravity.CENTER_VERTICAL
            text = contentType
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // A 48 px right margin separates the chips; the value is raw pixels.
                setMargins(0, 0, 48, 0)
            }

            val dot: Drawable? = ContextCompat.getDrawable(
                layout.context,
                AdDrawables.gridTagIcon
            )
            dot?.let {
                // Intrinsic bounds keep the icon at its own size. The column chips resize theirs
                // instead.
                setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
            }
        }

        layout.addView(chipView)
    }
}

internal fun addTagsToColumn(
    layout: LinearLayout,
    tags: List<String>?
) {
    layout.removeAllViews()

    tags?.forEach { tagLabel ->
        val chipView = TextView(layout.context).apply {
            setTextAppearance(SnackbarColors.columnTagText)
            text = tagLabel
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    0,
                    10,
                    0,
                    10
                )
            }

            val dot = ContextCompat.getDrawable(
                layout.context,
                AdDrawables.columnTagIcon
            )
            dot?.let {
                // The integer resource is used directly as pixels for a square icon. Bounds must
                // be set here because setCompoundDrawables does not compute them.
                val dotSize: Int = resources.getInteger(ThemeIntegers.tagIconSize)
                it.setBounds(
                    0,
                    0,
                    dotSize,
                    dotSize
                )
                setCompoundDrawables(
                    it,
                    null,
                    null,
                    null
                )
            }
            // 20 px gap between the icon and the label.
            compoundDrawablePadding = 20
            setTextAppearance(SnackbarColors.columnTagText)
        }
        layout.addView(chipView)
    }
}
