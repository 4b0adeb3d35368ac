/*
 * Fans cast playback callbacks out to listeners kept in one map per event, keyed by a
 * caller-chosen string. Each on-callback invokes every listener in its map with that event's
 * value. Only service-initialized listeners have add and remove methods here.
 */
package app.cast

import app.cast2.CastPlaybackCallbacks
import com.syvetro.fx.cast.models.PlayerState
import com.syvetro.fx.cast.models.PlayingMedia
import java.util.concurrent.ConcurrentHashMap

class CastEventDispatcher : CastPlaybackCallbacks {
    /**
     * Concurrent maps let listeners be added or removed from other threads, even while a callback
     * is iterating over the values.
     */
    private val serviceInitializedListeners = ConcurrentHashMap<String, () -> Unit>()
    private val playingCastMediaChangedListeners = ConcurrentHashMap<String, (PlayingMedia?) -> Unit>()
    private val nextMediaPreLoadingListeners = ConcurrentHashMap<String, (String?) -> Unit>()
    private val playerStateListeners = ConcurrentHashMap<String, (PlayerState) -> Unit>()

    override fun addServiceInitializedListener(uniqueKey: String, onServiceInitialized: () -> Unit) {
        // Registering again under the same key replaces the earlier listener instead of adding a
        // second one.
        serviceInitializedListeners[uniqueKey] = onServiceInitialized
    }

    override fun onPreloadingMedia(preLoadingMediaId: String?) {
        // The id may be null and is passed through unchanged.
        nextMediaPreLoadingListeners.values.forEach { it.invoke(preLoadingMediaId) }
    }

    override fun onCastContextInitialized() {
        serviceInitializedListeners.values.forEach { it.invoke() }
    }

    override fun onPlayerStateChanged(playerState: PlayerState) {
        playerStateListeners.values.forEach { it.invoke(playerState) }
    }

    override fun removeServiceInitializedListener(uniqueKey: String) {
        serviceInitializedListeners.remove(uniqueKey)
    }

    override fun onMediaChanged(playingMedia: PlayingMedia?) {
        playingCastMediaChangedListeners.values.forEach { it.invoke(playingMedia) }
    }
}
