/*
 * Styles each '|' separator in a string: one helper colors it, the other gives it a text
 * appearance. Text with no '|' comes back unchanged and unspanned. A null input to the appearance
 * helper comes back as null.
 */
package tv.tou.android.video.ui.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.ColorInt
import design.SnackbarColors

/** Colors every '|' separator found in [text]. */
fun applyColorSpans(text: CharSequence, @ColorInt color: Int): CharSequence {
    var charSequence = text
    if (text.contains("|")) {
        val split = text.split("|")
        val spannableString = SpannableString(text)
        // Walks the split pieces to find each separator's index. For "ab|cd|e" the pieces are
        // "ab", "cd" and "e". The first span covers [2,3) and the second covers [5,6). The last
        // piece is skipped because no separator follows it.
        var process: Int = 0
        split.forEachIndexed { index, string ->
            if (index < split.lastIndex) {
                process += string.length
                setForegroundColorSpan(spannableString, process, process + 1, color)
                // Steps past the separator itself, so the next piece's length is measured from the
                // right offset.
                process++
            }
        }
        charSequence = spannableString
    }
    return charSequence
}

/** Applies the text appearance to every '|' separator found in [text]. */
fun applyTextAppearanceSpans(context: Context, text: String?): CharSequence? {
    var charSequence: CharSequence? = text
    if (text != null) {
        if (text.contains("|")) {
            val split = text.split("|")
            val spannableString = SpannableString(text)
            // Uses the same offset walk as applyColorSpans, so each span covers exactly one '|'
            // character.
            var process: Int = 0
            split.forEachIndexed { index, string ->
                if (index < split.lastIndex) {
                    process += string.length
                    setTextAppearanceSpan(context, spannableString, process, process + 1)
                    process++
                }
            }
            charSequence = spannableString
        }
    }
    return charSequence
}

private fun setTextAppearanceSpan(context: Context, spannableString: SpannableString, start: Int, end: Int) {
    // A new TextAppearanceSpan is created per separator, since one span object can be attached
    // only once.
    spannableString.setSpan(
        TextAppearanceSpan(context, SnackbarColors.textAppearance),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
}

private fun setForegroundColorSpan(spannableString: SpannableString, start: Int, end: Int, color: Int) {
    spannableString.setSpan(
        ForegroundColorSpan(color),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
}
