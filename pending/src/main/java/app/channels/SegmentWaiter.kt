/*
 * Adapts a cancellable continuation that waits for a value or a close result to Waiter, passing
 * segment resumption to it.
 */
package app.channels

import app.dispatch2.Segment
import continuation.CancellableContinuation
import continuation.Waiter

internal class SegmentWaiter<E>(val continuation: CancellableContinuation<ValueOrClosed<E>>) : Waiter {
    override fun resumeSegment(segment: Segment<*>, index: Int) {
        continuation.resumeSegment(segment, index)
    }
}
