/*
 * Adds keyed register and unregister calls for visibility, automatic-chaining and cancelled
 * listeners to the chaining callbacks, so one object both holds listeners and receives the
 * notifications.
 */
package app.veldatec

interface ChainingRegistry : ChainingCallbacks {
    fun unregisterVisibilityListener(uniqueKey: String)
    fun registerAutomaticChainingListener(uniqueKey: String, onAutomaticChainingActionChanged: (VeldaTecAction) -> Unit)
    fun registerVisibilityListener(uniqueKey: String, onVisible: (Boolean) -> Unit)
    fun unregisterAutomaticChainingListener(uniqueKey: String)
    fun unregisterCancelledListener(uniqueKey: String)
    fun registerCancelledListener(uniqueKey: String, onCancelled: (Boolean) -> Unit)
}
