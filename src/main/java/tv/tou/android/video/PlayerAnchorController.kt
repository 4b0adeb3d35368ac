/*
 * Exposes the player's subtitle cues and the chosen video scale mode as state flows. Cues update
 * only between addListener and removeListener, which use one key derived from this instance.
 */
package tv.tou.android.video

import kotlinx.coroutines.flow.MutableStateFlow
import app.ids.stringify
import app.player.PlayerController
import kotlinx.coroutines.flow.asStateFlow
import androidx.media3.common.text.CueGroup

class PlayerAnchorController(private val playerController: PlayerController) {

    /**
     * Starts empty at time zero, so collectors have a value before any cue arrives.
     */
    private val _state = MutableStateFlow(CueGroup.EMPTY_TIME_ZERO)
    val state = _state.asStateFlow()

    private val _anchor = MutableStateFlow(VideoScaleMode.DEFAULT)
    val anchor = _anchor.asStateFlow()

    fun setAnchor(anchor: VideoScaleMode) {
        _anchor.value = anchor
    }

    fun addListener() {
        playerController.mediaRegistry.addCuesListener(stringify(this)) { cueGroup ->
            _state.value = cueGroup
        }
    }

    fun removeListener() {
        playerController.mediaRegistry.removeCuesListener(stringify(this))
    }
}
