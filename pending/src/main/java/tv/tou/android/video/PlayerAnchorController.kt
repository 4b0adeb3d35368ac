package tv.tou.android.video

import kotlinx.coroutines.flow.MutableStateFlow
import app.ids.stringify
import app.player.PlayerController
import observable.toObservable
import app.playback.analytics.PlaybackState

class PlayerAnchorController(private val playerController: PlayerController) {

    private val _state = MutableStateFlow(PlaybackState.INITIAL)
    val state = _state.toObservable()

    private val _anchor = MutableStateFlow(VideoScaleMode.DEFAULT)
    val anchor = _anchor.toObservable()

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
