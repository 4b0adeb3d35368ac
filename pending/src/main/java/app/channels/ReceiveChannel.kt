/*
 * Declares the consuming side of a channel: suspending receive, non-suspending poll, iteration and
 * cancellation.
 */
package app.channels

import java.util.concurrent.CancellationException

interface ReceiveChannel<out T> {
    suspend fun receive(): T
    suspend fun receiveOrClosed(): ValueOrClosed<T>
    fun poll(): T?
    operator fun iterator(): ChannelIterator<T>
    fun cancel(cause: CancellationException? = null)
}
