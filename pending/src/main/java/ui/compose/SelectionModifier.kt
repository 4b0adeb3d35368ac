/*
 * Adds the text hover pointer icon only when a selection registrar exists; otherwise returns this
 * modifier unchanged.
 */
package ui.compose

import androidx.compose.ui.Modifier
import pointer.pointerHoverIcon
import selection.SelectionRegistrar

fun Modifier.applySelection(selectionRegistrar: SelectionRegistrar?): Modifier =
    if (selectionRegistrar != null) pointerHoverIcon(textPointerIcon) else this
