/*
 * Extension functions that tie leanback row selection to row expansion and top padding animation,
 * treating a leading header row or lineup grid as an offset of one row. A row counts as focused
 * only while the main page's title navigation view does not hold focus.
 */
package app.ui3

import android.view.ViewGroup
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ListRowPresenter
import app.animation.animateTopPaddingTo
import app.resources3.ResDimen
import tv.tou.android.home.views.MainPageFragment
import tv.tou.android.navigation.views.TitleNavigationView
import uihelpers.findParentFragmentOfType
import ui.lineup.DragRowPresenter
import ui.lineup.LineupGridPresenter
import ui.lineup.PaddedRowPresenter
import ui.lineup.PageHeaderRow
import ui.lineup.RowExpandState

fun RowsSupportFragment.bindRowFocus(
    setFocusedPosition: (() -> Unit)? = null,
    shouldExpandRow: () -> Boolean = { true }
) {
    // Navigation focus is checked again on every selection, so a row selected while the title view
    // has focus stays collapsed.
    verticalGridView.setRowSelectionListener({ isMainPageNavigationFocused() == true }, {
        setFocusedPosition?.invoke()
    }, shouldExpandRow)
}

fun RowsSupportFragment.isAtTop(): Boolean {
    // A leading PageHeaderRow pushes the first content row to position 1, so position 1 counts as
    // top only when item 0 is that header.
    return verticalGridView.selectedPosition == 0 ||
            (adapter != null && adapter.size() > 0 &&
                    adapter.get(0) is PageHeaderRow &&
                    verticalGridView.selectedPosition == 1)
}

fun RowsSupportFragment.isMainPageNavigationFocused(): Boolean {
    val parentFragment = findParentFragmentOfType(MainPageFragment::class) as? MainPageFragment
    val mainNavView = parentFragment?.titleView as? TitleNavigationView
    // False when there is no MainPageFragment parent or its title view is not a
    // TitleNavigationView.
    return mainNavView?.hasFocusInside() ?: false
}

fun RowsSupportFragment.updateRowExpansion(
    newState: RowExpandState,
    rowSelected: Boolean = false,
) {

    var selectedRow = 0
    var presenter: ListRowPresenter? = null

    val mPresenterSelector = adapter?.presenterSelector
    val mPresenters = mPresenterSelector?.presenters

    // A LineupGridPresenter at index 0 moves both the target row and its presenter to index 1;
    // otherwise both stay at 0.
    if (mPresenters?.get(0) is LineupGridPresenter) {
        selectedRow = 1
        presenter = (mPresenters?.get(1) as? ListRowPresenter)
    } else if (mPresenters?.get(0) is ListRowPresenter) {
        presenter = (mPresenters?.get(0) as? ListRowPresenter)
    }

    verticalGridView?.selectedPosition = selectedRow

    val row =
        findRowViewHolderByPosition(selectedRow) as? ListRowPresenter.ViewHolder
    val topRow =
        findRowViewHolderByPosition(selectedRow + 1) as? ListRowPresenter.ViewHolder

    // Needs a DragRowPresenter row followed by a PaddedRowPresenter row; Collapse animates that
    // next row's container to the collapsed padding, and Expand animates it back to 0.
    if ((RowExpandState.Collapse == newState) &&
        (row?.listRowPresenter is DragRowPresenter) &&
        (topRow?.listRowPresenter is PaddedRowPresenter)
    ) {
        val mGridContainer = (topRow?.view)?.parent as? ViewGroup
        mGridContainer?.let {
            val paddingTop = resources.getDimensionPixelOffset(ResDimen.collapsedRowPaddingTop)
            mGridContainer?.animateTopPaddingTo(paddingTop)
        }
    }

    if ((RowExpandState.Expand == newState) &&
        (row?.listRowPresenter is DragRowPresenter) &&
        (topRow?.listRowPresenter is PaddedRowPresenter)
    ) {
        val mGridContainer = (topRow?.view)?.parent as? ViewGroup
        mGridContainer?.let {
            val paddingTop: Int = 0
            mGridContainer?.animateTopPaddingTo(paddingTop)
        }
    }

    row?.let { it ->
        presenter?.setSelectLevel(it, newState.level)
        if (rowSelected == true) {
            presenter?.setRowViewSelected(it, true)
        }

    }
}
