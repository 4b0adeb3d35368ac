/*
 * Hides a view and all its descendants from accessibility services when blocked, and restores
 * automatic importance otherwise.
 */
@file:JvmName("AccessibilityHelper")

package app.accessibility2

import android.view.View

fun setAccessibilityBlocked(view: View, isA11yBlocked: Boolean) {
    view.importantForAccessibility =
        if (isA11yBlocked)
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        else
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
}
