package ott.android.feature.easteregg.systemdesign.textinputs

import data.observable.FlowConverter
import data.observable.MutableStateFlow
import data.observable.MutableStateFlowFactory
import data.observable.ObservableValue
import ott.android.component.shared.viewmodels.OttBaseViewModel

class EasterEggSystemDesignTextInputsViewModel : OttBaseViewModel() {

    /**
     * Starts null. updateError sets a fixed message when checked and clears it when unchecked.
     * Only the read-only error is exposed.
     */
    private val mutableError: MutableStateFlow<String?> = MutableStateFlowFactory.create(null)
    val error: ObservableValue<String?> = FlowConverter.convert(mutableError)

    fun updateError(isChecked: Boolean) {
        mutableError.value = if (isChecked) "Some error" else null
    }

    /**
     * Same pattern as error: null until checked, and null again when unchecked.
     */
    private val mutableHelperText: MutableStateFlow<String?> = MutableStateFlowFactory.create(null)
    val helperText: ObservableValue<String?> = FlowConverter.convert(mutableHelperText)

    fun updateHelperText(isChecked: Boolean) {
        mutableHelperText.value = if (isChecked) "Some helper text" else null
    }
}
