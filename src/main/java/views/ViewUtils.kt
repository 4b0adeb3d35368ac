/*
 * View extensions that route accessibility labels through the shared AccessibilityHelper. The
 * optional setters clear the view's accessibility delegate for a null or empty name; otherwise
 * they set a description, and the title variant marks it as non-clickable. The clickable setter
 * marks the group as important, screen-reader focusable and clickable only when voice
 * accessibility is on; otherwise it changes nothing.
 */
package views

import androidx.core.view.ViewCompat
import app.accessibility4.AccessibilityHelper
import android.view.View
import android.view.ViewGroup
import app.accessibility3.AccessibilityStateMonitor

fun View.setOptionalDescription(name: String?) {
    if (name.isNullOrEmpty()) {
        AccessibilityHelper.instance.clearAccessibilityDelegate(this)
    } else {
        AccessibilityHelper.instance.setContentDescription(this, name)
    }
}

fun View.setOptionalTitle(name: String?) {
    if (name.isNullOrEmpty()) {
        AccessibilityHelper.instance.clearAccessibilityDelegate(this)
    } else {
        AccessibilityHelper.instance.setNonClickableDescription(this, name)
    }
}

/**
 * The label TalkBack reads for the view's click action.
 */
fun View.setAccessibilityLabel(label: String) {
    AccessibilityHelper.instance.setActionLabel(this, label)
}

fun ViewGroup.setClickableIfAccessible(onClickListener: View.OnClickListener?) {
    if (AccessibilityStateMonitor(context.applicationContext).isVoiceA11yEnabled()) {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        ViewCompat.setScreenReaderFocusable(this, true)
        setOnClickListener(onClickListener)
    }
}
