/*
 * A concrete LineupRow2 that overrides the header, lineup data and first-row flag and passes each
 * to the parent constructor.
 */
package ui.lineup

import androidx.leanback.widget.ObjectAdapter
import app.header.Header
import app.content.base.Lineup.LineupData

class LineupRow(
    key: String?,
    adapter: ObjectAdapter,
    override val rowHeader: Header,
    override val lineupData: LineupData,
    override val isFirstRow: Boolean = false
) : LineupRow2(key, adapter, rowHeader, lineupData, isFirstRow)
