/*
 * Combines a display request, the Cast state and a playback permission into one canPlayFlow value.
 * Callers set the two inputs, and each setter recomputes and publishes the result.
 */
package app.cast.state

import app.cast2.CastStateObserver
import com.syvetro.fx.cast.models.CastState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Exposes whether content may be shown: only while display is requested,
 * no Cast session is active and playback is allowed.
 */
class CastPlaybackGate(
    private val castDeviceStateService: CastStateObserver,
) {
    private val canPlayState = MutableStateFlow(false)
    val canPlayFlow: StateFlow<Boolean> = canPlayState.asStateFlow()

    private var shouldDisplay = false
    private var canPlay = true

    private fun isCastDisconnected(): Boolean {
        return castDeviceStateService.getCastState() == CastState.DISCONNECTED ||
                castDeviceStateService.getCastState() == CastState.UNAVAILABLE
    }

    private fun resetState() {
        shouldDisplay = false
        canPlay = true
    }

    private fun updateState() {
        canPlayState.value = (shouldDisplay && canPlay)
    }

    fun setCanPlay(canPlay: Boolean) {
        if (canPlay) {
            this.canPlay = true
        } else {
            // Disallowing playback also clears shouldDisplay, so after setCanPlay(false) then
            // setCanPlay(true) the flow stays false until setShouldDisplay(true) is called again.
            resetState()
        }
        this.updateState()
    }

    fun reset() {
        resetState()
        updateState()
    }

    fun setShouldDisplay(shouldDisplay: Boolean) {
        // Cast state is read only here, so a later disconnect does not open the gate by itself.
        this.shouldDisplay = shouldDisplay && isCastDisconnected()
        this.updateState()
    }
}
