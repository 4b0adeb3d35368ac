package com.syvetro.fx.player.skins.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.player.PlayerController
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.skins.models.SkinConfiguration
import java.util.UUID

/**
 * A skin laid over the player view: it follows the controller's states and shows or hides its controls.
 */
abstract class PlayerSkinView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** Which playback modes the skin shows over and whether a touch on the screen shows it. */
    abstract val skinConfiguration: SkinConfiguration

    private val listenerId = UUID.randomUUID().toString()

    protected var playerController: PlayerController? = null
        private set

    /** Follows the controller's states; a later controller replaces the earlier one. */
    open fun attachController(controller: PlayerController) {
        playerController?.mediaRegistry?.removeStateListener(listenerId)
        playerController = controller
        controller.mediaRegistry.addStateListener(listenerId) { onStateChanged(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playerController?.mediaRegistry?.addStateListener(listenerId) { onStateChanged(it) }
    }

    override fun onDetachedFromWindow() {
        playerController?.mediaRegistry?.removeStateListener(listenerId)
        super.onDetachedFromWindow()
    }

    open fun onStateChanged(state: PlayerControllerState) {}

    /** Hides the controls when nothing holds them on screen. */
    abstract fun refreshSkinVisibility()

    /** Shows the controls for the current state. */
    abstract fun updateControlsState()

    fun show() {
        updateControlsState()
    }

    fun hide() {
        refreshSkinVisibility()
    }
}
