/*
 * Keeps one id-keyed map of callbacks per show event and forwards each incoming event to every
 * callback in the matching map. Only video-request and validation callbacks can be added or
 * removed here. The on* methods call all current entries synchronously on the caller's thread, in
 * no set order. Adding under a key already in use replaces the earlier callback.
 */
package app.show

import app.content.Show
import app.content.ShowLineupItem
import java.util.concurrent.ConcurrentHashMap
import video.player.PlayerAction
import video.player.VideoRequest

/**
 * Implementation of ShowEventRegistry
 */
class ShowEventRegistryImpl : ShowEventRegistry {
    private val itemListeners = ConcurrentHashMap<String, (ShowLineupItem?) -> Unit>()
    private val seasonListeners = ConcurrentHashMap<String, (Int) -> Unit>()
    private val showListeners = ConcurrentHashMap<String, (Show?) -> Unit>()
    private val videoRequestListeners = ConcurrentHashMap<String, (VideoRequest?) -> Unit>()
    private val validationListeners = ConcurrentHashMap<String, (PlayerAction) -> Unit>()
    private val clearCallbacks = ConcurrentHashMap<String, () -> Unit>()

    override fun addVideoRequestListener(uniqueKey: String, onChanged: (VideoRequest?) -> Unit) {
        videoRequestListeners[uniqueKey] = onChanged
    }

    override fun onShowChanged(show: Show?) {
        showListeners.values.forEach { listener ->
            listener(show)
        }
    }

    override fun removeVideoRequestListener(uniqueKey: String) {
        videoRequestListeners.remove(uniqueKey)
    }

    /**
     * Interruptions go to the validation listeners, so a registered validation callback receives
     * the interrupted action.
     */
    override fun onInterrupted(interruptedAction: PlayerAction) {
        validationListeners.values.forEach { listener ->
            listener(interruptedAction)
        }
    }

    override fun addValidationListener(uniqueKey: String, onValidationRequired: (PlayerAction) -> Unit) {
        validationListeners[uniqueKey] = onValidationRequired
    }

    override fun removeValidationListener(uniqueKey: String) {
        validationListeners.remove(uniqueKey)
    }

    /**
     * Iteration over a ConcurrentHashMap is weakly consistent, so a listener added or removed
     * during this loop may or may not be called.
     */
    override fun onVideoRequest(videoRequest: VideoRequest?) {
        videoRequestListeners.values.forEach { listener ->
            listener(videoRequest)
        }
    }

    override fun onItemChanged(item: ShowLineupItem?) {
        itemListeners.values.forEach { listener ->
            listener(item)
        }
    }

    override fun onSeasonChanged(seasonNumber: Int) {
        seasonListeners.values.forEach { listener ->
            listener(seasonNumber)
        }
    }

}
