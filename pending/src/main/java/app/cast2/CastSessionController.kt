package app.cast2

import com.syvetro.fx.cast.models.CastMedia
import com.syvetro.fx.cast.models.CastServiceConfiguration
import com.syvetro.fx.cast.models.PlayerProgress
import com.syvetro.fx.cast.models.PlayerState
import com.syvetro.fx.cast.models.PlayingMedia
import com.syvetro.fx.cast.models.PvrSeekableRange
import data.observable.ObservableValue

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

    fun getCurrentMediaId(): ObservableValue<String>

    fun getDeviceName(): String?

    fun getPlayerProgress(): ObservableValue<PlayerProgress>

    fun getPlayerState(): ObservableValue<PlayerState>

    fun getPlayingMediaState(): ObservableValue<PlayingMedia>

    /**
     * The range inside the observable is nullable, so observers must handle null.
     */
    fun getPvrSeekableRange(): ObservableValue<PvrSeekableRange?>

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
