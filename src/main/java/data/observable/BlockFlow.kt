/*
 * Turns a suspend block with a FlowCollector receiver into a flow that runs the block on each
 * collection.
 */
package data.observable

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

internal class BlockFlow<T>(private val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>() {
    override suspend fun collectSafely(collector: FlowCollector<T>) = block(collector)
}
