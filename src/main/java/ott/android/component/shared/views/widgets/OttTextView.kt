/*
 * Text view that can set its line height from its text size and can shift its drawn text down by
 * the font descent. Both options are read from attributes once in init, and shiftByDescent is then
 * applied in onLayout.
 */
package ott.android.component.shared.views.widgets

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.textview.MaterialTextView

import viewres.StyleableAttrs

class OttTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {
    private val shiftByDescent: Boolean

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                StyleableAttrs.ottTextView,
                defStyleAttr,
                defStyleRes
            )

        shiftByDescent = typedArray.getBoolean(StyleableAttrs.ottTextViewShiftByDescent, false)

        val applyFontHeight = typedArray.getBoolean(StyleableAttrs.ottTextViewApplyLineHeight, true)
        // Defaults to true, so the line height is overridden unless a style turns this off.
        if (applyFontHeight == true) {
            val fontMultiplier = typedArray.getFloat(StyleableAttrs.ottTextViewLineHeightMultiplier, 1.4f)
            // With a textSize of 20px and the default multiplier of 1.4, this gives a lineHeight
            // of 28, and toInt drops any fraction.
            lineHeight = (textSize * fontMultiplier).toInt()
        }

        typedArray.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The value is assigned rather than added, so repeated layout passes don't accumulate the
        // shift, and layout bounds stay unchanged.
        if (shiftByDescent) {
            // Sets translationY to the descent in pixels on every layout pass.
            translationY = paint.fontMetricsInt.descent.toFloat()
        }
    }

    companion object {}
}
