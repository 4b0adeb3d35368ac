package extensions

import android.content.Context
import android.view.accessibility.AccessibilityManager

object AccessibilityUtils {
    /** TalkBack is on when the accessibility service is enabled with touch exploration. */
    @JvmStatic
    fun isTalkBackEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        return manager.isEnabled && manager.isTouchExplorationEnabled
    }
}
