/*
 * Wraps a downstream collector so each emitted value reaches it through withContextUndispatched,
 * using a fixed context.
 */
package app.flow

import app.dispatch2.contextElement
import data.observable.FlowCollector
import kotlin.coroutines.CoroutineContext

internal class UndispatchedCollector<T>(
    downstream: FlowCollector<T>,
    private val context: CoroutineContext,
) : FlowCollector<T> {

    /**
     * Computed once at construction and reused on every emit.
     */
    private val contextElement: Any = contextElement(context)

    /**
     * Built once, so each emit passes the same lambda.
     */
    private val emitRef: suspend (T) -> Unit = { value -> downstream.emit(value) }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, contextElement, emitRef)
    }
}
