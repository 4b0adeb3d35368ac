/*
 * Single-method callback taking a non-null PlayerException.
 */
package app.player

import com.syvetro.fx.player.controller.models.PlayerException

interface PlayerErrorListener {
    fun onPlayerError(exception: PlayerException)
}
