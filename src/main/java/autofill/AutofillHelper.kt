/*
 * Thin pass-throughs to ViewStructure and AutofillValue. The setters write an autofill id, hints
 * and type onto a structure, and the predicates report which kind of value the framework
 * delivered. Each method only delegates and adds no checks.
 */
package autofill

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillHelper {
    fun setAutofillId(structure: ViewStructure, parent: AutofillId, virtualId: Int) {
        structure.setAutofillId(parent, virtualId)
    }

    fun setAutofillHints(structure: ViewStructure, hints: Array<String>) {
        structure.setAutofillHints(hints)
    }

    fun getAutofillId(structure: ViewStructure): AutofillId? {
        return structure.getAutofillId()
    }

    fun setAutofillType(structure: ViewStructure, type: Int) {
        structure.setAutofillType(type)
    }

    fun isDateValue(value: AutofillValue): Boolean {
        return value.isDate()
    }

    /**
     * The platform throws if the value is not text, so callers should check isTextValue first.
     */
    fun getTextValue(value: AutofillValue): CharSequence {
        return value.getTextValue()
    }

    fun isListValue(value: AutofillValue): Boolean {
        return value.isList()
    }

    fun isToggleValue(value: AutofillValue): Boolean {
        return value.isToggle()
    }

    fun isTextValue(value: AutofillValue): Boolean {
        return value.isText()
    }
}
