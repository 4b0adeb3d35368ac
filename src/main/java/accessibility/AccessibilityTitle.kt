@file:JvmName("ViewAccessibility")

package accessibility

import android.view.View
import androidx.core.view.ViewCompat

/** The title that accessibility services announce for this view's pane; null clears it. */
fun View.applyAccessibilityTitle(title: CharSequence?) {
    ViewCompat.setAccessibilityPaneTitle(this, title)
}
