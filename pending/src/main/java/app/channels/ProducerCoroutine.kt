/*
 * Ties the coroutine's lifecycle to its channel: normal completion closes the channel, and
 * cancellation closes it with the cause.
 */
package app.channels

import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

internal class ProducerCoroutine<E>(
    parentContext: CoroutineContext, channel: UiEventChannel<E>
) : ChannelCoroutine<E>(parentContext, channel, initParentJob = true, active = true), ProducerScope<E> {
    override val isActive: Boolean
        get() = super.isActive

    override fun onCompletion(value: Unit) {
        channel.close()
    }

    override fun handleCancellation(cause: Throwable, handled: Boolean) {
        val processed = channel.close(cause)
        // The cause is reported only if closing the channel did not take it and nothing else
        // handled it.
        if (!processed && !handled) handleCoroutineException(context, cause)
    }
}
