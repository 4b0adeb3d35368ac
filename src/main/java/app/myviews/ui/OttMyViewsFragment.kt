/*
 * Shows an activity-shared view model's lineup cards in a grid. onCreateView inflates the binding
 * and hands the view model the device configuration. onViewCreated builds the presenter, the card
 * adapter and the bridge adapter for the grid, and then starts collecting the state flow, which
 * passes the cards of Success states to the card adapter. onResume asks the view model to refresh
 * if stale and tracks a screen view. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.myviews.ui

import base.BaseViewModelFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ItemBridgeAdapter
import app.content.base.Card
import app.databinding2.MyViewsBinding2
import device.DeviceUtils
import app.lineup.cards.LineupCardAdapter
import app.resources3.ResInteger
import app.ui.lineup.CardPresenter
import app.ui.lineup.DetailsBehavior
import app.ui.lineup.LineupDetailsCardView
import app.ui.util.collectWhileStarted
import navigation.UriNavigationUseCase
import app.util.ui.DimensionUtils
import javax.inject.Inject
import state.ActionState
import tv.tou.android.myviews.viewmodels.OttMyViewsViewModel

class OttMyViewsFragment : MyViewsBaseFragment() {
    /**
     * Nullable backing field so the binding can be released in onDestroyView while the fragment
     * instance itself lives on.
     */
    private var _binding: MyViewsBinding2? = null

    @Inject
    lateinit var uriNavigationUseCase: UriNavigationUseCase

    /**
     * Scoped to the host activity, so other users of activityViewModels in that activity share
     * this instance and its state outlives this fragment's view.
     */
    override val viewModel: OttMyViewsViewModel by activityViewModels()

    private lateinit var lineupCardArrayObjectAdapter: LineupCardAdapter

    private lateinit var itemBridgeAdapter: ItemBridgeAdapter

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    private val binding: MyViewsBinding2
        get() = _binding!!

    private fun requestMyViews() {
        viewModel.refreshIfStale()
    }

    private fun collectUiStates() {
        // Collection is tied to viewLifecycleOwner rather than the fragment, so it follows the
        // current view.
        viewModel.myViewsStateFlow.collectWhileStarted(viewLifecycleOwner) {
            // Non-success states are skipped, so the grid keeps showing the last successfully
            // loaded cards.
            if (it !is ActionState.Success) return@collectWhileStarted
            submitLineupItems(it.data.lineupCards)
        }
    }

    private fun submitLineupItems(items: List<Card>) {
        lineupCardArrayObjectAdapter.setLineupCards(items)
    }

    private fun setUpLineup() {
        val gridView = binding.gridView
        // The spacing resource is read as dp and converted to pixels, e.g. 8 dp on a 2.0 density
        // screen gives 16 px.
        gridView.verticalSpacing =
            DimensionUtils.dpToPx(requireContext(), gridView.resources.getInteger(ResInteger.gridVerticalSpacing))
        // Without an item animator, replacing the cards does not play change animations.
        gridView.itemAnimator = null
        val cardPresenter = CardPresenter<LineupDetailsCardView>(
            requireContext(),
            uriNavigationUseCase = uriNavigationUseCase,
            userTier = viewModel.tier,
            detailsBehavior = DetailsBehavior.ALWAYS_SHOW,
        )
        lineupCardArrayObjectAdapter = LineupCardAdapter(cardPresenter)
        itemBridgeAdapter = ItemBridgeAdapter(lineupCardArrayObjectAdapter)

        // The bridge adapter is attached only when the grid has no adapter yet.
        if (gridView.adapter == null) {
            gridView.adapter = itemBridgeAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        _binding = MyViewsBinding2.inflate(inflater, container, false)
        binding.viewModel = viewModel
        val deviceConfig = DeviceUtils.currentDeviceConfig(requireActivity())
        viewModel.deviceConfig = deviceConfig
        // Lets data-binding expressions in the layout observe LiveData for as long as this view
        // lives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; whether anything reloads is left to refreshIfStale.
        requestMyViews()
        screenTracker.trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before collectUiStates, because the collector writes to the lateinit card
        // adapter, which would throw if it were not yet set.
        setUpLineup()
        collectUiStates()
    }
}
