/*
 * Wraps a Typeface in a span. On API 28 and above it uses the platform TypefaceSpan(Typeface)
 * constructor. Below that it uses a MetricAffectingSpan that sets the typeface on the paint for
 * both measuring and drawing.
 */
package ui.extensions

import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan

fun Typeface.createTypefaceSpan(): MetricAffectingSpan =
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> TypefaceSpan(this)
        else -> object : MetricAffectingSpan() {
            // Setting the typeface while measuring as well keeps the measured text widths in line
            // with what is drawn.
            override fun updateMeasureState(p: TextPaint) {
                p.typeface = this@createTypefaceSpan
            }

            override fun updateDrawState(tp: TextPaint) {
                tp.typeface = this@createTypefaceSpan
            }
        }
    }
