/*
 * Fans out player events to callbacks held in separate concurrent maps, one map for each kind of
 * event, keyed by a caller-chosen unique id. Adding again under the same id replaces the earlier
 * callback. Each notifying method calls every callback in its map inside one try. An exception
 * from a callback stops the remaining callbacks for that event and is either forwarded to the
 * error listeners or logged. Analytics listeners are also attached to the current ExoPlayer.
 * notifyPlayerChanged installs that player and attaches all stored analytics listeners to it.
 */
package app.player.adapter

import android.util.Log
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import app.player.PlayerEventListener
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.controller.models.PlayerPlaybackParameters
import com.syvetro.fx.player.media.models.PlaylistItem
import java.util.concurrent.ConcurrentHashMap
import player.events.PlayerListener

class PlayerEventDispatcher : PlayerEventListener {
    /**
     * ConcurrentHashMap iterators are weakly consistent, so callbacks can be added or removed from
     * other threads during a notification without a ConcurrentModificationException.
     */
    private val playerStateListeners = ConcurrentHashMap<String, (PlayerControllerState) -> Unit>()
    private val playlistItemListeners = ConcurrentHashMap<String, (PlaylistItem?) -> Unit>()
    private val timelineListeners = ConcurrentHashMap<String, () -> Unit>()
    private val trackInfoListeners = ConcurrentHashMap<String, () -> Unit>()
    private val positionListeners = ConcurrentHashMap<String, (Long) -> Unit>()
    private val errorListeners = ConcurrentHashMap<String, (PlayerException?) -> Unit>()
    private val droppedFramesListeners = ConcurrentHashMap<String, () -> Unit>()
    /**
     * Listeners are kept here so they can be attached to a player that arrives later and detached
     * again by id.
     */
    private val analyticsListeners = ConcurrentHashMap<String, PlayerListener>()
    private val cuesListeners = ConcurrentHashMap<String, (CueGroup) -> Unit>()
    private val playbackParametersListeners =
        ConcurrentHashMap<String, (PlayerPlaybackParameters) -> Unit>()
    /**
     * Stays null until notifyPlayerChanged runs; while it is null, adding or removing event
     * listeners only changes the map.
     */
    private var player: ExoPlayer? = null

    override fun addCuesListener(uniqueId: String, onChanged: (CueGroup) -> Unit) {
        cuesListeners[uniqueId] = onChanged
    }

    /**
     * Completion callbacks live in positionListeners and receive the position passed to seekTo.
     */
    override fun addCompletionListener(uniqueId: String, onCompleted: (Long) -> Unit) {
        positionListeners[uniqueId] = onCompleted
    }

    override fun removeCompletionListener(uniqueId: String) {
        positionListeners.remove(uniqueId)
    }

    override fun removePlaylistItemListener(uniqueId: String) {
        playlistItemListeners.remove(uniqueId)
    }

    override fun addPlaylistItemListener(uniqueId: String, onChanged: (PlaylistItem?) -> Unit) {
        playlistItemListeners[uniqueId] = onChanged
    }

    override fun addErrorListener(uniqueId: String, onThrown: (PlayerException?) -> Unit) {
        errorListeners[uniqueId] = onThrown
    }

    override fun addStateListener(uniqueId: String, onChanged: (PlayerControllerState) -> Unit) {
        playerStateListeners[uniqueId] = onChanged
    }

    override fun addEventListener(uniqueId: String, listener: PlayerListener) {
        // Removing first detaches any listener stored under the same id, so replacing one does not
        // leave the old instance attached to the player.
        removeEventListener(uniqueId)
        analyticsListeners[uniqueId] = listener
        player?.addAnalyticsListener(listener)
    }

    override fun removeEventListener(uniqueId: String) {
        // Detaches from the player before dropping the map entry, because the stored instance is
        // what removeAnalyticsListener needs.
        analyticsListeners[uniqueId]?.let { listener ->
            player?.removeAnalyticsListener(listener)
        }
        analyticsListeners.remove(uniqueId)
    }

    override fun getEventListeners(): List<PlayerListener> {
        // Returns a copy, so later additions or removals do not change a list a caller is already
        // iterating.
        return analyticsListeners.values.toList()
    }

    override fun addDetectedListener(uniqueId: String, onDetected: () -> Unit) {
        droppedFramesListeners[uniqueId] = onDetected
    }

    override fun addParsedListener(uniqueId: String, onParsed: () -> Unit) {
        trackInfoListeners[uniqueId] = onParsed
    }

    override fun addChangedListener(uniqueId: String, onChanged: () -> Unit) {
        timelineListeners[uniqueId] = onChanged
    }

    override fun removeParsedListener(uniqueId: String) {
        trackInfoListeners.remove(uniqueId)
    }

    override fun removeDetectedListener(uniqueId: String) {
        droppedFramesListeners.remove(uniqueId)
    }

    override fun removeCuesListener(uniqueId: String) {
        cuesListeners.remove(uniqueId)
    }

