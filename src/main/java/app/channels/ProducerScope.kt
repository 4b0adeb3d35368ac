/*
 * A coroutine scope for a producer block that can also send to its channel.
 */
package app.channels

import kotlinx.coroutines.CoroutineScope

interface ProducerScope<in E> : CoroutineScope, SendChannel<E> {
    val channel: SendChannel<E>
}
