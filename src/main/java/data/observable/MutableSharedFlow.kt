/*
 * Declares the contract for a shared flow that callers can also emit into, with a subscriber count
 * and a buffer reset.
 */
package data.observable

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A [SharedFlow] that is also a [FlowCollector].
 */
interface MutableSharedFlow<T> : SharedFlow<T>, FlowCollector<T> {
    override suspend fun emit(value: T)

    fun tryEmit(value: T): Boolean

    fun subscriptionCount(): StateFlow<Int>

    fun resetBuffer()
}
