package tv.tou.android.video

import kotlinx.coroutines.flow.MutableStateFlow
import app.ids.stringify
import app.player.PlayerController
import kotlinx.coroutines.flow.asStateFlow
import com.syvetro.fx.player.controller.models.PlayerControllerState

class PlayerAnchorController(private val playerController: PlayerController) {

    private val _state = MutableStateFlow(PlayerControllerState.IDLE)
    val state = _state.asStateFlow()

    private val _anchor = MutableStateFlow(VideoScaleMode.DEFAULT)
    val anchor = _anchor.asStateFlow()

    fun setAnchor(anchor: VideoScaleMode) {
        _anchor.value = anchor
    }

    /**
     * Pair each call with removeListener, or the registry keeps a reference to this controller.
     */
    fun addListener() {
        // The key is derived from this instance, so removeListener removes only this controller's
        // listener.
        playerController.mediaRegistry.addStateListener(stringify(this)) { playbackState ->
            _state.value = playbackState
        }
    }

    fun removeListener() {
        playerController.mediaRegistry.removeStateListener(stringify(this))
    }
}
