package app.coroutine

import app.dispatch2.resumeCancellableWith
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Resumes this continuation through its interceptor. If starting throws, the error fails
 * [fatalCompletion] and still reaches the caller.
 */
internal fun Continuation<Unit>.startCoroutine(fatalCompletion: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithFailure(fatalCompletion, e)
    }
}

/**
 * Creates the coroutine for this block with [receiver] and [completion], intercepts it and resumes it
 * cancellably, passing [onCancellation] on to the resume.
 */
internal fun <R, T> (suspend (R.() -> T)).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithFailure(completion, e)
    }
}

// Fails the completion with the error, then rethrows it
private fun resumeWithFailure(completion: Continuation<*>, e: Throwable) {
    completion.resumeWith(Result.failure(e))
    // Rethrowing after failing the completion lets the starter see the error too, not only the
    // completion.
    throw e
}
