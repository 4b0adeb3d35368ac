/*
 * Shows a category's content as Leanback rows on TV, fed by the category view model that belongs
 * to the parent fragment. The row adapter is created once in onCreate and attached in onCreateView
 * before the base view is built. Once the view exists, padding is applied and content collection
 * starts, and each non-null emission rebuilds the rows through buildLineupRows. Clicks on grid
 * items and on lineup cards both end in viewModel.onCardClicked. Back presses first return a
 * scrolled row to its first item, then jump the grid to its top row.
 */
package tv.tou.android.category

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import app.category.injection.HiltCategoryLineupFragmentTv
import app.content.base.Card
import app.result.PlaybackValidation
import app.resources3.R
import app.ui.util.collectLatestWhileStarted
import cards.shouldHandleLineupCard
import app.content.model.ContentItem
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceUtils
import javax.inject.Inject
import lineup.rows.buildLineupRows
import navbar.ensureBottomNavFocus
import app.ui3.isAtTop
import navigation.UriNavigationUseCase
import tv.tou.android.category.viewmodels.OttCategoryViewModel
import ui.extensions.hasAncestorWithId
import ui.lineup.ExpandablePresenter

@AndroidEntryPoint
class CategoryLineupFragmentTv :
    HiltCategoryLineupFragmentTv() {
    override fun showErrorState(errorState: PlaybackValidation) {
    }

    @Inject
    lateinit var uriNavigationUseCase: UriNavigationUseCase


    /**
     * Scoped to the parent fragment, so this fragment reads the same category content as its
     * parent; requireParentFragment throws if this fragment is not nested in another.
     */
    override val viewModel: OttCategoryViewModel by viewModels(ownerProducer = { requireParentFragment() })

    companion object {
        const val LINEUP_SPAN = 8
    }

    /**
     * Bound to the main looper so the delayed back-press scroll runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var rowsAdapter: ArrayObjectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val presenter = ExpandablePresenter(rowPresenterConfig())
        // Kept in a field on the fragment, so a recreated view gets the same adapter and its rows
        // back.
        rowsAdapter = ArrayObjectAdapter(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Assigned before super.onCreateView, so the adapter is already in place when the base
        // class builds its view.
        adapter = rowsAdapter

        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onResume() {
        super.onResume()
        // The predicate is true only while a view has focus outside the drawer; with no focused
        // view it compares null to false and yields false.
        ensureBottomNavFocus(predicate = {
            activity?.currentFocus?.hasAncestorWithId(R.id.drawer_content_frame) == false
        })
    }


    /**
     * Aligns the rows to the top offset and applies the bottom padding to the grid.
     */
    private fun applyVerticalPadding() {
        val top = resources.getDimensionPixelSize(R.dimen.category_lineup_alignment_top)
        val bottom = resources.getDimensionPixelSize(R.dimen.category_lineup_padding_bottom)

        setAlignment(top)

        // The grid can be null before the view exists, and then the padding is skipped; only the
        // bottom padding is replaced, the other sides are kept.
        verticalGridView?.run {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                bottom,
            )
        }
    }



    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        applyVerticalPadding()
        observeViewModel()
        setOnItemViewClickedListener(OnItemViewClickedListener { itemViewHolder, item, rowViewHolder, row ->
            onItemClicked(itemViewHolder, item, rowViewHolder, row)
        })
    }

    private fun scrollToPosition(position: Int) {
        // Jumps without animation to the row at position and selects item 0 inside it.
        setSelectedPosition(position, false, ListRowPresenter.SelectItemViewHolderTask(0))
    }

    /**
     * Returning true consumes the back press. Example: row 3 with item 5 selected posts a jump to
     * row 3, item 0, and returns true; row 3 on item 0 jumps to row 0 at once and returns false,
     * so back still goes on.
     */
    override fun onBackPressed(): Boolean {
        val verticalGridPosition = verticalGridView.selectedPosition
        val row = getRowViewHolder(verticalGridPosition)
        return if (row is ListRowPresenter.ViewHolder && row.selectedPosition > 0) {
            // Return the row to its first item, delayed so the focus can settle first
            handler.postDelayed({ scrollToPosition(verticalGridPosition) }, 100)
            true
        } else if (verticalGridView.selectedPosition != -1 && !isAtTop()) {
            scrollToPosition(0)
            false
        } else {
            false
        }
    }

    private fun observeViewModel() {
        viewModel.categoryContent
            .collectLatestWhileStarted(viewLifecycleOwner) { content ->
                if (content == null) {
                    // Null emissions are ignored, so the rows already shown stay on screen.
                    return@collectLatestWhileStarted
                }
                val carouselHeader = (content.header as? ContentItem.CarouselItem)
                val backgroundImage = content.backgroundImage
                val carousels = content.content
                // The key of the first item in the first carousel becomes firstLineupItemKey, and
                // an empty key is used when there is none.
                val list = carousels?.firstOrNull()?.items?.results
                val contentItem = list?.firstOrNull()

                if (carousels != null) {
                    // True when the header carousel has no items and there is no background image,
                    // and in that case the first items are asked to be removed.
                    val noImagesAvailable =
                        carouselHeader?.items.isNullOrEmpty() && backgroundImage == null
                    rowsAdapter.buildLineupRows(
                        carousels,
                        context = requireContext(),
                        uriNavigationUseCase = uriNavigationUseCase,
                        currentDeviceConfig = DeviceUtils.currentDeviceConfig(requireActivity()),
                        userTier = viewModel.userTier,
                        shouldRemoveFirstItems = noImagesAvailable,
                        firstLineupItemKey = contentItem?.key ?: "",
                    ) {
                            lineupCard ->

                                if (shouldHandleLineupCard(lineupCard)) {
                                    // Lineup cards reach the view model only when
                                    // shouldHandleLineupCard accepts them.
                                    viewModel.onCardClicked(lineupCard)
                                }

                    }
                }

            }
    }

    private fun onItemClicked(
        item: Presenter.ViewHolder?,
        data: Any?,
        vh: RowPresenter.ViewHolder?,
        row: Row?,
    ) {
        // Only Card data is forwarded; clicks on any other item type do nothing.
        if (data is Card) {
            viewModel.onCardClicked(data)
        }
    }
}
