/*
 * Adapts Compose drag detection to DragCallbacks. It forwards the start position and each drag
 * delta as packed Offset longs and ignores the pointer change.
 */
package ui.compose

import androidx.compose.foundation.gestures.detectDragGestures as trackDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectDragGestures(
    callbacks: DragCallbacks
) {
    trackDragGestures(
        { p -> callbacks.onStart(p.packedValue) },
        { callbacks.onStop() },
        { callbacks.onCancel() },
        { _, p -> callbacks.onDrag(p.packedValue) }
    )
}
