package livetv

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics4.AnalyticsTracker
import app.content.model.Keyed
import app.model.FeedbackHandler
import base.BaseViewModelFragment
import javax.inject.Inject
import navigation.UriNavigationUseCase
import ott.android.component.shared.viewmodels.OttBaseViewModel

/**
 * Base of the phone live page: its list under a pull-to-refresh keeps the rows' scroll positions
 * (FeedbackHandler), region changes are tracked, and the sign-in prompt goes through navigation.
 */
abstract class LiveBaseFragment : BaseViewModelFragment() {

    abstract override val viewModel: OttBaseViewModel

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var signInController: UriNavigationUseCase

    protected lateinit var feedbackHandler: FeedbackHandler

    /** The page's own view, to which sheets and dialogs inflate their layouts. */
    protected val container: ViewGroup? get() = view as? ViewGroup

    /** The page's list, while its view exists. */
    override fun getRecyclerView(): RecyclerView? = null

    /** Loads the page's content again. */
    open fun reloadContent() {}

    /** A pull keeps the states shown while they reload in the background: the pull indicator stops. */
    @Suppress("UNUSED_PARAMETER")
    protected fun updateContent(states: List<Keyed?>) {
        (getRecyclerView()?.parent as? SwipeRefreshLayout)?.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedbackHandler = FeedbackHandler(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        feedbackHandler.saveState(outState)
    }
}
