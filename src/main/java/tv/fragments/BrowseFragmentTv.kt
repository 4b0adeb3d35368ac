/*
 * Browse screen that collapses rows and realigns the focused row on every resume.
 */
package tv.fragments

import app.resources3.R
import app.ui3.updateRowExpansion
import ui.lineup.RowExpandState
import ui.lineup.LineupGridPresenter

open class BrowseFragmentTv : BaseFragmentTv() {
    open val focusHelper = LineupGridPresenter()
    open val topOffsetWithNavigation get() = resources.getInteger(R.integer.topOffsetWithNavigation)
    open val topOffsetWithoutNavigation get() = resources.getInteger(R.integer.topOffsetWithoutNavigation)

    override fun onResume() {
        // Rows are collapsed and realigned before super.onResume runs.
        updateRowExpansion(RowExpandState.Collapse)
        setFocusedRowPosition()
        super.onResume()
    }

    fun setFocusedRowPosition(topNavigationDisplayed: Boolean = false) {
        // For example, with selectedPosition 2 and no top navigation shown, the "with navigation"
        // offset is used. Position 0 or a displayed top navigation selects the other offset.
        val windowAlignOffsetFromTop = if (verticalGridView.selectedPosition > 0 && !topNavigationDisplayed) {
            topOffsetWithNavigation
        } else {
            topOffsetWithoutNavigation
        }
        setAlignment(windowAlignOffsetFromTop)
    }
}
