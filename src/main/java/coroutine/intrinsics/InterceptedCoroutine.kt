/*
 * Wraps a suspending lambda with a receiver as a coroutine that has a context, so it can be
 * intercepted. The first resume calls the lambda, and a later resume passes the lambda's final
 * result on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class InterceptedCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: suspend Any?.() -> Any?,
    private val receiver: Any?
): ContinuationImpl(completion, context) {
    /**
     * 0 before start, 1 after the lambda was called, 2 once finished; any further resume fails.
     */
    private var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow() // Rethrow exception if trouble
                @Suppress("UNCHECKED_CAST")
                return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this) // this is completion
            }
            1 -> {
                label = 2
                return result.getOrThrow() // Rethrow exception if trouble
            }
            else -> error("This coroutine had already completed")
        }
    }
}
