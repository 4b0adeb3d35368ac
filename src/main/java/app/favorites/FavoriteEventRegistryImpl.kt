/*
 * Stores callbacks in a concurrent map keyed by caller key, and notifyChanged invokes every
 * callback stored there.
 */
package app.favorites

import java.util.concurrent.ConcurrentHashMap

class FavoriteEventRegistryImpl : FavoriteEventRegistry {

    private val listeners = ConcurrentHashMap<String, () -> Unit>()

    override fun register(uniqueKey: String, onUpdated: () -> Unit) {
        // Registering an existing key replaces its earlier callback.
        listeners[uniqueKey] = onUpdated
    }

    override fun notifyChanged() {
        listeners.forEach { (_, listener) -> listener.invoke() }
    }

    override fun unregister(uniqueKey: String) {
        listeners.remove(uniqueKey)
    }
}
