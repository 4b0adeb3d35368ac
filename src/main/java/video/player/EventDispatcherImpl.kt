package video.player

internal class EventDispatcherImpl : EventDispatcher {

    /**
     * Only one PlaybackSurface is held; adding another replaces it.
     */
    private var primaryClient: PlayerEventListener? = null
    private val clients = ArrayList<PlayerEventListener>()

    /** Removes a [PlayerEventListener] as a client receiving [PlayerEvent2] from video player. */
    override fun removeClient(client: PlayerEventListener) {
        // Removing any PlaybackSurface clears the primary, even if a different surface is
        // registered.
        if (client is PlaybackSurface) {
            primaryClient = null
        } else {
            clients.remove(client)
        }
    }

    /**
     * Adds a [PlayerEventListener] as a client receiving [PlayerEvent2] from video player. This does
     * not accept duplicate clients; they are ignored if they are already added.
     */
    override fun addClient(client: PlayerEventListener) {
        if (client is PlaybackSurface) {
            primaryClient = client
        } else {
            if (clients.contains(client)) {
                return
            }
            clients.add(client)
        }
    }

    /**
     * Dispatches a [PlayerEvent2]: start events go to the primary client only, all other events to
     * the attached [PlayerEventListener]'s.
     */
    override fun dispatch(event: PlayerEvent2) {
        if (event is PlayerEvent2.StartEvent) {
            primaryClient?.onEvent(event)
        } else {
            // Called synchronously in insertion order; changing clients from inside onEvent can
            // throw ConcurrentModificationException.
            clients.forEach { it.onEvent(event) }
        }
    }
}
