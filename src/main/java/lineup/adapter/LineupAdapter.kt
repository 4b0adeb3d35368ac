/*
 * Shows a vertical list of content items as RecyclerView rows: getItemViewType maps each item
 * subtype to a view type, onCreateViewHolder inflates the matching ScrollableViewHolder, and
 * onBindViewHolder binds it with image sizes, user tier and navigation callbacks. New data arrives
 * only through submitLineup, which diffs against the current list and dispatches targeted updates.
 * Shared state includes userTier, a one-shot tierChanged flag for carousels, adsLoaded, and
 * adParams, which submitLineup must set before any ad row binds. Holders restore scroll state when
 * created, bind it by item key, and clear it when recycled.
 */
package lineup.adapter

import ads.AdParameters
import ads4.adSizeFor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import toggle.Toggleable
import app.content.base.CardDimension
import app.content.base.LineupCta
import app.databinding2.FrameLabelBinding
import app.databinding2.HubTabsBinding
import app.databinding2.LineupBinding2
import app.databinding2.IxmeTroBinding
import app.model.FeedbackHandler
import app.resources3.AppResourceIds
import app.resources3.DimenIds
import app.ui3.MarginLayout
import app.util.ui.DimensionUtils
import cardmapping.toLineupBuilder
import cardmapping.toSwimlaneBuilder
import device.CurrentDeviceConfig
import device.DeviceType
import listener.ActionListener
import lineup.menu.toMenuItem
import ott.android.component.shared.views.lineup.LineupNavigator
import app.content.model.ContentItem
import app.content.model.LineupLayout
import app.content.model.Tier
import ui.sizing.ImageSizer
import carousel.CarouselAdapter

