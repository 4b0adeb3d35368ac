package app.show

import adobe.result.Try
import video.player.PlaybackContext2

/**
 * Validates if playback can proceed and dispatches appropriate events.
 */
interface ShowPlaybackValidator {
    /**
     * Set the state reference for validation.
     */
    fun setShowStateProvider(getShowState: () -> ShowState)
    
    /**
     * Try to start playback and validate conditions.
     * @return true if playback can proceed
     */
    suspend fun tryPlayback(playbackContext: PlaybackContext2): Try<Boolean>
}
