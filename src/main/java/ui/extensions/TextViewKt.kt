/*
 * Sets the text to the title, a space and altText, with the snackbar text appearance applied from
 * the end of the title to the end of the text.
 */
package ui.extensions

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import styles.SnackbarColors

fun TextView.setTitleAndAltText(title: String, altText: String) {
    val spannable = SpannableStringBuilder()
    // The receiver chain runs before the arguments are evaluated, so spannable.length already
    // includes altText.
    spannable.append(title).append(" ").append(altText).setSpan(
        TextAppearanceSpan(context, SnackbarColors.textAppearance),
        title.length,
        spannable.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    // The styled range is the space and altText after the title.
    text = spannable
}
