/*
 * Keeps string-keyed callbacks in a ConcurrentHashMap and calls every one of them with each
 * notified value; a key holds at most one callback. Warnings about duplicate or missing keys are
 * logged only when the two-argument constructor supplied a logger.
 */
package listeners

import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import logging.Logger
import java.util.concurrent.ConcurrentHashMap

class ListenerRegistry<T> {

    companion object {
        private val logTag = DefaultLogServiceTag.joinTags("Service", ListenerRegistry::class.java.simpleName)
    }

    private val listeners = ConcurrentHashMap<String, (T) -> Unit>()
    private val logger: Logger?
    private val tag: String

    constructor() {
        logger = null
        tag = logTag
    }

    constructor(logger: Logger, tag: String) {
        this.logger = logger
        this.tag = tag
    }

    fun notifyListeners(value: T) {
        // Listeners run on the caller's thread in map order, not registration order; an exception
        // from one stops the rest, and a listener added or removed during the loop may or may not
        // be called.
        listeners.values.forEach { listener ->
            listener.invoke(value)
        }
    }

    fun addListener(
        key: String,
        onValueChanged: (T) -> Unit,
    ) {
        // A repeated key logs a warning and then replaces the earlier callback.
        if (listeners.containsKey(key)) logger?.log(LogLevel.WARN, tag, "Key already registered")
        listeners[key] = onValueChanged
    }

    fun removeListener(key: String) {
        if (listeners.containsKey(key).not()) {
            logger?.log(LogLevel.WARN, tag, "Key not found")
            return
        }
        listeners.remove(key)
    }
}
