/*
 * Sealed main dispatcher base supporting Delay, whose immediate variant must share this type.
 */
package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
internal sealed class HandlerDispatcherBase : MainCoroutineDispatcher(), Delay {
    abstract override val immediate: HandlerDispatcherBase
}
