package app.show

import video.player.PlayerAction
import video.player.VideoRequest

/**
 * Manages listeners and event notifications for show lifecycle events.
 */
interface ShowEventRegistry : ShowEventListener {
    /**
     * Add a listener for video request events.
     */
    fun addVideoRequestListener(uniqueKey: String, onChanged: (VideoRequest?) -> Unit)
    
    /**
     * Remove a video request listener.
     */
    fun removeVideoRequestListener(uniqueKey: String)
    
    /**
     * Add a listener for validation required events.
     */
    fun addValidationListener(uniqueKey: String, onValidationRequired: (PlayerAction) -> Unit)
    
    /**
     * Remove a validation listener.
     */
    fun removeValidationListener(uniqueKey: String)
}
