/*
 * Extends MediaRegistry with notify methods for player changes, errors, controller state, cues,
 * track parsing, timeline, playlist items, dropped frames and playback parameters. It also gives
 * access to the registered PlayerListeners.
 */
package app.player

import androidx.media3.exoplayer.ExoPlayer
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.controller.models.PlayerPlaybackParameters
import com.syvetro.fx.player.media.models.PlaylistItem
import player.events.PlayerListener
import androidx.media3.common.text.CueGroup

interface PlayerEventListener : MediaRegistry {

    /**
     * Takes the ExoPlayer instance itself rather than a state value.
     */
    fun notifyPlayerChanged(player: ExoPlayer)

    fun getEventListeners(): List<PlayerListener>

    /**
     * Always takes a non-null exception, although MediaRegistry error listeners accept a nullable
     * one.
     */
    fun notifyErrorThrown(exception: PlayerException)

    fun notifyPlayerStateChanged(state: PlayerControllerState)

    fun notifyCuesChanged(cueGroup: CueGroup)

    fun notifyTrackInfoParsed()

    fun notifyTimelineChanged()

    fun notifySelectedPlaylistItemChanged(playlistItem: PlaylistItem?)

    fun notifyTooManyDroppedFramesDetected()

    fun seekTo(newPosition: Long)

    fun notifyPlaybackParametersChanged(playbackParameters: PlayerPlaybackParameters)
}
