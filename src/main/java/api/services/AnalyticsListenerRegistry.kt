/*
 * Keeps analytics login listeners in a concurrent map keyed by a caller-chosen id, so adding with
 * an existing id replaces the old listener.
 */
package api.services

import analytics6.AnalyticsLoginListener
import auth.AuthListenerRegistry
import java.util.concurrent.ConcurrentHashMap

class AnalyticsListenerRegistry : AuthListenerRegistry {
    private val analyticsAccountEventListenersHashMap = ConcurrentHashMap<String, AnalyticsLoginListener>()

    override fun addListener(uniqueId: String, listener: AnalyticsLoginListener) {
        analyticsAccountEventListenersHashMap[uniqueId] = listener
    }

    override fun removeListener(uniqueId: String) {
        analyticsAccountEventListenersHashMap.remove(uniqueId)
    }

    override val listeners: List<AnalyticsLoginListener>
        get() = analyticsAccountEventListenersHashMap.values.toList()

}
