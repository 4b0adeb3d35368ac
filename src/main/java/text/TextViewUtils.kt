package text

import android.widget.TextView
import androidx.core.widget.TextViewCompat

object TextViewUtils {

    /** Applies the text appearance style [styleRes] to [textView]. */
    fun applyStyle(textView: TextView, styleRes: Int) {
        TextViewCompat.setTextAppearance(textView, styleRes)
    }
}
