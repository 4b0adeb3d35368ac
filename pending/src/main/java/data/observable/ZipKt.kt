/*
 * Builds flows that merge two or three source flows. zip hands off to FlowConverter. combine and
 * combineThree return anonymous flows whose collect gives combineInternal the sources, a provider
 * that yields null, and a lambda that emits results.
 */
package data.observable

import app.flow.combineInternal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every call of the returned function gives null, whatever T is.
 */
private fun <T> zipNullArrayProvider(): () -> Array<T>? = NullArrayProvider

internal fun <T1, T2, R> zip(flow: Flow<T1>, flow2: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> = FlowConverter.zip(flow, flow2, transform)

fun <T1, T2, T3, R> combineThree(flow: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, transform: suspend (T1, T2, T3) -> R): Flow<R> =
        object : Flow<R> {
            // This array is built once per returned flow and is reused by every collection.
            private val flows = arrayOf(flow, flow2, flow3)

            override suspend fun collect(collector: FlowCollector<R>) {
                // Each array of latest values is read by position, cast without a check to the
                // source types, transformed, and emitted to the same collector.
                combineInternal(collector, flows, zipNullArrayProvider(), { collector.emit(transform(it[0] as T1, it[1] as T2, it[2] as T3)) })
            }
        }

fun <T1, T2, R> combine(flow: Flow<T1>, flow2: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> =
        object : Flow<R> {
            override suspend fun collect(collector: FlowCollector<R>) {
                // Unlike combineThree, this builds a new two-element array on each collect.
                combineInternal(collector, arrayOf(flow, flow2), zipNullArrayProvider(), { collector.emit(transform(it[0] as T1, it[1] as T2)) })
            }
        }
