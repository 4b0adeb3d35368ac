package livetv

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics4.AnalyticsTracker
import app.content.model.Keyed
import app.model.FeedbackHandler
import app.result.PlaybackValidation
import base.BaseViewModelFragment
import javax.inject.Inject
import livevideo.VideoLiveContentService
import navigation.UriNavigationUseCase
import ott.android.component.shared.viewmodels.OttBaseViewModel
import video.player.MediaType2

/**
 * Base of the live pages (phone live channels and live event, TV live event): their list under a
 * pull-to-refresh keeps the rows' scroll positions (FeedbackHandler), the page views (region, event)
 * are tracked, the sign-in prompt goes through navigation, and while the page is resumed it is the
 * client of the live video service, which plays its channels and events.
 */
abstract class LiveBaseFragment : BaseViewModelFragment() {

    abstract override val viewModel: OttBaseViewModel

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var signInController: UriNavigationUseCase

    @Inject
    lateinit var videoLiveContentService: VideoLiveContentService

    protected lateinit var feedbackHandler: FeedbackHandler

    private var coordinatorLayout: ViewGroup? = null

    private var injected = false

    /** The page's coordinator layout, once set, else its own view: sheets and dialogs inflate their layouts into it. */
    protected val container: ViewGroup? get() = coordinatorLayout ?: view as? ViewGroup

    /** The kind of media the page plays. */
    open fun getMediaType(): MediaType2 = MediaType2.LIVE

    /** The page's list, while its view exists. */
    override fun getRecyclerView(): RecyclerView? = null

    /** Loads the page's content again. */
    open fun onRetry() {}

    protected fun setCoordinatorLayout(layout: ViewGroup) {
        coordinatorLayout = layout
    }

    /** A page whose content can't be shown hands its state to the view model's error state. */
    protected fun onPlaybackValidation(validation: PlaybackValidation) {
        viewModel.errorState.value = validation
    }

    private val refreshLayout: SwipeRefreshLayout? get() = getRecyclerView()?.parent as? SwipeRefreshLayout

    /** The page's content is loading: the pull indicator runs. */
    override fun setLoading(isLoading: Boolean) {
        refreshLayout?.isRefreshing = isLoading
    }

    /** A pull starts from the states already shown: the pull indicator runs until new ones come. */
    protected fun refreshItems(states: List<Keyed?>) {
        refreshLayout?.isRefreshing = states.isNotEmpty()
    }

    /** New states are in the list: the pull indicator stops. */
    @Suppress("UNUSED_PARAMETER")
    protected fun updateItems(states: List<Keyed?>) {
        refreshLayout?.isRefreshing = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before inject runs, so a repeat attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as LiveBaseFragmentInjector).injectLiveBaseFragment(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedbackHandler = FeedbackHandler(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        feedbackHandler.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        videoLiveContentService.registerClient(
            mediaType = getMediaType(),
            context = requireContext(),
            fragmentManager = childFragmentManager,
            resources = resources
        )
    }

    override fun onPause() {
        videoLiveContentService.unregisterClient()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        coordinatorLayout = null
    }
}
