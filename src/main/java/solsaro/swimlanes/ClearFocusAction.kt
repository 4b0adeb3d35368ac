package solsaro.swimlanes

import androidx.compose.ui.focus.FocusManager

internal class ClearFocusAction(private val focusManager: FocusManager) {
    fun clearFocus() {
        // Each call forwards straight to clearFocus(); nothing is kept between calls.
        focusManager.clearFocus()
    }
}
