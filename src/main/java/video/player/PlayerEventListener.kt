/*
 * Single-method listener, so a lambda can serve as a client.
 */
package video.player

fun interface PlayerEventListener {
    fun onEvent(event: PlayerEvent2)
}
