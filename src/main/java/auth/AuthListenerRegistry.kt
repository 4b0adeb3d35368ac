/*
 * Keeps analytics login listeners keyed by a string id, and removal uses that same id.
 */
package auth

import analytics6.AnalyticsLoginListener

interface AuthListenerRegistry {
    val listeners: List<AnalyticsLoginListener>
    fun addListener(uniqueId: String, listener: AnalyticsLoginListener)
    fun removeListener(uniqueId: String)
}
