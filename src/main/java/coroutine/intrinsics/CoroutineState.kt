package coroutine.intrinsics

/**
 * Marker values used by the coroutine intrinsics.
 */
internal enum class CoroutineState {
    /**
     * getCoroutineSuspended returns this value, and it is matched by identity as the suspension
     * marker.
     */
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
