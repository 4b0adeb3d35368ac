/*
 * Shows the home screen: it inflates a data-bound layout, puts a LineupAdapter on its list and
 * feeds it lineups collected from the view model. Clicks from list items and carousels become
 * view-model calls through two listener objects. Results of the favorite and ads toggles become
 * success or error messages. The binding exists only while the view does, so setup in
 * onViewCreated relies on onCreateView having set it, and onDestroyView detaches the refresh
 * listener before dropping it. Pull-to-refresh, refresh() and onResume all ask the view model for
 * fresh data.
 */
package tv.tou.android.home.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.content.model.ContentItem
import app.content.model.LineupItem
import app.databinding2.HomeBinding
import app.favorites.LineupNotifier
import carousel.CarouselAdapter
import base.BaseOttFragment
import messages.DisplayMessageService
import app.resources3.StringIds
import app.ui.util.attachDefaultListener
import app.ui.util.collectLatestWhileStarted
import device.DeviceUtils
import lineup.adapter.LineupAdapter
import listener.ActionListener
import state.ActionState
import tv.tou.android.home.viewmodels.OttHomeViewModel
import javax.inject.Inject

class OttHomeFragment : BaseOttFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding() throws outside
     * that window.
     */
    private var binding: HomeBinding? = null

    @Inject
    lateinit var displayMessageService: DisplayMessageService

    private val viewModelLazy = viewModels<OttHomeViewModel>()
    override val viewModel: OttHomeViewModel by viewModelLazy

    override fun getRecyclerView(): RecyclerView? = binding?.itemsList

    /**
     * Passed to the adapter as its ixmeTroNavigator. Accept opens premium and keeps the back
     * stack, dismiss reloads the same data, and retry opens the browse path.
     */
    private val homeActions = object : ActionListener {
        override fun onAccept() {
            viewModel.navigateToPremium(clearBackStack = false)
        }

        override fun onDismiss() {
            viewModel.getIxmeTro()
        }

        override fun onRetry() {
            viewModel.navigateToUrl("/parcourir")
        }
    }
    
    /**
     * Handed to each CarouselAdapter. A favorite toggle goes to the view model together with the
     * caller's callback, and clearing a lineup sends the user to login.
     */
    private val lineupNotifier = object : LineupNotifier {
        override fun clearLineup() {
            viewModel.navigateToLogin()
        }

        override fun updateLineupItem(lineupItem: LineupItem, callback: ((Boolean) -> Unit)) {
            viewModel.toggleFavorite(lineupItem = lineupItem, callback = callback)
        }
    }

    private fun collectHomePageCall() {
        viewModel.getLineupsFlow().collectLatestWhileStarted(viewLifecycleOwner) { lineups ->
            if (lineups.isEmpty())
                return@collectLatestWhileStarted

            (requireBinding().itemsList.adapter as? LineupAdapter)?.submitLineup(
                items = lineups,
                userTier = viewModel.getUserTierService().getTier(),
                adParameters = viewModel.adParameters
            )
            showLineups(lineups)
        }
    }

    private fun collectFavoriteState() {
        viewModel.getFavoriteToggleFlow().collectLatestWhileStarted(viewLifecycleOwner) { state ->
            when (state) {
                is ActionState.Success -> {
                    // The title is read when the state arrives, so the message names whatever show
                    // the view model holds at that moment.
                    val message = resources.getString(StringIds.favoriteSuccessMessage, viewModel.showTitle)
                    displayMessageService.showMessage(message)
                }
                is ActionState.Failure -> {
                    val message = resources.getString(StringIds.favoriteErrorMessage, viewModel.showTitle)
                    displayMessageService.showError(message)
                }
                else -> {}
            }
        }

        // Ads results use the same success and failure handling, with their own toggle strings.
        viewModel.getAdsFlow().collectLatestWhileStarted(viewLifecycleOwner) { state ->
            when (state) {
                is ActionState.Success -> {
                    val message = resources.getString(StringIds.toggleSuccessMessage, viewModel.showTitle)
                    displayMessageService.showMessage(message)
                }
                is ActionState.Failure -> {
                    val message = resources.getString(StringIds.toggleErrorMessage, viewModel.showTitle)
                    displayMessageService.showError(message)
                }
                else -> {}
            }
        }
    }

    private fun collectClearLineupStateKey() {
        viewModel.getShowTitleChannel().collectLatestWhileStarted(viewLifecycleOwner) {
            feedbackHandler().show(it)
        }
    }

    private fun refreshData() {
        viewModel.getHome()
        viewModel.getIxmeTro()
        viewModel.getFavorite()
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!

    /**
     * Takes the flow's current value, not a new emission.
     */
    private fun getHomePageItems(): List<ContentItem> = viewModel.getLineupsFlow().value

    private fun setupRefresh() {
        requireBinding().refreshLayout.setOnRefreshListener {
            // Resubmits the lineups already loaded, then starts the reload.
            updateLineups(getHomePageItems())
            refreshData()
        }
    }

    private fun setupAdapter() {
        val recyclerView = requireBinding().itemsList
        // The device config is read once per view, when the adapter is built.
        val deviceConfig = DeviceUtils.currentDeviceConfig(requireActivity())

        recyclerView.adapter = LineupAdapter(
            currentDeviceConfig = deviceConfig,
            lineupNavigator = lineupNavigator(),
            ixmeTroNavigator = homeActions,
            carouselAdapter = CarouselAdapter(childFragmentManager, lifecycle, lineupNotifier),
            scrollStateHolder = feedbackHandler(),
        )

        recyclerView.attachDefaultListener()
    }

    override fun refresh() {
        super.refresh()
        refreshData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = HomeBinding.inflate(layoutInflater, container, false)
        requireBinding().setViewModel(viewModel)
        requireBinding().setLifecycleOwner(viewLifecycleOwner)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before the binding is unbound and dropped, so the layout keeps
        // no reference to this fragment.
        requireBinding().refreshLayout.setOnRefreshListener(null)
        requireBinding().unbind()
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        focusManager.reset()
        viewModel.getIxmeTro()
        viewModel.getFavorite()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment component fills the fields.
        (generatedComponent() as OttHomeFragmentInjector).injectOttHomeFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is installed before any collector starts, so the first lineup emission finds
        // a LineupAdapter to submit to.
        setupAdapter()
        setupRefresh()
        collectHomePageCall()
        collectFavoriteState()
        collectClearLineupStateKey()

        // Home data is requested here only while the view model reports its sections as loading.
        if (viewModel.isSectionsLoading()) {
            viewModel.getHome()
        }
    }

}
