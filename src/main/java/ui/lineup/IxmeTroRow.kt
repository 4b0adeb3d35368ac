/*
 * A leanback row for an empty lineup, titled from its header and carrying the empty-state text and
 * CTA. Equality and hash use only the superclass result, lineupData and its defaultTier. Rows that
 * differ only in rowHeader or lineupEmptyState count as equal.
 */
package ui.lineup

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Row
import app.content.base.Lineup
import app.header.Header
import app.lineup2.LineupEmptyState

class IxmeTroRow(val rowHeader: Header, val lineupData: Lineup.LineupData, val lineupEmptyState: LineupEmptyState) :
    Row(HeaderItem(rowHeader.title)) {
    override fun equals(other: Any?): Boolean =
        super.equals(other) && other is IxmeTroRow &&
                lineupData == other.lineupData &&
                lineupData.defaultTier == other.lineupData.defaultTier

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + lineupData.hashCode()
        result = 31 * result + lineupData.defaultTier.hashCode()
        return result
    }
}
