/*
 * Contract for registering listeners and pushing player events to them.
 */
package video.player

interface EventDispatcher {
    fun removeClient(client: PlayerEventListener)

    fun addClient(client: PlayerEventListener)

    fun dispatch(event: PlayerEvent2)
}
