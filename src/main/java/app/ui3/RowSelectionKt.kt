/*
 * Installs a grid selection listener that drives row expand and collapse states. Its closure keeps
 * the last selected row holder, so each new selection first resets that row and then styles the
 * new one.
 */
package app.ui3

import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import ui.lineup.RowExpandState

fun VerticalGridView.setRowSelectionListener(
    isNavigationFocus: () -> Boolean,
    onSelected: (() -> Unit)?,
    shouldExpandRow: () -> Boolean
) {
    var selectedRow: ItemBridgeAdapter.ViewHolder? = null
    setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView,
            viewHolder: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int
        ) {
            selectedPosition = position

            onSelected?.invoke()

            // The row that was selected before is always set to collapsed and unselected.
            selectedRow?.let {
                applyRowState(shouldExpandRow, it, false)
            }
            selectedRow = viewHolder as? ItemBridgeAdapter.ViewHolder
            selectedRow?.let {
                // The new row is marked selected only while navigation focus is elsewhere.
                val focusedRow = !isNavigationFocus()
                applyRowState(shouldExpandRow, it, focusedRow)
            }

        }
    })
}

private fun applyRowState(
    shouldExpandRow: () -> Boolean,
    row: ItemBridgeAdapter.ViewHolder,
    rowSelected: Boolean
) {
    // Expand needs both a selected row and a true shouldExpandRow(); any other case collapses.
    val newState = if (rowSelected && shouldExpandRow()) {
        RowExpandState.Expand
    } else {
        RowExpandState.Collapse
    }
    val presenter = row.presenter as RowPresenter
    presenter.setSelectLevel(row.viewHolder, newState.level)
    presenter.setRowViewSelected(row.viewHolder, rowSelected)
}
