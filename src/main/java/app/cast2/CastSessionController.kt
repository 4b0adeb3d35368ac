/*
 * Describes control of a cast session. Device, media, state, progress and seekable-range values
 * are exposed as StateFlows to observe, with plain flags for one-off checks. Commands cover
 * session lifecycle, playback, media loading and namespaced messages. Initialization listeners are
 * reached through callbacks.
 */
package app.cast2

import kotlinx.coroutines.flow.StateFlow
import com.syvetro.fx.cast.models.CastMedia
import com.syvetro.fx.cast.models.CastServiceConfiguration
import com.syvetro.fx.cast.models.PlayerProgress
import com.syvetro.fx.cast.models.PlayerState
import com.syvetro.fx.cast.models.PlayingMedia
import com.syvetro.fx.cast.models.PvrSeekableRange
interface CastSessionController {

    /** The playback callbacks; listeners register through it for the service's initialization. */
    val callbacks: CastPlaybackCallbacks

    val connectedDeviceName: StateFlow<String?>

    /**
     * deviceName is a plain nullable value, unlike the observable connectedDeviceName.
     */
    val deviceName: String?

    val currentMediaId: StateFlow<String?>

    val playingMediaState: StateFlow<PlayingMedia?>

    val playerState: StateFlow<PlayerState>

    val playerProgress: StateFlow<PlayerProgress>

    val pvrSeekableRange: StateFlow<PvrSeekableRange?>

    val serviceConfiguration: CastServiceConfiguration

    val isCasting: Boolean

    val isConnected: Boolean

    val isPlaying: Boolean

    val isPaused: Boolean

    fun initialize()

    fun isInitialized(): Boolean

    fun disconnect()

    /**
     * Omitting stopCasting passes true.
     */
    fun endCurrentSession(
        stopCasting: Boolean = true
    )

    /**
     * Omitting startIndex starts at index 0, the first entry of castMedias.
     */
    fun loadMediaList(
        castMedias: List<CastMedia>,
        startIndex: Int = 0
    )

    fun play()

    fun pause()

    fun seek(position: Long)

    /**
     * payload is a flat String-to-String map paired with a namespace string.
     */
    fun sendMessage(
        namespace: String,
        payload: Map<String, String>
    )

    fun setMedia(castMedia: CastMedia)

    fun startSession()

    fun stopCasting()

    fun toggleClosedCaptions()

    fun toggleDescribedVideo()
}
