package ui.compose

import androidx.compose.runtime.Composable
import x0.t_2

/**
 * Setters are private, so both stay null until set inside this class.
 */
internal class ContentSlot {
    var textStyle: t_2? = null
        private set
    var content: (@Composable (String) -> Unit)? = null
        private set
}
