/*
 * Stores a continuation's final result with its optional cancel handler, cancellation callback and
 * cancel cause; a non-null cause marks it cancelled.
 */
package continuation

internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    fun isCancelled(): Boolean = cancelCause != null

    /**
     * Runs the cancel handler before the cancellation callback and skips whichever of them is
     * null.
     */
    fun invokeHandlers(cont: HeaderInclude<*>, cause: Throwable) {
        cancelHandler?.let { cont.callCancelHandler(it, cause) }
        onCancellation?.let { cont.callOnCancellation(it, cause) }
    }
}
