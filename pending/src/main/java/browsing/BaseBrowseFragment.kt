package browsing

import androidx.leanback.widget.Presenter
import androidx.leanback.app.BackgroundManager as LeanbackBackgroundManager
import tv.fragments.BrowseFragmentTv
import ui.lineup.LineupGridPresenter

/**
 * Base of the TV explore page: a page header row, rows of cards that restore their selected card,
 * and its content fetched again each time the page is shown.
 */
abstract class BaseBrowseFragment : BrowseFragmentTv() {

    /** Presents the page header row: its header alone, without cards. */
    protected fun createPageHeaderPresenter(): Presenter = LineupGridPresenter()

    /** Row key to the key of its selected card, which the card rows restore. */
    @Suppress("UNCHECKED_CAST")
    protected fun createCardPresenter(): HashMap<String?, String?> = rowSelections as HashMap<String?, String?>

    /** Shows the content (and hides the loading view) once it is there. */
    protected fun setLoadingVisible(contentVisible: Boolean) = setLoading(!contentVisible)

    protected val backgroundManager = BackgroundManager()

    /** The window background of the leanback pages, attached again when the page comes back. */
    inner class BackgroundManager {
        fun refresh() {
            val manager = LeanbackBackgroundManager.getInstance(requireActivity())
            if (!manager.isAttached) manager.attach(requireActivity().window)
        }
    }

    open fun refreshContent() {}

    override fun onShown() {
        super.onShown()
        refreshContent()
    }
}
