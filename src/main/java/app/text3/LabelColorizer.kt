/*
 * Sets a TextView's text to a prefix and value joined by a space, coloring the leading label up to
 * its colon whenever the combined text contains a colon.
 */
package app.text3

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object LabelColorizer {
    @JvmStatic
    fun applyColoredPrefix(
        textView: TextView,
        prefix: String,
        value: String?,
        color: Int,
    ) {
        val text = "$prefix $value"
        val splitText = text.split(":")

        val spannableString = SpannableString(text)

        // color the label together with the colon and the following space
        if (splitText.size>1) {
            // For example, prefix "Name:" and value "Bob" give "Name: Bob"; the first part "Name"
            // has length 4, so the span ends at 6 and covers "Name: ".
            val prefixLength = splitText[0].trim().length
            setForegroundSpan(spannableString, prefixLength+2, color)
        }

        textView.text = spannableString
    }

    private fun setForegroundSpan(
        spannableString: SpannableString,
        endIndex: Int,
        color: Int,
    ) {
        // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge of the span take the color
        // as well.
        spannableString.setSpan(
            ForegroundColorSpan(color),
            0,
            endIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
        )
    }
}
