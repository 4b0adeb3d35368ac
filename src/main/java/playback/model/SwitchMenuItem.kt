/*
 * Holds a switch's checked state and runs the change callback when the switch is toggled or set
 * with notify, while setCheckedSilently only updates the state.
 */
package playback.model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Switch menu item
 */
class SwitchMenuItem(
    val iconRes: Int,
    val labelRes: Int,
    private val switchChanged: (Boolean) -> Unit,
) : MenuItemBase() {
    private val checkedState = MutableStateFlow(false)
    val checked: StateFlow<Boolean> = checkedState.asStateFlow()

    /**
     * Unlike toggle, this ignores enabled, and it calls the callback before storing the value.
     */
    fun setCheckedAndNotify(isChecked: Boolean) {
        switchChanged(isChecked)
        checkedState.value = isChecked
    }

    fun setCheckedSilently(isChecked: Boolean) {
        checkedState.value = isChecked
    }

    fun toggle() {
        if (enabled.value) {
            val newValue = !checked.value
            switchChanged(newValue)
            checkedState.value = newValue
        }
    }
}
