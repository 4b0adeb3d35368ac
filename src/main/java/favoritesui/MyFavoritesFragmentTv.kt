/*
 * Shows lineup cards from the view-model's favorites result flow in a vertical TV grid. On each
 * resume it asks the view-model to refresh if stale, and each Success state replaces the grid's
 * cards while other states leave them. The focused card's index is kept on the fragment so a
 * recreated view can take focus again.
 */
package favoritesui

import base.BaseViewModelFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ItemBridgeAdapter
import app.content.base.Card
import app.databinding2.MyFavoritesBinding3
import app.lineup.cards.LineupCardAdapter
import navigation.UriNavigationUseCase
import app.resources3.ResInteger
import app.ui.lineup.CardPresenter
import app.ui.lineup.DetailsBehavior
import app.ui.lineup.LineupDetailsCardView
import app.ui.util.collectLatestWhileStarted
import app.util.ui.DimensionUtils
import device.DeviceUtils
import state.ActionState
import tv.tou.android.myfavorites.viewmodels.OttMyFavoritesViewModel

class MyFavoritesFragmentTv : MyFavoritesBaseFragment() {
    private var _binding: MyFavoritesBinding3? = null

    /**
     * Scoped to the activity, so the instance and its loaded data outlive this fragment's views.
     */
    override val viewModel: OttMyFavoritesViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    private lateinit var lineupCardArrayObjectAdapter: LineupCardAdapter

    lateinit var uriNavigationUseCase: UriNavigationUseCase

    private lateinit var itemBridgeAdapter: ItemBridgeAdapter

    /**
     * Adapter index of the last focused card, or -1 before any focus; it survives view recreation
     * because it lives on the fragment.
     */
    private var focusedPosition = -1

    private fun setupLineupGrid() {
        binding.gridView.apply {
            val verticalSpaceDp = resources.getInteger(ResInteger.verticalSpacing)
            verticalSpacing = DimensionUtils.dpToPx(requireContext(), verticalSpaceDp)
            itemAnimator = null
            // The presenter's callback records the focused card's position; indexOf yields -1 if
            // the card is not in the adapter.
            val cardPresenter =
                CardPresenter<LineupDetailsCardView>(
                    context = requireContext(),
                    uriNavigationUseCase = uriNavigationUseCase,
                    userTier = viewModel.userTier,
                    detailsBehavior = DetailsBehavior.ALWAYS_SHOW
                ) { lineupCard ->
                    focusedPosition = lineupCardArrayObjectAdapter.indexOf(lineupCard)
                }

            lineupCardArrayObjectAdapter = LineupCardAdapter(cardPresenter)
            itemBridgeAdapter = ItemBridgeAdapter(lineupCardArrayObjectAdapter)
            if (adapter == null) {
                adapter = itemBridgeAdapter
            }
        }
    }

    private fun loadMyFavorites() {
        viewModel.refreshIfStale()
    }

    private fun collectUiStates() {
        viewModel.myFavoritesResultFlow.collectLatestWhileStarted(viewLifecycleOwner) {
            when (it) {
                is ActionState.Success -> {
                    submitLineupItems(it.data.lineupCards)
                }

                else -> {}
            }
        }
    }

    private fun submitLineupItems(items: List<Card>) {
        lineupCardArrayObjectAdapter.setLineupCards(items)
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this throws.
     */
    private val binding: MyFavoritesBinding3
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = MyFavoritesBinding3.inflate(inflater, container, false)
        binding.viewModel = this.viewModel
        val deviceConfig =
            DeviceUtils.currentDeviceConfig(requireActivity())
        viewModel.deviceConfig = deviceConfig
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Unbinding and dropping the binding leaves the fragment, which outlives its view, no
     * reference to the destroyed hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        loadMyFavorites()
        footerInclude.refresh()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede collecting, since submitLineupItems uses the lateinit adapter created here.
        setupLineupGrid()
        collectUiStates()
        // Focus is requested only when a card had focus before, e.g. returning with
        // focusedPosition=3; a first visit leaves focus alone.
        if (focusedPosition != -1) {
            binding.gridView.requestFocus()
        }
    }
}
