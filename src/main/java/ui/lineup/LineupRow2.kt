/*
 * A keyed leanback row for one lineup, titled from its header and holding its card adapter. Two
 * rows are equal only when the superclass agrees and rowHeader, lineupData, isFirstRow and
 * defaultTier all match. hashCode mixes the same fields in the same order, so equal rows hash
 * equal.
 */
package ui.lineup

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ObjectAdapter
import app.content.base.Lineup
import app.header.Header

open class LineupRow2(key: String?, adapter: ObjectAdapter, open val rowHeader: Header, open val lineupData: Lineup.LineupData, open val isFirstRow: Boolean = false) :
    KeyedHeaderRow(key, adapter, HeaderItem(rowHeader.title)) {
    override fun equals(other: Any?): Boolean =
        super.equals(other) && other is LineupRow2 &&
                rowHeader == other.rowHeader &&
                lineupData == other.lineupData &&
                isFirstRow == other.isFirstRow &&
                lineupData.defaultTier == other.lineupData.defaultTier

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + rowHeader.hashCode()
        result = 31 * result + lineupData.hashCode()
        result = 31 * result + isFirstRow.hashCode()
        result = 31 * result + lineupData.defaultTier.hashCode()
        return result
    }
}
