/*
 * Feeds a category screen's list. Up to three fixed rows come first: a header, a carousel and a
 * category filter row. The lineup cards follow, and the base LineupAdapter binds them at positions
 * shifted back by the fixed-row count. Header, carousel and lineup data arrive through setters
 * that also send the matching RecyclerView notifications. getItemViewType picks each row's kind
 * from the current state, onCreateViewHolder builds the holder and onBindViewHolder fills it by
 * holder class. Nothing shows until setLineupData supplies a lineup with a non-null item list, and
 * ad rows need the adParameters set by that same call.
 */
package app.filters

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdParameters
import app.content.base.Lineup.LineupData
import app.content.model.ContentItem
import com.bumptech.glide.Glide
import app.message.MessageAdapter
import app.model.FeedbackHandler
import app.databinding2.CategoryBinding3
import app.databinding2.FrameLabelBinding
import app.databinding2.HubTabsBinding
import app.databinding2.ImageTextBinding6
import app.databinding2.OttCategoryBinding
import app.databinding2.OttCategoryBinding2
import app.ott.category.OttCategoryTitleSponsorUiState
import app.resources3.AppResourceIds
import app.resources3.ResDimen
import app.ui3.MarginLayout
import device.CurrentDeviceConfig
import device.DeviceType
import device.ImageUrlResizer
import image.effects.into
import image.effects.load
import lineup.adapter.RetryViewHolder
import lineup.adapter.ScrollableViewHolder
import ads4.adSizeFor
import ott.android.component.shared.views.lineup.LineupAdapter
import ott.android.component.shared.views.lineup.LineupNavigator
import ott.android.component.shared.views.lineup.LineupViewHolder
import tv.tou.android.category.viewmodels.OttCategoryViewModel
import ui.decoration.SpacingItemDecoration
import theme.DimenIds
import theme.DrawableIds
import carousel.CarouselAdapter
import state.ActionState

/**
 * isFirstLevelNavigation only picks the navigation header's top margin, and scrollStateHolder is
 * shared by the carousel and filter holders.
 */
