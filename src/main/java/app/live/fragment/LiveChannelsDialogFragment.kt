/*
 * Shows the live feeds from the parent fragment's view model as a vertical grid in a dialog.
 * Picking a feed closes the dialog and reports the chosen position to that same view model. The
 * binding lives only between onCreateView and onDestroyView.
 */
package app.live.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.accessibility4.AccessibilityHelper
import app.databinding2.VerticalGridBinding
import app.feed.LiveFeedUIState
import app.feed.mapping.FeedItemMapper
import live3.LiveFeedAdapter
import app.ui.R
import tv.tou.android.live.viewmodels.OttLiveViewModel

class LiveChannelsDialogFragment : DialogFragment() {
    private var _binding: VerticalGridBinding? = null
    /**
     * Throws if read outside the view's lifetime, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding: VerticalGridBinding
        get() = _binding!!

    /**
     * Scoped to the parent fragment, so the dialog shares the parent's instance and its feeds and
     * live id; requireParentFragment throws if there is no parent fragment.
     */
    private val viewModel by viewModels<OttLiveViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun getTheme() = R.style.Theme_OttPlayer_VideoPlayer_ChannelsModalDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VerticalGridBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        this.binding.unbind()
        // Dropping the reference lets the destroyed view hierarchy be freed while the fragment
        // object itself may live on.
        this._binding = null
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateChannels()
    }

    private fun populateChannels() {
        val items: List<LiveFeedUIState> = viewModel.availableFeeds.map { chan ->
            FeedItemMapper.toLiveFeedItem(chan) { pos ->
                this.dismiss()
                viewModel.onFeedSelected(true, pos)
            }
        }

        binding.gridView.also { grid ->
            grid.adapter = LiveFeedAdapter(items, viewModel.liveId)
            AccessibilityHelper.setCollectionScroll(
                view = grid,
                size = items.size,
                direction = AccessibilityHelper.Orientation.VERTICAL
            )
            grid.itemAnimator = null
            // Move the selection to the channel currently playing
            if (items.isNotEmpty()) {
                val selectedPos = viewModel.liveId
                // Gives -1 when the live id is null or matches no item's value, and the grid
                // selection is then left unchanged; if the live id equals the third item's value,
                // the position is 2.
                val position = items.indexOfFirst { selectedPos != null && it.value == selectedPos }
                if (position >= 0) {
                    grid.selectedPosition = position
                }
            }
        }

    }

    companion object
}
