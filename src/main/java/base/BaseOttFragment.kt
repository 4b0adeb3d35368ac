package base

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.content.base.Card
import app.content.model.ContentItem
import app.model.FeedbackHandler
import ott.android.component.shared.viewmodels.OttBaseViewModel
import ott.android.component.shared.views.lineup.LineupNavigator

/**
 * Base of the phone lineup pages (catch-up): a list of lineups under a pull-to-refresh, whose rows
 * keep their scroll positions, and whose cards open their page through the view model.
 */
abstract class BaseOttFragment : BaseViewModelFragment() {

    abstract override val viewModel: OttBaseViewModel


    private var feedbackHandler: FeedbackHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedbackHandler = FeedbackHandler(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        feedbackHandler?.saveState(outState)
    }

    protected fun feedbackHandler(): FeedbackHandler = feedbackHandler!!

    /** Cards and calls to action open their page. */
    protected fun lineupNavigator(): LineupNavigator = object : LineupNavigator {
        override fun onItemClicked(item: Card) = viewModel.navigate(item.navigation)
        override fun navigateToUrl(navigationUrl: String) = viewModel.navigateToUrl(navigationUrl)
        override fun onItemAction(item: Card) = viewModel.navigate(item.navigation)
        override fun onCtaClicked(ctaUrl: String) = viewModel.navigateToUrl(ctaUrl)
    }

    protected val focusManager = FocusManager()

    /** Forgets the saved list position, so a page coming back starts from its top. */
    inner class FocusManager {
        fun reset() {
            feedbackHandler?.clearSavedScrollState()
        }
    }

    private val refreshLayout: SwipeRefreshLayout? get() = getRecyclerView()?.parent as? SwipeRefreshLayout

    /** A refresh starts from the lineups already shown: the pull indicator runs until new ones come. */
    protected fun updateLineups(lineups: List<ContentItem>) {
        refreshLayout?.isRefreshing = lineups.isNotEmpty()
    }

    /** New lineups are in the list: the pull indicator stops. */
    protected fun showLineups(lineups: List<ContentItem>) {
        refreshLayout?.isRefreshing = false
    }
}
