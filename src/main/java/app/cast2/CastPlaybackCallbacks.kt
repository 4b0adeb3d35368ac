/*
 * Declares callbacks for media, player-state, preloading and cast-context-initialized events, on
 * top of the keyed registry it extends.
 */
package app.cast2

import com.syvetro.fx.cast.models.PlayerState
import com.syvetro.fx.cast.models.PlayingMedia

interface CastPlaybackCallbacks : CastServiceRegistry {

    fun onMediaChanged(playingMedia: PlayingMedia?)

    fun onCastContextInitialized()

    fun onPlayerStateChanged(playerState: PlayerState)

    fun onPreloadingMedia(preLoadingMediaId: String?)
}
