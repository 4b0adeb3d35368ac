/*
 * Keyed registry of player listeners for content changes, completion, cues, detection, errors,
 * parsing, playlist items, controller state and a general PlayerListener. Each of the nine add
 * methods has a remove that takes only the id. Callers must keep the id they registered with to
 * detach.
 */
package app.player

import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.media.models.PlaylistItem
import player.events.PlayerListener
import androidx.media3.common.text.CueGroup

/**
 * Every method takes a uniqueId; each listener added under an id is removed by the matching remove call.
 */
interface MediaRegistry {

    fun addChangedListener(uniqueId: String, onChanged: () -> Unit)

    /**
     * The completion callback receives a Long value.
     */
    fun addCompletionListener(uniqueId: String, onCompleted: (Long) -> Unit)

    fun addCuesListener(uniqueId: String, onChanged: (CueGroup) -> Unit)

    fun addDetectedListener(uniqueId: String, onDetected: () -> Unit)

    /**
     * The error callback may be called with a null PlayerException, so handlers must allow for it.
     */
    fun addErrorListener(uniqueId: String, onThrown: (PlayerException?) -> Unit)

    fun addEventListener(uniqueId: String, listener: PlayerListener)

    fun addParsedListener(uniqueId: String, onParsed: () -> Unit)

    /**
     * The playlist-item callback may receive null.
     */
    fun addPlaylistItemListener(uniqueId: String, onChanged: (PlaylistItem?) -> Unit)

    fun addStateListener(uniqueId: String, onChanged: (PlayerControllerState) -> Unit)

    fun removePlaylistItemListener(uniqueId: String)

    fun removeErrorListener(uniqueId: String)

    fun removeStateListener(uniqueId: String)

    fun removeChangedListener(uniqueId: String)

    fun removeCompletionListener(uniqueId: String)

    fun removeDetectedListener(uniqueId: String)

    fun removeEventListener(uniqueId: String)

    fun removeParsedListener(uniqueId: String)

    fun removeCuesListener(uniqueId: String)
}
