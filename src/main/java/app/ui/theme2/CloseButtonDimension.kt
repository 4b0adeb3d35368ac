/*
 * Holds the close-button sizes and padding that each OttDimension set carries.
 */
package app.ui.theme2

import androidx.compose.ui.unit.Dp

data class CloseButtonDimension(
    val closeButtonSize: Dp,
    val fullScreenCloseButtonSize: Dp,
    val closeButtonPadding: Dp,
)
