package timing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs only the last call made within the wait: each call cancels the one still waiting.
 */
class Debouncer {
    private var job: Job? = null

    fun <T> debounce(waitMs: Long, scope: CoroutineScope, action: suspend (T) -> Unit): (T) -> Unit = { value ->
        job?.cancel()
        job = scope.launch {
            delay(waitMs)
            action(value)
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
