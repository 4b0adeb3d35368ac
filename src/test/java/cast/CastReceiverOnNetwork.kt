package cast

import com.syvetro.fx.cast.models.CastMedia
import com.syvetro.fx.cast.models.PlayerState
import com.syvetro.fx.cast.models.PlayingMedia
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The cast receiver a test's device casts to: the app's session is the first commit's CastServiceStub (no cast
 * device can be had here), and this shadow keeps what the app hands it, the queue loaded, the messages sent and
 * the play and pause commands; a test sets the receiver's name, the media it plays (and its id) and its player's state.
 */
@Implements(CastServiceStub::class)
class CastReceiverOnNetwork {
    companion object {
        val queues: MutableList<List<CastMedia>> = java.util.Collections.synchronizedList(mutableListOf())
        val messages: MutableList<Pair<String, Map<String, String>>> = java.util.Collections.synchronizedList(mutableListOf())
        val commands: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
        val name = MutableStateFlow<String?>(null)
        val mediaId = MutableStateFlow<String?>(null)
        val media = MutableStateFlow<PlayingMedia?>(null)
        val state = MutableStateFlow(PlayerState.UNKNOWN)
    }

    @Implementation
    fun loadMediaList(castMedias: List<CastMedia>, startIndex: Int) { queues += castMedias.drop(startIndex) }

    @Implementation
    fun sendMessage(namespace: String, payload: Map<String, String>) { messages += namespace to payload }

    @Implementation
    fun getConnectedDeviceName(): StateFlow<String?> = name

    @Implementation
    fun getCurrentMediaId(): StateFlow<String?> = mediaId

    @Implementation
    fun getPlayingMediaState(): StateFlow<PlayingMedia?> = media

    @Implementation
    fun getPlayerState(): StateFlow<PlayerState> = state

    @Implementation
    fun isConnected(): Boolean = name.value != null

    @Implementation
    fun isCasting(): Boolean = name.value != null

    @Implementation
    fun isPlaying(): Boolean = state.value == PlayerState.PLAYING

    @Implementation
    fun play() { commands += "play" }

    @Implementation
    fun pause() { commands += "pause" }
}
