package tv.tou.android.video

import app.ids.stringify
import app.player.PlayerController
import data.observable.MutableStateFlowFactory
import observable.toObservable
import playback.PlaybackState

class PlayerAnchorController(private val playerController: PlayerController) {

    private val _state = MutableStateFlowFactory.create(PlaybackState.INITIAL)
    val state = _state.toObservable()

    private val _anchor = MutableStateFlowFactory.create(VideoScaleMode.DEFAULT)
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
        playerController.mediaRegistry.addListener(stringify(this)) { playbackState ->
            _state.value = playbackState
        }
    }

    fun removeListener() {
        playerController.mediaRegistry.removeListener(stringify(this))
    }
}
