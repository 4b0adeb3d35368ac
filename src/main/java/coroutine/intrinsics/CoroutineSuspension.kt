package coroutine.intrinsics

/**
 * Returns the marker indicating that a coroutine was suspended.
 */
internal fun getCoroutineSuspended(): Any = CoroutineState.COROUTINE_SUSPENDED
