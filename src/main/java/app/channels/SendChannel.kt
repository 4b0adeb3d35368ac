/*
 * Declares the sending side of a channel: suspending and immediate send, closing with an optional
 * cause, and a close callback.
 */
package app.channels

import kotlinx.coroutines.CompletionHandler

interface SendChannel<in T> {
    val isClosedForSend: Boolean
    suspend fun send(element: T)
    fun trySend(element: T): Any
    fun close(cause: Throwable? = null): Boolean
    fun invokeOnClose(handler: CompletionHandler)
}
