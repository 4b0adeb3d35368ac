/*
 * Passes the Button and its text to AccessibilityHelper.setLinkDelegate and does nothing else
 * itself.
 */
package viewext

import android.widget.Button
import app.accessibility4.AccessibilityHelper

fun Button.setButtonText(text: String) {
    AccessibilityHelper.setLinkDelegate(this, text)
}
