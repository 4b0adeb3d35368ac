/*
 * Adapts a plain function to the PlayerErrorListener interface, so callers can pass a lambda where
 * a listener object is required.
 */
package app.player.adapter

import app.player.PlayerErrorListener
import com.syvetro.fx.player.controller.models.PlayerException

/**
 * Forwards player errors to the given callback.
 */
class PlayerErrorListenerAdapter(
    onPlayerError: (PlayerException) -> Unit
) : PlayerErrorListener {
    private val callback: (PlayerException) -> Unit = onPlayerError

    override fun onPlayerError(exception: PlayerException) {
        callback(exception)
    }
}
