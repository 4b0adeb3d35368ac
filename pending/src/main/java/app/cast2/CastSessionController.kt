package app.cast2

import kotlinx.coroutines.flow.StateFlow
import com.syvetro.fx.cast.models.CastMedia
import com.syvetro.fx.cast.models.CastServiceConfiguration
import com.syvetro.fx.cast.models.PlayerProgress
import com.syvetro.fx.cast.models.PlayerState
import com.syvetro.fx.cast.models.PlayingMedia
import com.syvetro.fx.cast.models.PvrSeekableRange
/**
 * Cast session operations, with player progress, state and media exposed as observable values.
 */
interface CastSessionController {

    fun disconnect()

    /**
     * stopCasting defaults to true, so a call with no argument also stops casting.
     */
    fun endCurrentSession(
        stopCasting: Boolean = true
    )

    fun getServiceRegistry(): CastServiceRegistry

    fun getCurrentMediaId(): StateFlow<String>

    fun getDeviceName(): String?

    fun getPlayerProgress(): StateFlow<PlayerProgress>

    fun getPlayerState(): StateFlow<PlayerState>

    fun getPlayingMediaState(): StateFlow<PlayingMedia>

    /**
     * The range inside the observable is nullable, so observers must handle null.
     */
    fun getPvrSeekableRange(): StateFlow<PvrSeekableRange?>

    fun getServiceConfiguration(): CastServiceConfiguration

    fun isCasting(): Boolean

    fun isConnected(): Boolean

    fun isInitialized(): Boolean

    /**
     * startIndex defaults to 0, the first entry of castMedias.
     */
    fun loadMediaList(
        castMedias: List<CastMedia>,
        startIndex: Int = 0
    )

    fun pause()

    fun reset()

    fun seek(position: Long)

    fun sendMessage(
        namespace: String,
        payload: Map<String, String>
    )

    fun setMedia(castMedia: CastMedia)

    fun startSession()

    fun stopCasting()
}
