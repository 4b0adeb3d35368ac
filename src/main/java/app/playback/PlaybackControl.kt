/*
 * Exposes whether playback is running and a way to pause it.
 */
package app.playback

interface PlaybackControl {
    val isPlaying: Boolean
    fun pause()
}
