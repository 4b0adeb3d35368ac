package base

import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Presenter
import tv.fragments.BrowseFragmentTv
import ui.lineup.LineupGridPresenter

/**
 * Base of the TV rows pages of the main menu (catch-up and the like): a page header row, lineup
 * rows that restore their selected card, and a refresh each time the page is shown.
 */
abstract class BaseFragment : BrowseFragmentTv() {

    /** Presents the page header row: its header alone, without cards. */
    protected fun headerPresenter(): Presenter = LineupGridPresenter()

    /** Row key to the key of its selected card, which the lineup row presenters restore. */
    @Suppress("UNCHECKED_CAST")
    protected fun rowPresenter(): HashMap<String?, String?> = rowSelections as HashMap<String?, String?>

    protected fun setRowsAdapter(rowsAdapter: ObjectAdapter) {
        adapter = rowsAdapter
    }

    protected val focusManager = FocusManager()

    /** Forgets the view that held the focus, so the page takes it again from its selected row. */
    inner class FocusManager {
        fun reset() {
            selectedRowToFocusedViewId = null
        }
    }

    /** Loads the page's content again. */
    open fun refresh() {}

    override fun onShown() {
        super.onShown()
        refresh()
    }
}
