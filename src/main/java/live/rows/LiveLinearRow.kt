package live.rows

import app.feed.LineupItemUIState
import ui.lineup.KeyedRow

/**
 * Keyed leanback row wrapping a live linear UI state. Equality needs both the key and the state to
 * match. For example, with a null key the hash is 31 × 0 + uiState.hashCode(), which is just the
 * state's hash.
 */
internal class LiveLinearRow(
    private val rowKey: String?,
    val uiState: LineupItemUIState.LiveLinearUIState
) : KeyedRow(key = rowKey) {

    override val key: String?
        get() = rowKey

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveLinearRow) return false
        if (rowKey != other.rowKey) return false
        if (uiState != other.uiState) return false
        return true
    }

    override fun hashCode(): Int {
        var result = rowKey?.hashCode() ?: 0
        result = 31 * result + uiState.hashCode()
        return result
    }

    override fun toString(): String {
        return "LiveLinearRow(key=$rowKey, uiState=$uiState)"
    }
}
