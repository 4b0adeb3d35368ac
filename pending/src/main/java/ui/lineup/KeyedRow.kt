package ui.lineup

import androidx.leanback.widget.p0_2

open class KeyedRow(open val key: String?) : p0_2() {

    /**
     * Rows are equal by key alone, so two rows with null keys are equal.
     */
    override fun equals(other: Any?) = other is KeyedRow && key == other.key

    override fun hashCode() = key?.hashCode() ?: 0
}
