@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Creates unintercepted coroutine with receiver type [R] and result type [T].
 *
 * The returned continuation should be resumed to start execution of created coroutine.
 */
internal fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // Lets a debug probe wrap the completion before the coroutine body ever sees it.
    val probeCompletion = probeCoroutineCreated(completion)
    // Compiled suspend lambdas extend BaseContinuationImpl and can build their own state machine.
    // Any other suspend function object needs a wrapper.
    return if (this is BaseContinuationImpl)
        create(receiver, probeCompletion)
    else {
        @Suppress("UNCHECKED_CAST")
        createCoroutineFromSuspendFunction(
            probeCompletion as Continuation<Any?>,
            this as suspend Any?.() -> Any?,
            receiver
        )
    }
}

private inline fun createCoroutineFromSuspendFunction(
    completion: Continuation<Any?>,
    block: suspend Any?.() -> Any?,
    receiver: Any?
): Continuation<Unit> {
    val context = completion.context
    // label == 0 when coroutine is not started yet (initially) or label == 1 when it was
    return if (context === EmptyCoroutineContext)
        UninterceptedCoroutine(completion, block, receiver)
    else
        InterceptedCoroutine(completion, context, block, receiver)
}

private fun <T> createSimpleContinuation(completion: Continuation<T>): Continuation<T> {
    val context = completion.context
    @Suppress("UNCHECKED_CAST")
    return if (context === EmptyCoroutineContext)
        SimpleResumeContinuation(completion as Continuation<Any?>)
    else
        InterceptedResumeContinuation(completion as Continuation<Any?>, context)
}

/**
 * Intercept continuation with [ContinuationInterceptor].
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this

/**
 * Starts coroutine with receiver type [R] and result type [T].
 * This function creates and start a new coroutine based on a given [block]
 * with a given [receiver].
 * When the coroutine completes, either normally or exceptionally, the given [completion] is invoked.
 *
 * The coroutine starts executing in *this* call and uses the *current* thread to run its code.
 * If the coroutine suspends at some point, then it is running in the thread specified
 * by the corresponding suspending function.
 *
 * This function returns the result of the coroutine's execution or an intermediate marker
 * indicating that coroutine is suspended.
 */
internal fun <R, P, T> (suspend R.(P) -> T).invokeWithCompletion(
    receiver: R,
    param: P,
    completion: Continuation<T>
): Any? {
    // The block resumes through this wrapper, so a failed result is rethrown into the completion.
    // The call may return the suspension marker instead of a value.
    val probeCompletion = createSimpleContinuation(probeCoroutineCreated(completion))
    // A suspend lambda with a receiver and one parameter compiles to a three-argument function,
    // with the continuation passed last.
    @Suppress("UNCHECKED_CAST")
    return (this as Function3<R, P, Continuation<T>, Any?>).invoke(receiver, param, probeCompletion)
}
