/*
 * Shows the user's My Views list through a view model shared with the activity, refreshing it on
 * each resume and handling removals with an undo snackbar. When the view model emits
 * RemoveMyViewAtIndex, the fragment takes the item out of whichever adapter the list uses and asks
 * displayMessageService for a snackbar. Only when that snackbar is dismissed without undo does the
 * fragment tell the view model to remove the program. The binding exists only between onCreateView
 * and onDestroyView.
 */
package myviews.fragments

import base.BaseViewModelFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MyViewsBinding
import app.myviews.MyViewsAction
import app.resources3.ResInteger
import app.resources3.StringIds
import app.ui.util.attachDefaultListener
import app.ui.util.collectWhileStarted
import designsystem.DrawableIds2
import episodes.EpisodeListAdapter
import device.DeviceUtils
import app.strings.format
import livetv.LiveLineupAdapter
import messages.DisplayMessageService
import tv.tou.android.myviews.viewmodels.OttMyViewsViewModel

class OttMyViewsFragment : BaseViewModelFragment() {

    /**
     * Scoped to the host activity, so this fragment shares its state with anything else using the
     * same activity's model.
     */
    override val viewModel: OttMyViewsViewModel by activityViewModels()

    /**
     * Set in onAttach by injection; reading it earlier throws because it is lateinit.
     */
    lateinit var displayMessageService: DisplayMessageService

    /**
     * Throws when read outside the view's lifetime, because _binding is null before onCreateView
     * and after onDestroyView.
     */
    private val binding get() = _binding!!
    private var _binding: MyViewsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = MyViewsBinding.inflate(layoutInflater, container, false)
        binding.viewModel = viewModel
        // The same device config goes to both the layout and the view model.
        val deviceConfig = DeviceUtils.currentDeviceConfig(requireActivity())
        binding.itemsSource = deviceConfig
        viewModel.deviceConfig = deviceConfig
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds before the reference is cleared, since binding throws once _binding is null.
        binding.unbind()
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment component fills the fields.
        (generatedComponent() as OttMyViewsFragmentInjector).injectOttMyViewsFragment(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; refreshIfStale decides whether anything is actually reloaded.
        refreshMyViews()
        viewModel.pageTracking.fireLoadedWatchlist()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectMyViewsUIEvents()
        setupRecyclerView()
    }

    private fun collectMyViewsUIEvents() {
        // Tied to the view lifecycle because the handler touches binding; only RemoveMyViewAtIndex is
        // acted on.
        viewModel.uiEventFlow.collectWhileStarted(viewLifecycleOwner) {
            when (it) {
                is MyViewsAction.RemoveMyViewAtIndex -> removeItem(it.index, it.programUrl, it.title)
                else -> Unit
            }
        }
    }

    private fun refreshMyViews() {
        viewModel.refreshIfStale()
    }

    private fun removeItem(index: Int, programUrl: String, title: String) {
        val recyclerView = binding.itemList
        val adapter = recyclerView.adapter

        // Episode lists remove the item at the event's index, while live lineups look up the
        // position by title. Any other adapter leaves the list unchanged and shows no snackbar.
        if (adapter is EpisodeListAdapter) {
            val removedItem = adapter.removeEpisode(index)
            // Undo puts the same item back at the index it came from.
            showUndoSnackbar(programUrl, title) { adapter.addEpisode(removedItem, index) }
        } else if (adapter is LiveLineupAdapter) {
            val titlePosition = adapter.indexOfTitle(title)
            val removedItem = adapter.removeItem(titlePosition)
            showUndoSnackbar(programUrl, title) { adapter.insertItem(removedItem, titlePosition) }
        }
    }

    private fun showUndoSnackbar(programUrl: String, title: String, onUndoClicked: () -> Unit) {
        // Cleared when the user taps undo, so the item is only deleted on dismiss otherwise
        var removeItem = true
        // The title is passed through format with the max-length integer resource before it goes
        // into the message.
        val formattedTitle =
            format(title, resources.getInteger(ResInteger.snackbar_item_max_length))
        displayMessageService.show(
            textMessage = getString(StringIds.my_views_item_removed, formattedTitle),
            iconRes = DrawableIds2.snackbar_icon,
            undoOnClick = {
                removeItem = false
                onUndoClicked.invoke()
            }, onDismissed = { if (removeItem) viewModel.removeMyView(programUrl) },
        )
    }

    private fun setupRecyclerView() {
        val recyclerView: RecyclerView = binding.itemList
        recyclerView.attachDefaultListener()
    }
}
