/*
 * Wraps a collector so that each value first runs through transform and is then emitted downstream
 * unchanged.
 */
package data.observable

import kotlinx.coroutines.flow.FlowCollector

internal class OnEachCollector<T>(private val collector: FlowCollector<T>, private val transform: suspend (T) -> Unit) : FlowCollector<T> {
    /**
     * If transform throws, the value is not emitted.
     */
    override suspend fun emit(value: T) = transform(value).also { collector.emit(value) }
}
