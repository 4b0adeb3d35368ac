/*
 * Pass-through continuation for the empty context; each resume returns the given value or rethrows
 * its failure to the completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class SimpleResumeContinuation(
    completion: Continuation<Any?>
) : RestrictedContinuationImpl(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return result.getOrThrow() // Rethrow exception if trouble
    }
}
