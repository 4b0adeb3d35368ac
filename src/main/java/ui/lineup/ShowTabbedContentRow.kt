/*
 * A keyed row whose equality, hash and string form use both its key and its tabbed-content UI
 * state. Because this overrides KeyedRow's key-only comparison, two of these rows with the same
 * key but different states are unequal.
 */
package ui.lineup

import ott.show.state.ShowTabbedContentUiState

class ShowTabbedContentRow(override val key: String?,
                           val uiState: ShowTabbedContentUiState) : KeyedRow(key) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowTabbedContentRow) return false

        if (key != other.key) return false
        if (uiState != other.uiState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + uiState.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowTabbedContentRow(key=$key, uiState=$uiState)"
    }
}
