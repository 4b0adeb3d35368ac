/*
 * Parses HTML in legacy mode, which separates block elements by blank lines, into a
 * SpannableString.
 */
package uihelpers

import android.text.SpannableString
import androidx.core.text.HtmlCompat

fun String.toSpannedHtml(): SpannableString {
    return SpannableString.valueOf(HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY))
}