open class LineupAdapter(
    private val currentDeviceConfig: CurrentDeviceConfig,
    private val lineupNavigator: LineupNavigator,
    private val ixmeTroNavigator: ActionListener? = null,
    private val carouselAdapter: CarouselAdapter? = null,
    private val scrollStateHolder: FeedbackHandler? = null
) : RecyclerView.Adapter<ScrollableViewHolder>() {

    /**
     * Given to multi-lineup holders; toggling it clears adsLoaded, and every later multi-lineup
     * bind receives false.
     */
    private val adListener: Toggleable = object : Toggleable {
        override fun toggle() {
            adsLoaded = false
        }
    }
    /**
     * Assigned only in submitLineup, so an ad row bound before the first submit would hit an
     * uninitialized lateinit.
     */
    lateinit var adParams: AdParameters
    /**
     * Starts true, and within this class only the adListener toggle changes it.
     */
    private var adsLoaded = true
    /**
     * Subclasses can read the list, but only submitLineup replaces it.
     */
    protected var items = listOf<ContentItem>()
        private set
    /**
     * Set by submitLineup and reset by the first carousel bind after it, so only that one bind
     * sees true.
     */
    private var tierChanged = false
    private var userTier = Tier.STANDARD

    /**
     * Returns null unless the device is a tablet. Each dimension is read in pixels, divided by
     * display density, and then passed to dpToPx; for example, 32px at density 2 passes 16. The
     * start margin uses tabletMarginStart, while end and bottom share tabletMargin, and there is
     * no top margin.
     */
    private fun createTabletPadding(parent: ViewGroup): MarginLayout? {
        if (currentDeviceConfig.device.deviceType != DeviceType.TABLET) return null

        val marginLeft = DimensionUtils.dpToPx(
            parent.context,
            parent.resources.getDimension(DimenIds.tabletMarginStart) / parent.resources.displayMetrics.density
        )
        val margin = DimensionUtils.dpToPx(
            parent.context,
            parent.resources.getDimension(DimenIds.tabletMargin) / parent.resources.displayMetrics.density
        )
        return MarginLayout(start = marginLeft, end = margin, bottom = margin)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScrollableViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val viewHolder: ScrollableViewHolder

        // Only carousel rows receive the tablet margins.
        if (viewType == AppResourceIds.LINEUP_ID_COMPONENT_CAROUSEL) {
            val tabletPaddingHorizontal = createTabletPadding(parent)
            val carouselBinding = HubTabsBinding.inflate(inflater, parent, false)
            viewHolder = ScrollableViewHolder.CarouselViewHolder(
                carouselBinding,
                currentDeviceConfig,
                scrollStateHolder,
                tabletPaddingHorizontal
            )
        } else if (viewType == AppResourceIds.LINEUP_ID_COMPONENT_ADVERTISEMENT) {
            val adViewBinding =
                FrameLabelBinding.inflate(inflater, parent, false)
            // The ad size is chosen from the device type alone.
            val adSize = adSizeFor(currentDeviceConfig.device.deviceType)
            viewHolder = ScrollableViewHolder.AdViewHolder(adViewBinding, adSize)
        } else if (viewType == AppResourceIds.LINEUP_ID_COMPONENT || viewType == AppResourceIds.LINEUP_ID_COMPONENT_CIRCLE) {
            val binding: LineupBinding2 =
                LineupBinding2.inflate(inflater, parent, false)
            viewHolder = ScrollableViewHolder.LineupViewHolder(binding, lineupNavigator, scrollStateHolder)
        } else if (viewType == AppResourceIds.LINEUP_ID_COMPONENT_MY) {
            val binding = IxmeTroBinding.inflate(
                inflater,
                parent, false
            )
            viewHolder = ScrollableViewHolder.MultiLineupViewHolder(binding, lineupNavigator, scrollStateHolder)
        } else {
            // This also catches the 0 that getItemViewType returns for unmapped item subtypes.
            throw IllegalArgumentException("ViewType does not exist: $viewType")
        }

        // Runs for every newly created holder before RecyclerView binds it.
        viewHolder.restoreScrollState()
        return viewHolder
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * GRID and GRIDCIRCLE layouts both map to the circle view type, and any other content layout
     * maps to the plain lineup type.
     */
    override fun getItemViewType(position: Int) =
        when (val item = items[position]) {
            is ContentItem.AdItem -> AppResourceIds.LINEUP_ID_COMPONENT_ADVERTISEMENT
            is ContentItem.ContentItemContent -> {
                when (item.layoutType) {
                    LineupLayout.GRID,
                    LineupLayout.GRIDCIRCLE -> {
                        AppResourceIds.LINEUP_ID_COMPONENT_CIRCLE
                    }
                    else -> AppResourceIds.LINEUP_ID_COMPONENT
                }
            }
            is ContentItem.PersonalizedLineup -> AppResourceIds.LINEUP_ID_COMPONENT_MY
            is ContentItem.CarouselItem -> AppResourceIds.LINEUP_ID_COMPONENT_CAROUSEL
            else -> 0
        }

    /**
     * Each branch casts the item at this position to the subtype that getItemViewType paired with
     * the holder class, so those two mappings must stay in step. Scroll state is then bound for
     * every holder type.
     */
    override fun onBindViewHolder(holder: ScrollableViewHolder, position: Int) {
        when (holder) {
            is ScrollableViewHolder.LineupViewHolder -> {
                val item = items[position] as ContentItem.ContentItemContent

                // Image dimensions depend on the device configuration, ratio and layout
                val imageSize: CardDimension = ImageSizer
                    .createImageSizeForLayout(
                        currentDeviceConfig,
                        item.ratio,
                        holder.itemView.resources,
                        item.layoutType
                    )

                // The third argument is passed as null positionally. The CTA text comes from the
                // secondary call to action, and a click goes through onContentClick.
                val lineupItem = item.toLineupBuilder(
                    imageSize = imageSize,
                    userTier = userTier,
                    null,
                    cta = LineupCta(
                        ctaText = item.callToActions?.secondary?.label,
                        clickListener = View.OnClickListener { onContentClick(item, it) }
                    )
                )
                holder.bindLineup(
                    lineupData = lineupItem
                )
            }
            is ScrollableViewHolder.MultiLineupViewHolder -> {
                val item = items[position] as ContentItem.PersonalizedLineup

                // Image dimensions depend on the device configuration and ratio
                val imageSize: CardDimension = ImageSizer
                    .createImageSizeForLayout(currentDeviceConfig, item.ratio, holder.itemView.resources)

                val ixmeTroItem = item.toSwimlaneBuilder(imageSize, userTier)
                // The menu item is built from the item's own state, with the optional navigator
                // that may be null.
                val menuItem = item.ixmeTroState.toMenuItem(
                    ixmeTroNavigator = ixmeTroNavigator
                )
                // The holder receives the current adsLoaded value along with the listener that can
                // clear it.
                holder.bindMultiLineup(ixmeTroItem, menuItem, adListener, adsLoaded)
            }
            is ScrollableViewHolder.AdViewHolder -> {
                val adItemContent = items[position] as ContentItem.AdItem
                holder.bindAd(adParams, adItemContent.adPosition)
            }
            is ScrollableViewHolder.CarouselViewHolder -> {
                val item = items[position] as ContentItem.CarouselItem
                // Passing the flag and then resetting it means one tier change forces a single
                // carousel rebind.
                holder.bindCarousel(item, carouselAdapter, tierChanged)
                tierChanged = false
            }
        }

        // The item key, not the position, identifies saved scroll state, so it follows an item
        // when the item moves.
        holder.bindScrollState(items[position].key)
    }

    private fun onContentClick(contentItem: ContentItem.ContentItemContent, view: View) {
        // If the secondary CTA or its action is null, an empty action string is sent.
        lineupNavigator.onCtaClicked(contentItem.callToActions?.secondary?.action.orEmpty())
    }

    /**
     * The order matters: the diff must compare the old list and tier with the new ones, and the
     * fields must be replaced before dispatch so that any rebind triggered by dispatch reads the
     * new items, tier and ad parameters.
     */
    fun submitLineup(items: List<ContentItem>, userTier: Tier, adParameters: AdParameters) {
        // Set before computing the diff so carousels are rebound on a tier change
        tierChanged = this.userTier != userTier
        // The diff is computed synchronously on the calling thread.
        val diffResult = DiffUtil.calculateDiff(
            LineupDiffCallback(
            this.items,
            items,
            this.userTier,
            userTier
        ))

        this.items = items
        this.userTier = userTier
        this.adParams = adParameters
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onViewRecycled(holder: ScrollableViewHolder) {
        super.onViewRecycled(holder)
        // This clears saved scroll state so a reused holder does not carry the previous row's
        // position.
        holder.clearScrollState()
    }
}
