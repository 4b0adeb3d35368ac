/*
 * Gives each menu item an enabled flag that starts false, so clicks and toggles do nothing until
 * setEnabled(true) is called.
 */
package playback.model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Menu item base class with an enabled state
 */
open class MenuItemBase {
    private val enabledState = MutableStateFlow(false)
    val enabled: StateFlow<Boolean> = enabledState.asStateFlow()

    fun setEnabled(isEnabled: Boolean) {
        enabledState.value = isEnabled
    }
}
