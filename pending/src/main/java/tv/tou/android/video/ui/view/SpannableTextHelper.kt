package tv.tou.android.video.ui.view

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Styles parts of display texts with spans.
 */
object SpannableTextHelper {

    // The separator between the parts of an info line, e.g. "S1 | E2 | 45 min".
    private const val SEPARATOR = '|'

    /**
     * The separators of [text] drawn in [color]; the rest keeps the view's own colour.
     */
    @JvmStatic
    fun applyColorSpans(text: String, color: Int): CharSequence {
        val spannable = SpannableString(text)
        text.forEachIndexed { index, char ->
            if (char == SEPARATOR) {
                spannable.setSpan(ForegroundColorSpan(color), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }
}
