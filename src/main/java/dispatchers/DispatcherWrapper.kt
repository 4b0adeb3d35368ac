package dispatchers

import kotlinx.coroutines.CoroutineScope

/** Hands out the scope that work outliving a screen runs in. */
class DispatcherWrapper(private val coroutineScope: CoroutineScope) {
    fun getCoroutineScope(): CoroutineScope = coroutineScope
}
