package solsaro.swimlanes

import androidx.compose.ui.focus.j_2

internal class ClearFocusAction(private val focusManager: j_2) {
    fun clearFocus() {
        // Each call forwards straight to e(); nothing is kept between calls.
        focusManager.e()
    }
}
