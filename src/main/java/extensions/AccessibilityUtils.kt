package extensions

import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * Whether a screen reader (TalkBack) is on: accessibility enabled with touch exploration.
 */
object AccessibilityUtils {
    @JvmStatic
    fun isTalkBackEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        return manager.isEnabled && manager.isTouchExplorationEnabled
    }
}
