/*
 * Commands a player acts on: stop, skip, end of media, interrupt, or play the next media with an
 * analytics playback context attached.
 */
package video.player

import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext

sealed class PlayerAction {
    object Stop : PlayerAction()
    object Skip : PlayerAction()
    object EndOfMedia : PlayerAction()
    object Interrupt : PlayerAction()
    data class PlayNextMedia(val playbackContext: AnalyticsPlaybackContext) : PlayerAction()
}
