/*
 * Text view that underlines its text while pressed and removes the underline otherwise.
 */
package tv.tou.android.shared.views.widgets

import androidx.appcompat.widget.AppCompatTextView
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
class UnderlineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

//region Lifecycle
    override fun drawableStateChanged() {
        // Only the underline bit is set or cleared, so other paint flags are kept through each
        // state change.
        paintFlags = if (isPressed) {
            this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            this.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
        super.drawableStateChanged()
    }
//endregion
}
