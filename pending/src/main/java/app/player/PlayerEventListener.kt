package app.player

import androidx.media3.exoplayer.ExoPlayer
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.controller.models.PlayerPlaybackParameters
import com.syvetro.fx.player.media.models.PlaylistItem
import player.events.PlayerListener
import subtitle.SubtitleCues

/**
 * Extends MediaRegistry, so keyed listener registration sits alongside these player event hooks.
 */
interface PlayerEventListener : MediaRegistry {

    fun attachPlayer(player: ExoPlayer)

    fun getEventListeners(): List<PlayerListener>

    fun notifyErrorThrown(exception: PlayerException)

    fun notifyPlayerStateChanged(state: PlayerControllerState)

    fun onCuesChanged(cueGroup: SubtitleCues)

    fun onPlaybackStarted()

    fun onPlaybackStopped()

    fun onPlaylistItemChanged(playlistItem: PlaylistItem)

    fun onReady()

    fun seekTo(newPosition: Long)

    /**
     * The parameters are nullable, so implementations must accept null.
     */
    fun setPlaybackParameters(playbackParameters: PlayerPlaybackParameters?)
}
