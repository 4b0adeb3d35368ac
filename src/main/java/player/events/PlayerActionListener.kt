/*
 * Callbacks for user playback controls; PlaybackEventListener redeclares each of them.
 */
package player.events

interface PlayerActionListener {
    fun notifyPlayTapped()
    fun notifyPauseTapped()
    fun notifySeekPressed()
    fun notifySeekReleased()
    fun notifyRewindTapped()
    fun notifyNextTapped()
    fun notifyFastForwardTapped()
    fun notifyPreviousTapped()
}
