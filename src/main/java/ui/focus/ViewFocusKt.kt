package ui.focus

import android.view.View

/**
 * Requests focus for this view once [delayMillis] have passed.
 */
fun View.requestFocusDelayed(delayMillis: Long) {
    postDelayed({ requestFocus() }, delayMillis)
}
