/*
 * A Main dispatcher whose dispatching and timed resumption both go to throwMissingDispatcher.
 */
package app.dispatch2

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * When this is the immediate dispatcher, isMissingDispatcher reports the Main dispatcher as
 * missing.
 */
@OptIn(InternalCoroutinesApi::class)
internal class MissingMainDispatcher :
    MainCoroutineDispatcher(), Delay {
    /**
     * Returning this keeps the immediate variant the same object, so code inspecting immediate
     * still finds this class.
     */
    override val immediate: MainCoroutineDispatcher get() = this

    override fun dispatch(context: CoroutineContext, block: Runnable) = throwMissingDispatcher()

    /**
     * Implementing Delay routes delay-based resumption here too, instead of another dispatcher's
     * timer.
     */
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) =
        throwMissingDispatcher()
}
