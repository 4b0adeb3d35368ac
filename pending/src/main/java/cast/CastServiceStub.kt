package cast

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.syvetro.fx.cast.models.CastMedia
import com.syvetro.fx.cast.models.CastServiceConfiguration
import com.syvetro.fx.cast.models.PlayerProgress
import com.syvetro.fx.cast.models.PlayerState
import com.syvetro.fx.cast.models.PlayingMedia
import com.syvetro.fx.cast.models.PvrSeekableRange
import com.syvetro.fx.cast.models.SessionState
import app.cast2.CastPlaybackCallbacks
import app.cast2.CastServiceRegistry
import app.cast2.CastSessionController
/**
 * Inert CastSessionController: commands do nothing, and every query reports no session, no device
 * and not casting.
 */
class CastServiceStub(private val configuration: CastServiceConfiguration) : CastSessionController {

    /**
     * Nothing here updates these flows, so observers only ever see null, zero progress or UNKNOWN.
     */
    private val uniqueKey = MutableStateFlow<String?>(value = null)
    private val progress = MutableStateFlow(value = PlayerProgress(duration = 0, position = 0))
    private val currentPlayerState = MutableStateFlow(value = PlayerState.UNKNOWN)
    private val playingMedia = MutableStateFlow<PlayingMedia?>(value = null)
    private val pvrSeekableRange = MutableStateFlow<PvrSeekableRange?>(value = null)
    private val sessionState = MutableStateFlow(value = SessionState.UNKNOWN)
    /**
     * One NoOpCastListener is shared by all stubs through the companion object.
     */
    private val listener = noOpListener
    /**
     * Always false; nothing in the stub changes it.
     */
    override val isInitialized: Boolean = false

    override fun disconnect() {
        // Intentionally empty
    }

    /**
     * Returns the no-op listener, so initialization callbacks registered through it are never
     * invoked.
     */
    override fun getCastServiceConfiguration(): CastServiceRegistry = listener

    override val isConnected: Boolean
        get() = false

    override fun setMedia(castMedia: CastMedia) {
        // Intentionally empty
    }

    override fun getPlayingMediaState(): StateFlow<PlayingMedia?> = playingMedia

    override fun stopCasting() {
        // Intentionally empty
    }

    override fun getDeviceName(): String? = null

    override val isCasting: Boolean
        get() = false

    override fun sendMessage(namespace: String, payload: Map<String, String>) {
        // Intentionally empty
    }

    override val playerState: StateFlow<PlayerState>
        get() = currentPlayerState

    override fun pause() {
        // Intentionally empty
    }

    override fun endCurrentSession(stopCasting: Boolean) {
        // Intentionally empty
    }

    override fun reset() {
        // Intentionally empty
    }

    override fun getCurrentMediaId(): StateFlow<String?> = uniqueKey

    override fun getPlayerProgress(): StateFlow<PlayerProgress> = progress

    override fun startSession() {
        // Intentionally empty
    }

    /**
     * The configuration passed in is returned as is; it is the only constructor input the stub
     * keeps.
     */
    override fun getServiceConfiguration(): CastServiceConfiguration = configuration

    override fun loadMediaList(castMedias: List<CastMedia>, startIndex: Int) {
        // Intentionally empty
    }

    override fun getPvrSeekableRange(): StateFlow<PvrSeekableRange?> = pvrSeekableRange

    override fun seek(position: Long) {
        // Intentionally empty
    }

    /**
     * Drops every callback, including those handed to addServiceInitializedListener, so none of
     * them runs.
     */
    private class NoOpCastListener : CastPlaybackCallbacks {
        override fun addServiceInitializedListener(uniqueKey: String, onServiceInitialized: () -> Unit) {
            // Intentionally empty as stub
        }

        override fun removeServiceInitializedListener(uniqueKey: String) {
            // Intentionally empty as stub
        }

        override fun onPreloadingMedia(preLoadingMediaId: String?) {
            // Intentionally empty as stub
        }

        override fun onPlaybackEnded() {
            // Intentionally empty as stub
        }

        override fun onPlayerStateChanged(playerState: PlayerState) {
            // Intentionally empty as stub
        }

        override fun onMediaChanged(playingMedia: PlayingMedia?) {
            // Intentionally empty as stub
        }
    }

    companion object {
        private val noOpListener = NoOpCastListener()
    }
}
