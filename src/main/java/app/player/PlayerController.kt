/*
 * Defines player control: read-only playback metrics and state, collaborators for errors, listener
 * registration, playlists, track selection and actions, and commands to load, prepare, play, seek,
 * stop and release. Listener registration goes through mediaRegistry and playlist navigation
 * through playlistController, not through methods here.
 */
package app.player

import com.syvetro.fx.player.ads.models.AdsMarker
import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerStreamingState
import com.syvetro.fx.player.controller.models.SeekSteps
import com.syvetro.fx.player.media.models.MediaRequest
import player.events.PlayerActionListener
import tracks.TrackSelector

interface PlayerController {

    val adMarkers: List<AdsMarker>

    val trackSelector: TrackSelector

    /**
     * bitrate is nullable; the other numeric metrics are non-null Longs.
     */
    val bitrate: Int?

    val bufferedDuration: Long

    /**
     * contentPosition and currentPosition are separate values, so code must pick the one it needs.
     */
    val contentPosition: Long

    val currentPosition: Long

    val duration: Long

    val errorHandler: PlayerErrorListener

    val mediaRegistry: MediaRegistry

    val playlistController: PlaylistController

    val seekSteps: SeekSteps

    val state: PlayerControllerState

    val streamingState: PlayerStreamingState

    val actionListener: PlayerActionListener

    fun isBuffering(): Boolean

    fun isLive(): Boolean

    fun isPlaying(): Boolean

    fun load(request: MediaRequest)

    fun pause()

    fun play()

    fun prepare()

    fun releasePlayer()

    fun resetPlayer()

    fun seekTo(positionInMs: Long)

    fun setDuration(durationInMs: Long)

    fun setHdVideoEnabled(allowHdVideoTrack: Boolean)

    fun setShouldReset(shouldReset: Boolean)

    /**
     * All three arguments default to null, so startPlayback() can be called with none.
     */
    fun startPlayback(
        startSeekTimeMs: Long? = null,
        playbackContext: AnalyticsPlaybackContext? = null,
        startWhenReady: Boolean? = null
    )

    /**
     * Both arguments are nullable but have no defaults, so callers must pass them; onCompleted
     * receives a Boolean.
     */
    fun stopPlayback(
        playbackContext: AnalyticsPlaybackContext?,
        onCompleted: ((Boolean) -> Unit)?
    )
}
