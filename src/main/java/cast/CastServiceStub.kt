/*
 * Implements CastSessionController with inert behaviour, for use where no real cast session
 * exists. Every command method does nothing, and every Boolean query returns false. Each StateFlow
 * property exposes a private MutableStateFlow that this class never writes, so observers only ever
 * see the initial value. The only data passed through is the configuration given to the
 * constructor, which serviceConfiguration returns unchanged. The callbacks point at one shared
 * listener that also ignores every call.
 */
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
import app.cast2.CastSessionController
class CastServiceStub(private val configuration: CastServiceConfiguration) : CastSessionController {

    /**
     * Backs currentMediaId and stays null, so no media is ever reported as current.
     */
    private val uniqueKey = MutableStateFlow<String?>(value = null)
    /**
     * Backs playerProgress and is fixed at zero progress out of zero duration.
     */
    private val progress = MutableStateFlow(value = PlayerProgress(progressMs = 0, durationMs = 0))
    private val currentPlayerState = MutableStateFlow(value = PlayerState.UNKNOWN)
    private val playingMedia = MutableStateFlow<PlayingMedia?>(value = null)
    private val seekableRange = MutableStateFlow<PvrSeekableRange?>(value = null)
    private val deviceNameState = MutableStateFlow<String?>(value = null)
    private val sessionState = MutableStateFlow(value = SessionState.UNKNOWN)
    /**
     * Uses the companion's single NoOpCastListener, which every stub shares because it holds no
     * state.
     */
    private val listener = noOpListener
    /**
     * Always false, and initialize() changes nothing, so this never flips to true.
     */
    override fun isInitialized(): Boolean = false

    override fun disconnect() {
        // Intentionally empty
    }

    override val callbacks: CastPlaybackCallbacks = listener

    override val isConnected: Boolean
        get() = false

    override fun setMedia(castMedia: CastMedia) {
        // Intentionally empty
    }

    override val playingMediaState: StateFlow<PlayingMedia?>
        get() = playingMedia

    override fun stopCasting() {
        // Intentionally empty
    }

    /**
     * A fixed null, matching connectedDeviceName, whose flow also stays null.
     */
    override val deviceName: String? = null

    override val connectedDeviceName: StateFlow<String?>
        get() = deviceNameState

    override val isPlaying: Boolean
        get() = false

    override val isPaused: Boolean
        get() = false

    override fun initialize() {
        // Intentionally empty
    }

    override fun play() {
        // Intentionally empty
    }

    override fun toggleClosedCaptions() {
        // Intentionally empty
    }

    override fun toggleDescribedVideo() {
        // Intentionally empty
    }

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

    override val currentMediaId: StateFlow<String?>
        get() = uniqueKey

    override val playerProgress: StateFlow<PlayerProgress>
        get() = progress

    override fun startSession() {
        // Intentionally empty
    }

    override val serviceConfiguration: CastServiceConfiguration
        get() = configuration

    override fun loadMediaList(castMedias: List<CastMedia>, startIndex: Int) {
        // Intentionally empty
    }

    override val pvrSeekableRange: StateFlow<PvrSeekableRange?>
        get() = seekableRange

    override fun seek(position: Long) {
        // Intentionally empty
    }

    /**
     * Stores nothing it is given, so a callback passed to addServiceInitializedListener is never
     * invoked.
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

        override fun onCastContextInitialized() {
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
