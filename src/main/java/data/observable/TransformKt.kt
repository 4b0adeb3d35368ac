/*
 * Returns a flow that feeds each upstream value to transform before passing it on.
 */
package data.observable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun <T> unsafeTransform(flow: Flow<T>, transform: suspend (T) -> Unit): Flow<T> = object : Flow<T> {
    // Each collect starts a new upstream collection.
    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(OnEachCollector<T>(collector, transform))
}
