package autoplayevents

import java.util.concurrent.ConcurrentHashMap

/**
 * Tells the registered listeners when automatic chaining autoplay is turned on or off. A listener
 * is keyed by any object (a string id or the caller's scope); unregister with the same key.
 */
class AutomaticChainingAutoplayEventRegistration {

    private val listeners = ConcurrentHashMap<Any, (Boolean) -> Unit>()

    fun register(uniqueKey: Any, onAutoplayChanged: (Boolean) -> Unit) {
        // Registering again with the same key replaces the earlier listener.
        listeners[uniqueKey] = onAutoplayChanged
    }

    fun unregister(uniqueKey: Any) {
        listeners.remove(uniqueKey)
    }

    fun notifyAutoplayChanged(isAutoplaying: Boolean) {
        listeners.forEach { (_, listener) -> listener.invoke(isAutoplaying) }
    }
}
