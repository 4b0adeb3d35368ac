package dispatchers

import kotlinx.coroutines.CoroutineScope

/**
 * Hands out the application's long-lived coroutine scope to code that outlives any screen.
 */
class DispatcherWrapper(private val coroutineScope: CoroutineScope) {

    fun getCoroutineScope(): CoroutineScope = coroutineScope

    fun scope(): CoroutineScope = coroutineScope
}
