package ui.extensions

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import styles.SnackbarColors

fun TextView.setTitleAndAltText(title: String, altText: String) {
    val spannable = SpannableStringBuilder()
    spannable.append(title).append(" ").append(altText).setSpan(
        TextAppearanceSpan(context, SnackbarColors.textAppearance),
        text.length,
        spannable.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    // The text is replaced only after setSpan, so text.length above still reads the view's
    // previous text.
    text = spannable
}
