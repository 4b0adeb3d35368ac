/*
 * Wraps a SharedFlow together with a Job, delegating every SharedFlow member to the wrapped flow.
 * Buffer requests go through fuse, which receives the wrapper itself.
 */
package data.observable

import app.flow.FusibleFlow
import app.flow.fuse
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.coroutines.CoroutineContext

internal class JobBoundFlow<T>(flow: SharedFlow<T>, private val job: Job) : SharedFlow<T> by flow, FusibleFlow<T> {

    /**
     * The wrapper itself is handed to fuse along with the requested context, capacity and overflow
     * policy.
     */
    override fun buffer(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> = fuse(this@JobBoundFlow, context, capacity, onBufferOverflow)
}
