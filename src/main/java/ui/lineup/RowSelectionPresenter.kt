/*
 * Restores a row's saved item selection when the row is bound. rowSelections maps a row key to the
 * key of the chosen item, and it is only read here. When an entry exists, the first adapter item
 * with that key is selected in the grid. If no item matches, the selection is left unchanged.
 */
package ui.lineup

import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter
import app.keys.KeyedItem
import uihelpers.items

open class RowSelectionPresenter(
    private val rowSelections: HashMap<String?, String?>,
    focusZoomFactor: Int = FocusHighlight.ZOOM_FACTOR_MEDIUM
) : ListRowPresenter(focusZoomFactor) {
    override fun onBindRowViewHolder(viewHolder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(viewHolder, item)
        // Every bound item must be a KeyedHeaderRow and every adapter item a KeyedItem, or the
        // casts throw.
        val rowItem = item as KeyedHeaderRow
        if (rowSelections.containsKey(rowItem.key)) {
            // If there is a saved selection for this row, then select the
            // appropriate item
            val index = rowItem.adapter.items().indexOfFirst {
                (it as KeyedItem).key == rowSelections[rowItem.key]
            }
            if (index != -1) {
                (viewHolder as ListRowPresenter.ViewHolder).gridView.setSelectedPosition(index)
            }
        }
    }
}
