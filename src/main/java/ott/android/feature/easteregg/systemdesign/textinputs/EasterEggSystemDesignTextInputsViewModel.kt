/*
 * Holds two nullable strings for a text-input showcase, each exposed read-only as a StateFlow and
 * toggled by a checkbox-style boolean.
 */
package ott.android.feature.easteregg.systemdesign.textinputs

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ott.android.component.shared.viewmodels.OttBaseViewModel

class EasterEggSystemDesignTextInputsViewModel : OttBaseViewModel() {

    private val mutableError: MutableStateFlow<String?> = MutableStateFlow(null)
    val error: StateFlow<String?> = mutableError.asStateFlow()

    /**
     * Checked sets a fixed message and unchecked clears it to null, so null means no error is
     * shown.
     */
    fun updateError(isChecked: Boolean) {
        mutableError.value = if (isChecked) "Some error" else null
    }

    private val mutableHelperText: MutableStateFlow<String?> = MutableStateFlow(null)
    val helperText: StateFlow<String?> = mutableHelperText.asStateFlow()

    /**
     * Works the same way as updateError, but for the helper text.
     */
    fun updateHelperText(isChecked: Boolean) {
        mutableHelperText.value = if (isChecked) "Some helper text" else null
    }
}