    override fun removeStateListener(uniqueId: String) {
        playerStateListeners.remove(uniqueId)
    }

    override fun removeChangedListener(uniqueId: String) {
        timelineListeners.remove(uniqueId)
    }

    override fun removeErrorListener(uniqueId: String) {
        errorListeners.remove(uniqueId)
    }

    override fun seekTo(newPosition: Long) {
        try {
            // One try covers the whole loop: with three callbacks, if the second throws, the third
            // is not called for this position.
            positionListeners.forEach { (_, listener) ->
                listener(newPosition)
            }
        } catch (e: Throwable) {
            // The failure is forwarded to the error listeners as an EventNotifierException that
            // wraps the original throwable.
            notifyErrorThrown(
                PlayerException.EventNotifierException(
                    "An error occurred in ${PlayerEventDispatcher::notifyErrorThrown}",
                    e
                )
            )
        }
    }

    override fun notifyErrorThrown(exception: PlayerException) {
        try {
            // A failing error callback is only logged and never sent back through this method,
            // which keeps errors from looping back into their own notification.
            errorListeners.forEach { (_, listener) ->
                listener(exception)
            }
        } catch (e: Throwable) {
            Log.e("EventsService", "An error occurred in ${PlayerEventDispatcher::notifyErrorThrown}", e)
        }
    }

    override fun notifyPlayerStateChanged(state: PlayerControllerState) {
        try {
            // A throwing state callback is reported through notifyErrorThrown, so error listeners
            // learn of it.
            playerStateListeners.forEach { (_, listener) ->
                listener(state)
            }
        } catch (e: Throwable) {
            notifyErrorThrown(
                PlayerException.EventNotifierException(
                    "An error occurred in ${PlayerEventDispatcher::notifyPlayerStateChanged}",
                    e
                )
            )
        }
    }

    override fun notifyTooManyDroppedFramesDetected() {
        try {
            // Failures from dropped-frames callbacks are logged and not forwarded to the error
            // listeners.
            droppedFramesListeners.forEach { (_, listener) ->
                listener.invoke()
            }
        } catch (e: Throwable) {
            Log.e(
                "EventsService",
                "An error occurred in ${PlayerEventDispatcher::notifyTooManyDroppedFramesDetected}",
                e
            )
        }
    }

    override fun notifyTrackInfoParsed() {
        try {
            // Track-info callback failures go to the error listeners, as timeline and
            // playlist-item failures do.
            trackInfoListeners.forEach { (_, listener) -> listener() }
        } catch (e: Throwable) {
            notifyErrorThrown(
                PlayerException.EventNotifierException(
                    "An error occurred in ${PlayerEventDispatcher::notifyTrackInfoParsed}",
                    e
                )
            )
        }
    }

    override fun notifyTimelineChanged() {
        try {
            timelineListeners.forEach { (_, listener) ->
                listener.invoke()
            }
        } catch (e: Throwable) {
            notifyErrorThrown(
                PlayerException.EventNotifierException(
                    "An error occurred in ${PlayerEventDispatcher::notifyTimelineChanged}",
                    e
                )
            )
        }
    }

    override fun notifySelectedPlaylistItemChanged(playlistItem: PlaylistItem?) {
        try {
            // playlistItem may be null, and it is passed through as is.
            playlistItemListeners.forEach { (_, listener) ->
                listener.invoke(playlistItem)
            }
        } catch (e: Throwable) {
            notifyErrorThrown(
                PlayerException.EventNotifierException(
                    "An error occurred in ${PlayerEventDispatcher::notifySelectedPlaylistItemChanged}",
                    e
                )
            )
        }
    }

    override fun notifyPlaybackParametersChanged(playbackParameters: PlayerPlaybackParameters) {
        try {
            // Failures from playback-parameter callbacks are only logged.
            playbackParametersListeners.forEach { (_, listener) ->
                listener.invoke(playbackParameters)
            }
        } catch (e: Throwable) {
            Log.e(
                "EventsService",
                "An error occurred in ${PlayerEventDispatcher::notifyPlaybackParametersChanged}",
                e
            )
        }
    }

    override fun notifyPlayerChanged(player: ExoPlayer) {
        try {
            // The new player is stored first, so later addEventListener and removeEventListener
            // calls act on it.
            this.player = player
        } catch (e: Throwable) {
            notifyErrorThrown(
                PlayerException.EventNotifierException(
                    "An error occurred in ${PlayerEventDispatcher::notifyPlayerChanged}",
                    e
                )
            )
        }
        // This step sits outside the try, so an exception from addAnalyticsListener goes to the
        // caller and not to the error listeners.
        getEventListeners().forEach(player::addAnalyticsListener)
    }

    override fun notifyCuesChanged(cueGroup: CueGroup) {
        try {
            // Cue callback failures are only logged, as dropped-frames failures are.
            cuesListeners.forEach { (_, listener) -> listener(cueGroup) }
        } catch (e: Throwable) {
            Log.e("EventsService", "An error occurred in ${PlayerEventDispatcher::notifyCuesChanged}", e)
        }
    }
}
