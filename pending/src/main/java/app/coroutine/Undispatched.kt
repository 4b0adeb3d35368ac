@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import app.dispatch2.VideoTech
import app.dispatch2.restoreThreadContext
import app.dispatch2.updateThreadContext
import continuation.COMPLETING_RETRY
import continuation.CompletedExceptionally
import continuation.unboxState
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Starts UNDISPATCHED coroutine with given [receiver] and [completion] and
 * updates context of the current thread to the context of given [completion] in-place.
 * This function returns if either the coroutine was suspended and will complete later,
 * or when the coroutine returns or fails with exception.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
internal fun <R, T> (suspend (R.() -> T)).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    // The probed wrapper must be the continuation for every resume below, on success and on
    // failure alike.
    val wrappedCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The thread takes on the completion's context only while the block runs. The finally
        // restores it even when the block throws.
        val updatedContext = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, wrappedCompletion)
        } finally {
            restoreThreadContext(context, updatedContext)
        }
    } catch (e: Throwable) {
        // A synchronous throw becomes a failed completion. Returning here prevents a second
        // resume.
        wrappedCompletion.resumeWith(Result.failure(e))
        return
    }
    // This resume happens only when the block returned directly. A suspended block resumes the
    // completion itself later.
    if (result !== COROUTINE_SUSPENDED) wrappedCompletion.resumeWith(Result.success(result as T))
}

/**
 * Calls [block] with [receiver] and this coroutine as its continuation, without interception.
 * Returns [COROUTINE_SUSPENDED] if the block suspended or completing could not finish yet,
 * the unboxed final state if it completed, or throws the exception it completed with.
 */
@PublishedApi
internal fun <T, R> VideoTech<T>.callUndispatched(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A synchronous throw is wrapped so it passes through makeCompletingOnce like any other
        // failure.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // Completion is not final yet, so the caller is treated as suspended.
    if (state === COMPLETING_RETRY) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause // Re-throw the exception
    return state.unboxState()
}

/**
 * Like [callUndispatched], but a [TimeoutCancellationException] of this coroutine is not rethrown:
 * the block's own exception is thrown instead, or the block's result is returned.
 */
@PublishedApi
internal fun <T, R> VideoTech<T>.callUndispatchedWithTimeout(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_RETRY) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val exception = state.cause
        // A timeout raised by this very coroutine is not rethrown. The caller gets the block's own
        // outcome instead.
        if (exception is TimeoutCancellationException && exception.coroutine === this) {
            if (result is CompletedExceptionally) throw result.cause // throw original exception
            return result
        } else {
            throw exception // otherwise rethrow
        }
    }
    return state.unboxState()
}
