@file:JvmName("EmailTextFormatter")

package emailtext

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import designsystem.R
import ui.extensions.createTypefaceSpan

fun appendStyledEmail(textView: TextView, text: String, emailAddress: String) {
    val spannableString = SpannableStringBuilder()

    // Add the text.
    spannableString.append(text)
    ResourcesCompat.getFont(textView.context, R.font.email_font)?.let {
        // Add the email address with the typeface; if no typeface is found, it is added without style
        val emailTypefaceSpan = it.createTypefaceSpan()
        // Taken before appending, so the span covers only the email address.
        val start = spannableString.length
        spannableString.append(emailAddress)
        // Text inserted later at the span start takes the font; text appended after it does not.
        spannableString.setSpan(
            emailTypefaceSpan,
            start,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    } ?: spannableString.append(emailAddress)

    textView.text = SpannedString(spannableString)
}
