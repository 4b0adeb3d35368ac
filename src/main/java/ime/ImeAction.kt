package ime

import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Runs [callback] when the keyboard's Done action is pressed in this field; other actions are left
 * to the system.
 */
fun TextView.setImeActionCallback(callback: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback()
            true
        } else {
            false
        }
    }
}
