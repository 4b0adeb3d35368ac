package ui.toast

import android.widget.Toast

interface Toaster {
    /**
     * When callers omit duration, implementations receive Toast.LENGTH_LONG.
     */
    fun show(message: String, duration: Int = Toast.LENGTH_LONG)
    fun hide()
}
