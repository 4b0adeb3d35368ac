/*
 * Covers an existing range of the builder with an image span, centred or baseline-aligned; no text
 * is appended.
 */
package app.ui.extensions

import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan

internal fun SpannableStringBuilder.appendImageSpan(icon: Drawable,
                                                    spanStart: Int,
                                                    spanEnd: Int,
                                                    isCenter: Boolean) {
    val align = if (isCenter) ImageSpan.ALIGN_CENTER else ImageSpan.ALIGN_BASELINE
    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
    setSpan(ImageSpan(icon, align), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
