package app.util

import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * Runs [onDone] when the keyboard's done action is pressed in [editText]; other actions keep their
 * default handling.
 */
fun setOnImeDoneListener(editText: EditText, onDone: () -> Unit) {
    editText.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onDone()
            true
        } else {
            false
        }
    }
}
