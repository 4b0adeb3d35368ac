/*
 * Receives the drag lifecycle events, with positions and deltas passed as packed Long values.
 */
package ui.compose

interface DragCallbacks {
    fun onStart(startPoint: Long)
    fun onDrag(delta: Long)
    fun onStop()
    fun onCancel()
}
