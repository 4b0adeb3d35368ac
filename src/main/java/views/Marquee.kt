package views

import android.text.TextUtils
import android.widget.TextView

/**
 * Scrolls a one-line text that doesn't fit, after [delayMillis]: a marquee runs only while its
 * view is selected.
 */
fun startMarquee(textView: TextView, delayMillis: Long) {
    textView.isSingleLine = true
    textView.ellipsize = TextUtils.TruncateAt.MARQUEE
    textView.marqueeRepeatLimit = -1
    textView.postDelayed({ textView.isSelected = true }, delayMillis)
}
