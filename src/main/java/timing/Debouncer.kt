package timing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs an action only once calls have paused for a while: each call cancels the run still waiting
 * from the call before it.
 */
class Debouncer {

    private var job: Job? = null

    /** A function that runs [action] in [scope] [waitMs] ms after its last call. */
    fun <T> debounce(waitMs: Long, scope: CoroutineScope, action: suspend (T) -> Unit): (T) -> Unit = { value ->
        job?.cancel()
        job = scope.launch {
            delay(waitMs)
            action(value)
        }
    }

    /** Drops the run still waiting, if any. */
    fun cancel() {
        job?.cancel()
        job = null
    }
}
