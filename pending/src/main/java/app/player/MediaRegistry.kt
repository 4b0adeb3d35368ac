package app.player

import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.media.models.PlaylistItem
import player.events.PlayerListener
import subtitle.SubtitleCues

/**
 * Every method takes a uniqueId, lifecycle calls such as play and release included.
 */
interface MediaRegistry {

    fun addChangedListener(uniqueId: String, onChanged: () -> Unit)

    /**
     * The completion callback receives a Long value.
     */
    fun addCompletionListener(uniqueId: String, onCompleted: (Long) -> Unit)

    fun addCuesListener(uniqueId: String, onChanged: (SubtitleCues) -> Unit)

    fun addDetectedListener(uniqueId: String, onDetected: () -> Unit)

    fun addErrorListener(uniqueId: String, onThrown: (PlayerException) -> Unit)

    fun addEventListener(uniqueId: String, listener: PlayerListener)

    fun addParsedListener(uniqueId: String, onParsed: () -> Unit)

    fun addPlaylistItemListener(uniqueId: String, onChanged: (PlaylistItem) -> Unit)

    /**
     * State listeners may be called with a null state.
     */
    fun addStateListener(uniqueId: String, onChanged: (PlayerControllerState?) -> Unit)

    fun clearState(uniqueId: String)

    fun initialize(uniqueId: String)

    fun pause(uniqueId: String)

    fun play(uniqueId: String)

    fun prepare(uniqueId: String)

    fun release(uniqueId: String)

    fun reset(uniqueId: String)

    fun retry(uniqueId: String)

    fun stop(uniqueId: String)
}
