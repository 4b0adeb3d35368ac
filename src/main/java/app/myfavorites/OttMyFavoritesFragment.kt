/*
 * Shows the user's favorites list through a view model kept in the host activity's store. The view
 * binding exists only from onCreateView to onDestroyView. onViewCreated starts collecting UI
 * events while the view is started, and onResume asks for a refresh if the data is stale and
 * reports the page load. A removal event takes the card out of whichever adapter is attached and
 * shows a message with an undo action. Undo puts the card back at its index, and the view model's
 * removal runs only if the message is dismissed without undo.
 */
package app.myfavorites

import base.BaseViewModelFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.databinding2.MyFavoritesBinding
import messages.DisplayMessageService
import app.resources2.DrawableIds2
import app.resources3.ResInteger
import app.resources3.StringIds
import app.strings.format
import app.ui.util.attachDefaultListener
import app.ui.util.collectWhileStarted
import device.DeviceUtils.currentDeviceConfig
import javax.inject.Inject
import myfavorites.MyFavoritesAction
import tv.tou.android.myfavorites.viewmodels.OttMyFavoritesViewModel
import ui.cards.OttMyFavoritesRecyclerViewAdapter

/**
 * Fragment displaying favorite shows. Extends BaseViewModelFragment
 */
class OttMyFavoritesFragment : BaseViewModelFragment() {
    private var binding: MyFavoritesBinding? = null

    @Suppress("LateinitUsage")
    @Inject
    lateinit var displayMessageService: DisplayMessageService

    /**
     * The activity's store, extras and factory scope this view model to the activity, so it
     * outlives this fragment's view and is shared with anything else in the activity that asks for
     * it.
     */
    private val viewModelDelegate: Lazy<OttMyFavoritesViewModel> = createViewModelLazy(
        viewModelClass = OttMyFavoritesViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    override val viewModel: OttMyFavoritesViewModel get() = viewModelDelegate.value

    /**
     * Throws outside the span from onCreateView to onDestroyView.
     */
    private fun requireBinding(): MyFavoritesBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = MyFavoritesBinding.inflate(layoutInflater, container, false)
        requireBinding().viewModel = viewModel
        val deviceConfig = currentDeviceConfig(requireActivity())
        requireBinding().setContentModel(deviceConfig)
        // The same device configuration goes to both the layout and the view model.
        viewModel.deviceConfig = deviceConfig
        // Bound observables in the layout follow the view's lifecycle instead of the fragment's,
        // so they stop once the view is destroyed.
        requireBinding().lifecycleOwner = viewLifecycleOwner

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must run before binding is cleared, because requireBinding throws once binding is
        // null.
        requireBinding().unbind()
        binding = null
    }

    private fun refreshFavorites() {
        viewModel.refreshIfStale()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment component fills the fields.
        (generatedComponent() as OttMyFavoritesFragmentInjector).injectOttMyFavoritesFragment(this)
    }

    override fun onResume() {
        super.onResume()
        // The refresh is attempted on every resume, and refreshIfStale decides whether it actually
        // reloads.
        refreshFavorites()
        viewModel.pageTracking.fireLoadedFavorites()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectMyFavoritesUIEvents()
        applyWindowInsets()
    }

    private fun collectMyFavoritesUIEvents() {
        // Only RemoveMyFavoriteAtIndex is handled, and every other action is ignored.
        viewModel.uiEvents.collectWhileStarted(viewLifecycleOwner) { action ->
            if (action is MyFavoritesAction.RemoveMyFavoriteAtIndex) {
                removeItem(action.index, action.programUrl, action.title)
            }
        }
    }

    private fun removeItem(index: Int, programUrl: String, title: String) {
        val recyclerView = requireBinding().favoritesList
        // If the adapter is of neither type, nothing is removed, no message appears and no removal
        // request is ever sent.
        when (val adapter = recyclerView.adapter) {
            is OttMyFavoritesRecyclerViewAdapter -> {
                val removedCard = adapter.removeItem(index)
                showUndoSnackbar(
                    programUrl = programUrl,
                    title = title,
                    onUndoClicked = {
                        adapter.insertItem(removedCard, index)
                    }
                )
            }
            is MyFavoritesLineupRecyclerViewAdapter -> {
                // The lineup adapter finds the card by its title instead of using the event index,
                // and undo reinserts the card at that found position.
                val targetIndex = adapter.indexOfTitle(title)
                val removedCard = adapter.removeItem(targetIndex)
                showUndoSnackbar(
                    programUrl = programUrl,
                    title = title,
                    onUndoClicked = {
                        adapter.insertItem(removedCard, targetIndex)
                    }
                )
            }
        }
    }

    private fun showUndoSnackbar(
        programUrl: String,
        title: String,
        onUndoClicked: () -> Unit,
    ) {
        // Assume user will not click UNDO
        var isRemovedPermanently = true

        // The title is passed through format with the maxLength resource integer before it goes
        // into the removal message.
        displayMessageService.show(
            textMessage = getString(
                StringIds.removedFromFavorites,
                format(
                    title,
                    resources.getInteger(ResInteger.maxLength)
                )
            ),
            iconRes = DrawableIds2.undoIcon,
            undoOnClick = {
                // User clicked UNDO, do not execute our delete request
                isRemovedPermanently = false
                onUndoClicked()
            },
            onDismissed = {
                // Snackbar is closing, but only send the actual delete request if they didn't click UNDO
                if (isRemovedPermanently) {
                    viewModel.removeMyFavorite(programUrl)
                }
            }
        )
    }

    private fun applyWindowInsets() {
        requireBinding().favoritesList.attachDefaultListener()
    }
}
