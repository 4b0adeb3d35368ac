package text

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.View

object DialogTextHelper {

    /**
     * Returns [parentString] followed, after a space, by [helpString] as a link that calls
     * [helpClick] when tapped. The link only receives taps where the TextView uses a
     * LinkMovementMethod.
     */
    fun appendHelpLink(
        context: Context,
        parentString: CharSequence,
        helpString: String,
        helpClick: () -> Unit
    ): CharSequence {
        val builder = SpannableStringBuilder(parentString).append(' ')
        val start = builder.length
        builder.append(helpString)
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = helpClick()
            },
            start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return SpannedString(builder)
    }
}
