/*
 * Fans each sent playback status out to every callback registered by id. Registering again under
 * an existing id replaces that callback, and clear drops all of them.
 */
package app.show

import app.content.model.MediaSelection
import app.playback.status.PlaybackStatusCache
import java.util.concurrent.ConcurrentHashMap

/**
 * Implementation of PlaybackStatusCache
 */
class PlaybackStatusNotifier : PlaybackStatusCache {
    private val statusListeners = ConcurrentHashMap<String, (MediaSelection) -> Unit>()

    override fun clear() {
        statusListeners.clear()
    }

    override fun observePlaybackStatus(uniqueId: String, onReceived: (MediaSelection) -> Unit) {
        statusListeners[uniqueId] = onReceived
    }

    override suspend fun sendPlaybackStatus(playbackStatus: MediaSelection) {
        // Callbacks run in the sender's coroutine, one after another, in no set order.
        statusListeners.values.forEach { listener ->
            listener(playbackStatus)
        }
    }

}
