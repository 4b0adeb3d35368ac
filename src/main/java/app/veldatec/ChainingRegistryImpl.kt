/*
 * Keeps three listener maps keyed by a caller-chosen string, and each notification reaches one
 * map: notifyClosePlayer the cancelled listeners, notifyResetAnimation the visibility listeners
 * and notifyAutomaticChainingAction the automatic-chaining listeners. Registering under a key
 * already present replaces the earlier listener, and unregistering an absent key does nothing.
 */
package app.veldatec

import java.util.concurrent.ConcurrentHashMap

class ChainingRegistryImpl : ChainingRegistry {
    /**
     * ConcurrentHashMap lets listeners be added or removed while a notify loop iterates without a
     * ConcurrentModificationException, though the loop may or may not see that change.
     */
    private val cancelledListeners = ConcurrentHashMap<String, (Boolean) -> Unit>()
    override fun notifyClosePlayer(shouldClosePlayer: Boolean) {
        cancelledListeners.forEach { entry ->
            entry.value.invoke(shouldClosePlayer)
        }
    }

    private val visibilityListeners = ConcurrentHashMap<String, (Boolean) -> Unit>()
    override fun unregisterVisibilityListener(uniqueKey: String) {
        // Removes at most one entry, since keys are unique in the map.
        visibilityListeners.entries.removeIf { entry ->
            entry.key == uniqueKey
        }
    }

    private val automaticChainingListeners = ConcurrentHashMap<String, (VeldaTecAction) -> Unit>()
    override fun registerAutomaticChainingListener(
        uniqueKey: String,
        onAutomaticChainingActionChanged: (VeldaTecAction) -> Unit
    ) {
        automaticChainingListeners[uniqueKey] = onAutomaticChainingActionChanged
    }

    override fun notifyAutomaticChainingAction(automaticChainingAction: VeldaTecAction) {
        automaticChainingListeners.forEach { entry ->
            entry.value.invoke(automaticChainingAction)
        }
    }

    override fun registerVisibilityListener(
        uniqueKey: String,
        onVisible: (Boolean) -> Unit
    ) {
        visibilityListeners[uniqueKey] = onVisible
    }

    override fun unregisterAutomaticChainingListener(uniqueKey: String) {
        automaticChainingListeners.entries.removeIf { entry ->
            entry.key == uniqueKey
        }
    }


    /**
     * Visibility listeners get the resetAnimation flag as their onVisible argument.
     */
    override fun notifyResetAnimation(resetAnimation: Boolean) {
        visibilityListeners.forEach { entry ->
            entry.value.invoke(resetAnimation)
        }
    }

    override fun unregisterCancelledListener(uniqueKey: String) {
        cancelledListeners.entries.removeIf { entry ->
            entry.key == uniqueKey
        }
    }

    override fun registerCancelledListener(uniqueKey: String, onCancelled: (Boolean) -> Unit) {
        cancelledListeners[uniqueKey] = onCancelled
    }
}
