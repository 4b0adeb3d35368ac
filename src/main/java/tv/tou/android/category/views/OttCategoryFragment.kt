/*
 * Drives one RecyclerView from OttCategoryViewModel. onViewCreated installs a
 * CategoryLineupAdapter. Each non-null categoryContent value then pushes the title and sponsor
 * header, the optional carousel and the lineup cards into it. Swipe-to-refresh goes to the view
 * model's retry, and back goes to the activity's dispatcher. The binding exists only between
 * onCreateView and onDestroyView, and getRecyclerView returns null outside that span.
 */
package tv.tou.android.category.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.category.args.OttCategoryFragmentArgs
import app.content.model.ContentItem
import app.databinding2.OttCategoryBinding3
import app.filters.CategoryLineupAdapter
import app.ott.category.OttCategoryTitleSponsorUiState
import app.ui.util.attachDefaultListener
import app.ui.util.collectLatestWhileStarted
import base.BaseOttFragment
import cardmapping.toLineupRowCard
import carousel.CarouselAdapter
import device.DeviceUtils
import state.ActionState
import tv.tou.android.category.viewmodels.OttCategoryViewModel
import ui.ContentCollection
import ui.sizing.ImageSizer

/**
 * The phone category (or collection) page: its header, its filters and the grid of its first
 * lineup, in one list (CategoryLineupAdapter); picking a filter loads the category again.
 */
class OttCategoryFragment : BaseOttFragment() {

    override val viewModel: OttCategoryViewModel by viewModels()
    private val args: OttCategoryFragmentArgs by navArgs()
    private var binding: OttCategoryBinding3? = null

    override fun getRecyclerView(): RecyclerView? = binding?.recyclerView

    private fun requireBinding() = binding!!

    /**
     * This is valid only after onViewCreated has set the adapter; before that the cast fails.
     */
    private val lineupAdapter get() = requireBinding().recyclerView.adapter as CategoryLineupAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = OttCategoryBinding3.inflate(inflater, container, false).apply {
            viewModel = this@OttCategoryFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            setClickListener { onBackPressed() }
        }
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val deviceConfig = DeviceUtils.currentDeviceConfig(requireActivity())
        requireBinding().recyclerView.apply {
            // A new adapter is built for each view. Its carousel adapter is tied to
            // childFragmentManager and to this fragment's lifecycle.
            adapter = CategoryLineupAdapter(
                viewModel,
                deviceConfig,
                CarouselAdapter(childFragmentManager, lifecycle, null),
                lineupNavigator(),
                feedbackHandler(),
                !args.showAppBar,
            )
            attachDefaultListener()
        }
        requireBinding().swipeRefreshLayout.setOnRefreshListener { refresh() }
        // categoryContent is null for any state other than Success. So during a refresh (Loading)
        // or after a Failure the block returns early, and the previous page stays on screen.
        viewModel.categoryContent.collectLatestWhileStarted(viewLifecycleOwner) { collection ->
            collection ?: return@collectLatestWhileStarted
            lineupAdapter.setHeader(collection.toTitleSponsor())
            lineupAdapter.setCarousel(collection.header as? ContentItem.CarouselItem)
            // adParameters is lateinit. It is safe to read here because fetch assigns it before it
            // sets the Success state that makes categoryContent non-null.
            lineupAdapter.setLineupData(
                collection.contents?.toLineupRowCard(ImageSizer.createGridImageSize(deviceConfig), viewModel.userTier),
                viewModel.adParameters,
                requireContext(),
            )
            // The rows before the grid (header, carousel, filters) come and go with the answer.
            lineupAdapter.notifyDataSetChanged()
        }
        // Only on the first view: a view made again shows what the view model holds.
        if (viewModel.categoryState.value == ActionState.Empty) viewModel.load(args.categoryKey, args.type, deviceConfig, null)
    }

    override fun refresh() {
        super.refresh()
        // This fetches again with the current key and filter. It does nothing if load never ran,
        // because the key is still null.
        viewModel.retry()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The refresh listener is removed before the binding is released, so a late swipe cannot
        // call retry on a destroyed view.
        requireBinding().swipeRefreshLayout.setOnRefreshListener(null)
        requireBinding().unbind()
        binding = null
    }

    /**
     * The collection's images and texts are mapped into the header's state; messages is always
     * null here.
     */
    private fun ContentCollection.toTitleSponsor() = OttCategoryTitleSponsorUiState(
        logo = logoImage?.url,
        logoImageSize = logoImage?.imageSize,
        title = title,
        sponsors = sponsors,
        messages = null,
        description = description,
        image = backgroundImage?.url,
    )
}
