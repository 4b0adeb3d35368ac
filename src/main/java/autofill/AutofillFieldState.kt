/*
 * Holds one autofill field's types, bounds and value callback, with value equality and hashing
 * over all three properties.
 */
package autofill

import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.geometry.Rect

class AutofillFieldState(
    val items: MutableList<AutofillType>,
    val listState: Rect?,
    val onValueChanged: ((String) -> Unit)?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutofillFieldState) return false
        if (items != other.items) return false
        if (listState != other.listState) return false
        if (onValueChanged != other.onValueChanged) return false
        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        // A null bounds or callback hashes to 0, which matches equals treating two nulls as equal.
        result = 31 * result + (listState?.hashCode() ?: 0)
        result = 31 * result + (onValueChanged?.hashCode() ?: 0)
        return result
    }

    companion object
}
