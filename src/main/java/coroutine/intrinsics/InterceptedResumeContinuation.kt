/*
 * Pass-through continuation that keeps a context, so it can be intercepted; each resume returns
 * the given value or throws its failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class InterceptedResumeContinuation(
    completion: Continuation<Any?>,
    context: CoroutineContext
): ContinuationImpl(completion, context) {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return result.getOrThrow() // Rethrow exception if trouble
    }
}