internal class CategoryLineupAdapter(
    private val categoryViewModel: OttCategoryViewModel,
    private val currentDeviceConfig: CurrentDeviceConfig,
    private val carouselAdapter: CarouselAdapter?,
    private var navigator: LineupNavigator?,
    private val scrollStateHolder: FeedbackHandler,
    private val isFirstLevelNavigation: Boolean
) : LineupAdapter() {
    /**
     * Null means no carousel row; change it only through setCarousel so the notifications stay in
     * step.
     */
    private var carousel: ContentItem.CarouselItem? = null
    /**
     * Stays null, and the list empty, until setLineupData receives a non-null value; a later null
     * call leaves the previous lineup in place.
     */
    private var lineupData: LineupData? = null
    /**
     * Read when an ad row binds; reading this lateinit before setLineupData has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adParameters: AdParameters
    /**
     * Starts as the empty state, which hasHeader treats as no header.
     */
    private var header: OttCategoryTitleSponsorUiState = OttCategoryTitleSponsorUiState.getEmpty()

    /**
     * The full header with a logo is used only at row 0 with no carousel and a non-empty image;
     * any other row 0 with a header falls through to the navigation header.
     */
    private fun isHeaderPosition(position: Int): Boolean {
        return !hasCarousel() && hasHeader() && !header.image.isNullOrEmpty() && position == 0
    }

    private fun isCategoryFilterPosition(position: Int): Boolean {
        // The filter row follows the header and the carousel, whichever are present, so it sits at
        // 2 with both, at 1 with one of them and at 0 with neither.
        return hasCategories() && position == getCarouselInsertPosition() + hasCarousel().toInt()
    }

    private fun isCarouselPosition(position: Int): Boolean {
        return hasCarousel() && position == getCarouselInsertPosition()
    }

    private fun isGridHeaderPosition(position: Int): Boolean {
        // Checked after the full-header and carousel tests, so it catches every row 0 with a
        // header that isHeaderPosition turned down.
        return hasHeader() && position == 0
    }

    /**
     * Gives 1 with a header and 0 without, whatever the carousel state, so setCarousel gets the
     * same row before and after changing the carousel.
     */
    private fun getCarouselInsertPosition(): Int {
        return 0 + hasHeader().toInt()
    }

    /**
     * Non-tablet devices get no margins; tablets get carousel_padding as the first value and
     * carousel_spacing for end and bottom.
     */
    private fun createCarouselPadding(parent: ViewGroup): MarginLayout? {
        if (currentDeviceConfig.device.deviceType != DeviceType.TABLET) {
            return null
        }

        val carouselPadding = parent.resources.getDimensionPixelOffset(DimenIds.carousel_padding)
        val carouselSpacing = parent.resources.getDimensionPixelOffset(DimenIds.carousel_spacing)

        return MarginLayout(carouselPadding, end = carouselSpacing, bottom = carouselSpacing)
    }

    /**
     * Counts the fixed rows before the lineup; a lineup index is position minus this value, e.g.
     * header, carousel and filters give 3, so row 5 is lineup item 2.
     */
    fun getExtraItemCount() =
        hasHeader().toInt() +
            hasCarousel().toInt() +
            hasCategories().toInt()

    /**
     * A null category list and an empty one both mean no filter row.
     */
    private fun hasCategories() =
        categoryViewModel.categories.value.isNullOrEmpty().not()

    /**
     * Relies on equality with the state getEmpty returns, so any header equal to it counts as
     * absent.
     */
    private fun hasHeader() = header != OttCategoryTitleSponsorUiState.getEmpty()

    private fun hasCarousel() = carousel != null

    private fun Boolean.toInt() = if (this) 1 else 0

    fun setCarousel(carousel: ContentItem.CarouselItem?) {
        // Read before the field changes because hasCarousel looks at the field itself.
        val hadCarousel = hasCarousel()
        this.carousel = carousel
        // The carousel goes right after the header, so its row is at 1 with a header and at 0
        // without; it is inserted, removed or changed as it comes, goes or is replaced.
        when {
            hadCarousel && carousel == null -> notifyItemRemoved(getCarouselInsertPosition())
            hadCarousel -> notifyItemChanged(getCarouselInsertPosition())
            carousel != null -> notifyItemInserted(getCarouselInsertPosition())
        }
    }

    fun setLineupData(
        lineupData: LineupData?,
        adParameters: AdParameters,
        context: Context
    ) {
        lineupData?.let {
            this.lineupData = it

            updateData(
                it.layoutType,
                it.title,
                it.items,
                it.seeMore,
                it.defaultTier
            )
            // Refreshes the first lineup row, which sits right after the fixed rows.
            notifyItemChanged(getExtraItemCount())
        }
        // Assigned on every call, even when lineupData is null.
        this.adParameters = adParameters
    }

    fun setHeader(header: OttCategoryTitleSponsorUiState) {
        // Measured through itemCount: with 4 cards and a filter row the count goes from 5 to 6
        // when a header arrives, so row 0 is inserted; with no lineup loaded both counts are 0 and
        // only a change at 0 is sent.
        val countBefore = itemCount
        this.header = header
        // A header that comes or goes adds or takes away the first row once the lineup shows.
        when (itemCount - countBefore) {
            1 -> notifyItemInserted(0)
            -1 -> notifyItemRemoved(0)
            else -> notifyItemChanged(0)
        }
    }

    /**
     * Returns 0 until a lineup with a non-null item list exists. With a header, filters and retry
     * showing, the count is 2 + 1 = 3 whatever the list holds; otherwise it is the fixed rows plus
     * the items, e.g. 2 + 4 = 6.
     */
    override fun getItemCount(): Int {
        lineupData?.items?.let {
            var itemCount =
                getExtraItemCount()
            val shouldShowRetry =
                categoryViewModel.isRetryEnabled() &&
                    categoryViewModel.lineupState.value is ActionState.Failure

            // A single retry row replaces the lineup items
            if (shouldShowRetry) {
                return itemCount + 1
            }
            if (it.isNotEmpty()) {
                itemCount += it.size
            }
            return itemCount
        }

        return 0
    }

    /**
     * The tests run in order, so the fixed rows win over the retry row. For example, a header
     * without an image, a carousel and filters give 0 navigation header, 1 carousel, 2 filters,
     * and lineup or retry rows from 3 on.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isHeaderPosition(position) -> AppResourceIds.category_header
            isCarouselPosition(position) -> AppResourceIds.category_carousel
            isGridHeaderPosition(position) -> AppResourceIds.navigation_header
            isCategoryFilterPosition(position) -> AppResourceIds.category_filters
            // In this state every position past the fixed rows gets the retry type, matching the
            // single extra row getItemCount adds.
            categoryViewModel.isRetryEnabled() &&
                categoryViewModel.lineupState.value is ActionState.Failure -> AppResourceIds.lineup_retry
            else -> {
                // Offsets the row back into the lineup list; highlighted cards show as ads and the
                // rest keep the base adapter's type.
                val card = lineupData?.items?.get(position - getExtraItemCount())

                if (card?.highlighted == true) {
                    AppResourceIds.lineup_ad
                } else {
                    super.getItemViewType(position)
                }
            }
        }
    }

    /**
     * Backs the base class's navigator property with the constructor's navigator field.
     */
    override var lineupNavigator: LineupNavigator?
        get() = navigator
        set(value) {
            navigator = value
        }

    /**
     * Dispatch goes by holder class, not by view type, and both header holders receive the current
     * header state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is ScrollableViewHolder.AdViewHolder -> holder.bindAd(
                adParameters,
                lineupData?.items?.get(position - getExtraItemCount())?.position ?: 1
            )
            holder is NavigationHeaderViewHolder -> holder.bind(header)
            holder is HeaderViewHolder -> holder.bind(header)
            // The carousel's scroll state is keyed by the carousel's key, while the filter row
            // uses a fixed key, so each nested list keeps its own offset.
            holder is ScrollableViewHolder.CarouselViewHolder -> carousel?.let {
                holder.bindCarousel(it, carouselAdapter)

                (holder as? ScrollableViewHolder)?.bindScrollState(it.key)
            }
            holder is CategoryFilterViewHolder -> {
                holder.bindCategories()

                (holder as? ScrollableViewHolder)?.bindScrollState("categoryFilters")
            }
            // Lineup rows are handed to the base adapter with the fixed rows subtracted, so it
            // indexes its own items from 0.
            holder is LineupViewHolder -> super.onBindViewHolder(
                holder,
                position - getExtraItemCount()
            )
            holder is RetryViewHolder -> holder.bindRetryClick()
        }
    }

    /**
     * Each special view type gets its own holder, and every other type is built by the base
     * adapter. Scrollable holders restore their scroll state right after creation, bind it with a
     * key on bind and clear it in onViewRecycled.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            AppResourceIds.category_carousel -> ScrollableViewHolder.CarouselViewHolder(
                HubTabsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                currentDeviceConfig,
                scrollStateHolder,
                createCarouselPadding(parent)
            )
            AppResourceIds.navigation_header -> NavigationHeaderViewHolder(
                OttCategoryBinding2.inflate(LayoutInflater.from(parent.context), parent, false),
                categoryViewModel,
                isFirstLevelNavigation
            )
            AppResourceIds.category_header -> HeaderViewHolder(
                OttCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                categoryViewModel
            )
            AppResourceIds.category_filters -> CategoryFilterViewHolder(
                CategoryBinding3.inflate(LayoutInflater.from(parent.context), parent, false),
                scrollStateHolder
            )
            // The ad size follows the device type.
            AppResourceIds.lineup_ad -> ScrollableViewHolder.AdViewHolder(
                FrameLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                adSizeFor(currentDeviceConfig.device.deviceType)
            )
            // Clicking the retry row calls the view model's retry.
            AppResourceIds.lineup_retry -> RetryViewHolder(
                ImageTextBinding6.inflate(LayoutInflater.from(parent.context), parent, false),
                { categoryViewModel.retry() }
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
        (viewHolder as? ScrollableViewHolder)?.restoreScrollState()

        return viewHolder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        (holder as? ScrollableViewHolder)?.clearScrollState()
    }

    /**
     * Builds the full header: text and view model through data binding, a message list and a logo.
     * It reads currentDeviceConfig from the outer adapter, while its own categoryViewModel shadows
     * the outer one.
     */
    inner class HeaderViewHolder(
        private val binding: OttCategoryBinding,
        private val categoryViewModel: OttCategoryViewModel
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OttCategoryTitleSponsorUiState) {
            binding.setContent(item)
            binding.setViewModel(categoryViewModel)

            // Null messages bind as an empty list, and a new MessageAdapter is set on every bind.
            val adapter = MessageAdapter(item.messages ?: listOf())

            binding.recyclerView.adapter = adapter
            // Holders are rebound many times, so the spacing decoration is added only while none
            // exists, which keeps spacing from stacking.
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(
                    ui.decoration.SpacingItemDecoration(
                        ResDimen.message_spacing
                    )
                )
            }

            // The logo URL is sized from the screen width with factor 0.8f before loading.
            val logoUrl = ImageUrlResizer.instance.applySize(
                item.image,
                currentDeviceConfig.device.screenMetrics.width,
                0.8f
            )

            // Glide ties the request to the logo view, showing the placeholder until the image
            // arrives and then cross-fading.
            Glide.with(binding.logo)
                .load(logoUrl)
                .placeholder(DrawableIds.logo_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.logo)

            // Applies pending data-binding values now rather than on the next frame, so the row
            // has its content when it is measured.
            binding.executePendingBindings()
        }
    }

    /**
     * Binds the filter row to the view model and exposes its nested list as recyclerView for the
     * scroll-state handling in ScrollableViewHolder.
     */
    inner class CategoryFilterViewHolder(
        private val binding: CategoryBinding3,
        scrollStateHolder: FeedbackHandler
    ) : ScrollableViewHolder(binding, scrollStateHolder) {

        fun bindCategories() {
            binding.setCategoryViewModel(categoryViewModel)
            binding.executePendingBindings()
        }

        override val recyclerView get() = binding.recyclerView
    }

    inner class NavigationHeaderViewHolder(
        private val binding: OttCategoryBinding2,
        private val categoryViewModel: OttCategoryViewModel,
        private val firstLevelNavigation: Boolean
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OttCategoryTitleSponsorUiState) {
            binding.setCategory(item)
            binding.setViewModel(categoryViewModel)

            // The first-level flag picks which top margin dimension the container gets.
            val topMargin = if (firstLevelNavigation) {
                itemView.context.resources.getDimension(DimenIds.first_level_header_margin_top)
            } else {
                itemView.context.resources.getDimension(DimenIds.header_margin_top)
            }

            val container = binding.container
            // The cast needs the container to be laid out directly by a GridLayoutManager; any
            // other params type throws ClassCastException.
            val params = container.layoutParams as GridLayoutManager.LayoutParams
            params.topMargin = topMargin.toInt()
            // Assigning the params back makes the view pick up the new margin and request a
            // layout.
            container.layoutParams = params

            binding.executePendingBindings()
        }
    }

    companion object
}
