/*
 * Passes each saved show to every observer registered by id, without storing the show itself. A
 * repeated id replaces its observer, and clear removes all observers.
 */
package app.show

import app.content.Show
import app.shows.ShowCache
import java.util.concurrent.ConcurrentHashMap

/**
 * Implementation of ShowCache
 */
class ShowListenerRegistry : ShowCache {
    private val showListeners = ConcurrentHashMap<String, (Show) -> Unit>()

    override fun observeShow(uniqueId: String, onReceived: (Show) -> Unit) {
        showListeners[uniqueId] = onReceived
    }

    override suspend fun saveShow(show: Show) {
        showListeners.values.forEach { listener ->
            listener(show)
        }
    }

    override fun clear() {
        showListeners.clear()
    }
}
