package ui.compose

import gestures.trackDragGestures
import pointer.PointerInputScope

suspend fun PointerInputScope.detectDragGestures(
    callbacks: DragCallbacks
) {
    // Positions and deltas reach callbacks as packed Long values. The change argument of the drag
    // lambda is discarded.
    trackDragGestures(
        { p -> callbacks.onStart(p.packedValue) },
        { callbacks.onStop() },
        { callbacks.onCancel() },
        { _, p -> callbacks.onDrag(p.packedValue) }
    )
}
