/*
 * Keeps one callback per key in a concurrent map. Registering a key again replaces its callback,
 * and notifyUpdated invokes every registered callback.
 */
package app.updates

import java.util.concurrent.ConcurrentHashMap

class UpdateRegistry: KeyedUpdateRegistry {
	private val callbacks = ConcurrentHashMap<String, () -> Unit>()
	override fun register(uniqueKey: String, onUpdated: () -> Unit) {
		callbacks[uniqueKey] = onUpdated
	}

	override fun notifyUpdated() {
		callbacks.forEach {
			it.value.invoke()
		}
	}

	override fun unregister(uniqueKey: String) {
		callbacks.remove(uniqueKey)
	}
}
