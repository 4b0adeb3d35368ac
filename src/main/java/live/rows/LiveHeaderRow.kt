package live.rows

import app.feed.LineupItemUIState
import ui.lineup.KeyedRow

/**
 * Keyed leanback row holding the current channel card state, an optional network logo and region
 * state, and a focus flag. equals compares all four values, so rows with the same key but a
 * different state or flag are not equal. hashCode combines the same values with the multiplier 31
 * and treats a null key or null logo state as 0.
 */
internal class LiveHeaderRow(
    private val rowKey: String?,
    val uiState: LineupItemUIState.CurrentChannelCardUIState,
    val networkLogoRegionNameUIState: LineupItemUIState.NetworkLogoRegionNameUIState?,
    private val requestFocus: Boolean
) : KeyedRow(key = rowKey) {

    /**
     * Returns the same key given to KeyedRow.
     */
    override val key: String?
        get() = rowKey

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveHeaderRow) return false
        if (rowKey != other.rowKey) return false
        if (uiState != other.uiState) return false
        if (networkLogoRegionNameUIState != other.networkLogoRegionNameUIState) return false
        // Within this class, requestFocus is read only here, in hashCode and in toString.
        if (requestFocus != other.requestFocus) return false
        return true
    }

    override fun hashCode(): Int {
        var result = rowKey?.hashCode() ?: 0
        result = 31 * result + uiState.hashCode()
        result = 31 * result + (networkLogoRegionNameUIState?.hashCode() ?: 0)
        result = 31 * result + requestFocus.hashCode()
        return result
    }

    override fun toString(): String {
        return "LiveHeaderRow(key=$rowKey, uiState=$uiState, " +
            "networkLogoRegionNameUIState=$networkLogoRegionNameUIState, requestFocus=$requestFocus)"
    }
}
