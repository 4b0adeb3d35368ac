/*
 * A Material button that underlines its text only while pressed, updating the underline whenever
 * its drawable state changes.
 */
package ott.android.component.shared.ui.button

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

open class UnderlineButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    override fun drawableStateChanged() {
        // Only the underline bit is set or cleared, so the other paint flags are kept.
        paintFlags = if (isPressed) {
            paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }

        super.drawableStateChanged()
    }
}
