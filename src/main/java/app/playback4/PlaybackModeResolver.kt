/*
 * Chooses the sign-in UI state from the device: Fire TV on Android gets the alternate state, and
 * every other device gets the default one.
 */
package app.playback4

import android.content.Context
import device.DeviceInfo
import signin.RenviTecUiState
import signin.RenviTecUiStates

class PlaybackModeResolver(
    private val applicationContext: Context,
) {
    fun resolveMode(): RenviTecUiState {
        val isFireTv = DeviceInfo.isAndroid() && DeviceInfo.isFireTv(context = applicationContext)
        return if (isFireTv) {
            RenviTecUiStates.alternateState
        } else {
            RenviTecUiStates.defaultState
        }
    }
}
