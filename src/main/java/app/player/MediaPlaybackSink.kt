/*
 * Takes a single playing or not-playing flag through setPlaying.
 */
package app.player

interface MediaPlaybackSink {
    fun setPlaying(playing: Boolean)
}
