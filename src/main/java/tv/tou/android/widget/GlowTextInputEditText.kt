package tv.tou.android.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import app.glow.GlowDrawable
import com.google.android.material.textfield.TextInputEditText

/**
 * Text field of the TV forms: it glows while it has focus, as the focused cards do.
 */
class GlowTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // The glow is drawn over the field, so the field's own box stays as it is.
        foreground = if (focused) GlowDrawable(resources, this) else null
    }
}
