/*
 * Leanback diff rules for the mixed row list used by the lineup builders. Identity and content are
 * checked separately for each row type. Two rows of different types, or of types not listed here,
 * never match.
 */
package lineup.rows

import androidx.leanback.widget.DiffCallback
import ui.lineup.LineupContentRow
import ui.lineup.LineupRow2
import ui.lineup.IxmeTroRow
import ui.lineup.PageHeaderRow

object LineupDiffCallback : DiffCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is LineupRow2 && newItem is LineupRow2) return oldItem.key == newItem.key
        // IxmeTroRow identity compares the whole lineupData.
        if (oldItem is IxmeTroRow && newItem is IxmeTroRow) return oldItem.lineupData == newItem.lineupData
        if (oldItem is LineupContentRow && newItem is LineupContentRow) return oldItem.key == newItem.key
        if (oldItem is PageHeaderRow && newItem is PageHeaderRow) return oldItem.key == newItem.key
        // Rows of different or unlisted types count as different items, so the diff removes the
        // old row and inserts the new one.
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is LineupRow2 && newItem is LineupRow2) return oldItem == newItem
        // On top of the lineupData match used for identity, the header and the empty-state menu
        // must also match. A changed menu is reported as a content change of the same row.
        if (oldItem is IxmeTroRow && newItem is IxmeTroRow) return oldItem.lineupData == newItem.lineupData && oldItem.lineupData.defaultTier == newItem.lineupData.defaultTier && oldItem.rowHeader == newItem.rowHeader && oldItem.lineupEmptyState == newItem.lineupEmptyState
        if (oldItem is LineupContentRow && newItem is LineupContentRow) return oldItem == newItem
        if (oldItem is PageHeaderRow && newItem is PageHeaderRow) return oldItem == newItem
        return false
    }
}
