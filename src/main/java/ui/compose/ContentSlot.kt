/*
 * Holds an optional text style and composable content; both are readable outside but can be set
 * only inside this class.
 */
package ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

internal class ContentSlot {
    var textStyle: TextStyle? = null
        private set
    var content: (@Composable (String) -> Unit)? = null
        private set
}
