/*
 * Shows catch-up lineups in a RecyclerView backed by a data-binding layout with pull-to-refresh.
 * The binding exists only from onCreateView until onDestroyView, and every helper reaches it
 * through requireBinding(). onViewCreated wires the refresh listener and list adapter, then
 * collects the view model's catch-up items and passes each non-empty list to the adapter and
 * showLineups. Loading happens in onViewCreated only when the view model is not already loading,
 * and again on refresh() or a swipe.
 */
package tv.tou.android.catchup.views

import lineup.adapter.LineupAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import base.BaseOttFragment
import caltatro.HeaderLineupAdapter
import app.databinding2.CatchUpBinding
import device.DeviceUtils
import app.ui.util.attachDefaultListener
import app.ui.util.collectLatestWhileStarted
import tv.tou.android.catchup.viewmodels.OttCatchUpViewModel

class OttCatchUpFragment: BaseOttFragment() {
    private var binding: CatchUpBinding? = null

    override val viewModel by viewModels<OttCatchUpViewModel>()

    override fun getRecyclerView(): RecyclerView? = binding?.list

    /**
     * A getter, so it reads the view model's value each time it is used rather than keeping a
     * copy.
     */
    private val currentLineups get() = viewModel.catchUpItems.value

    private fun collectCatchUpLineups() = viewModel.catchUpItems
        .collectLatestWhileStarted(viewLifecycleOwner) { lineups ->
            if (lineups.isEmpty()) {
                return@collectLatestWhileStarted
            }
            // If the adapter is not a LineupAdapter, submitting is skipped, but showLineups still
            // runs.
            val adapter = requireBinding().list.adapter as? LineupAdapter
            adapter?.submitLineup(lineups, viewModel.userTier.value, viewModel.adParameters)
            showLineups(lineups)
        }

    /**  CATCH UP */

    private fun refreshCatchUp() {
        viewModel.loadCatchUpItems()
    }

    /** LIFECYCLE */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = CatchUpBinding.inflate(layoutInflater, container, false)
        requireBinding().viewModel = viewModel
        requireBinding().lifecycleOwner = viewLifecycleOwner
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds before the field is cleared. After this, any requireBinding() call throws until
        // onCreateView runs again.
        requireBinding().unbind()
        binding = null
    }

    override fun refresh() {
        super.refresh()
        refreshCatchUp()
    }

    override fun onResume() {
        super.onResume()
        focusManager.reset()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupRefreshListener()
        setupRecyclerView()
        collectCatchUpLineups()
        // Skips a second request while a load is already running.
        if (viewModel.isNotLoading) refreshCatchUp()
    }

    /** SWIPE TO REFRESH */

    private fun onRefresh() {
        // Passes the lineups the view model already holds to updateLineups, then starts a new
        // load.
        updateLineups(currentLineups)
        refreshCatchUp()
    }

    private fun setupRefreshListener() {
        requireBinding().refreshLayout.setOnRefreshListener { onRefresh() }
    }

    /** RECYCLER VIEW */

    private fun setupRecyclerView() {
        val list = requireBinding().list
        list.adapter = HeaderLineupAdapter(
            DeviceUtils.currentDeviceConfig(requireActivity()),
            lineupNavigator(),
            feedbackHandler(),
        )
        list.attachDefaultListener()
    }

    /** HELPERS */

    private fun requireBinding() = binding!!
}
