/*
 * A MaterialButton that underlines its text only while pressed.
 */
package tv.tou.android.video.ui.view.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

open class UnderlineButton : MaterialButton {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun drawableStateChanged() {
        // The underline bit is set or cleared with bit operations, so other paint flags are kept.
        // This runs before super updates the drawables.
        paintFlags = if (isPressed) {
            paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }

        super.drawableStateChanged()
    }
}
