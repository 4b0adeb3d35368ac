/*
 * Wraps a StateFlow together with a Job, delegating every StateFlow member to the wrapped flow,
 * while buffer passes the wrapper on to a four-argument buffer function.
 */
package data.observable

import app.flow.FusibleFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext

internal class JobBoundStateFlow<T>(flow: StateFlow<T>, private val job: Job) : StateFlow<T> by flow, FusibleFlow<T> {

    override fun buffer(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> = buffer(this@JobBoundStateFlow, context, capacity, onBufferOverflow)
}
