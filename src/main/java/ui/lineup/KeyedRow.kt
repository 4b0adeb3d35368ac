/*
 * A leanback row whose equality and hash depend only on its key.
 */
package ui.lineup

import androidx.leanback.widget.Row

open class KeyedRow(open val key: String?) : Row() {

    override fun equals(other: Any?) = other is KeyedRow && key == other.key

    override fun hashCode() = key?.hashCode() ?: 0
}
