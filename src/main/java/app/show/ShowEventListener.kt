package app.show

import app.content.Show
import app.content.ShowLineupItem
import video.player.PlayerAction
import video.player.VideoRequest

/**
 * Event handling for show lifecycle events.
 */
interface ShowEventListener {
    /**
     * Called when show data changes.
     */
    fun onShowChanged(show: Show?)
    
    /**
     * Called when an action is interrupted.
     */
    fun onInterrupted(interruptedAction: PlayerAction)
    
    /**
     * Called when a video request is made.
     */
    fun onVideoRequest(videoRequest: VideoRequest?)
    
    /**
     * Called when the selected episode changes.
     */
    fun onItemChanged(item: ShowLineupItem?)
    
    /**
     * Called when the season changes.
     */
    fun onSeasonChanged(seasonNumber: Int)
}
