package app.video.viewmodel

import app.player.PlayerController
import com.syvetro.fx.player.controller.models.PlayerControllerState

/**
 * Reads of the player controller's state that several callers share.
 */
object PlayerControllerHelper {

    fun isIdleOrPaused(playerController: PlayerController): Boolean =
        playerController.state == PlayerControllerState.IDLE ||
            playerController.state == PlayerControllerState.PAUSED
}
