/*
 * Drives the live lineup RecyclerView from a list of LineupItemUIState that starts empty and is
 * replaced through submitItems. getItemViewType maps each state type to a layout id,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts the item back to the
 * state that holder expects. Free-TV and live-event lineups share one view type and holder, so
 * binding branches on the item's runtime type. Every bind then passes the item's key to
 * bindScrollState, and every recycled holder gets clearScrollState.
 */
package live3

import lineup.adapter.ScrollableViewHolder
import ads4.adSizeFor
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DropDownBinding
import app.databinding2.FrameLabelBinding
import app.databinding2.LineupBinding2
import app.databinding2.LineupCardBinding
import app.databinding2.LineupCardBinding2
import app.databinding2.SimpleTitleBinding
import device.CurrentDeviceConfig
import app.feed.LineupItemUIState
import app.feed.LineupItemUIState.AdUIState
import app.feed.LineupItemUIState.CurrentChannelCardUIState
import app.feed.LineupItemUIState.FreeTvLineupUIState
import app.feed.LineupItemUIState.LiveEventLineupUIState
import app.feed.LineupItemUIState.LiveLinearUIState
import app.feed.LineupItemUIState.NetworkLogoRegionNameUIState
import app.feed.LineupItemUIState.TitleUIState
import app.model.FeedbackHandler
import app.resources3.AppResourceIds

class LiveUiAdapter (
    private val currentDeviceConfig: CurrentDeviceConfig,
    private val scrollStateHolder: FeedbackHandler
) : RecyclerView.Adapter<ScrollableViewHolder>() {

    /**
     * Only submitItems reassigns this list.
     */
    private var items: List<LineupItemUIState> = emptyList()

    override fun onBindViewHolder(holder: ScrollableViewHolder, position: Int) {
        // Each cast relies on getItemViewType having chosen this holder for the same item, so an
        // item whose type does not match its holder throws ClassCastException.
        when (holder) {
            is LiveCardViewHolder.OttLiveTitleViewHolder -> holder.bindTitle((items[position] as TitleUIState))
            is LiveCardViewHolder.OttLiveNetWorkLogoRegionNameViewHolder -> holder.bindNetworkLogo(items[position] as NetworkLogoRegionNameUIState)
            is LiveCardViewHolder.OttLiveCurrentChannelCardViewHolder -> holder.bindChannelCard(items[position] as CurrentChannelCardUIState)
            is LiveCardViewHolder.OttLiveFreeTvLineupViewHolder -> {
                // An item that is not free-TV is cast to LiveEventLineupUIState, the only other
                // state mapped to AppResourceIds.lineup.
                if (items[position] is LineupItemUIState.FreeTvLineupUIState) {
                    holder.bindFreeTvLineup(items[position] as FreeTvLineupUIState, currentDeviceConfig)
                } else {
                    holder.bindLiveEventLineup(items[position] as LiveEventLineupUIState, currentDeviceConfig)
                }
            }
            is LiveCardViewHolder.OttLiveLinearCardViewHolder -> holder.bindLinearCard(items[position] as LiveLinearUIState)
            is ScrollableViewHolder.AdViewHolder -> (items[position] as AdUIState).run {
                holder.bindAd(params, adPosition)
            }
        }

        // This runs after the type-specific bind for every holder type, using the item at this
        // position.
        holder.bindScrollState(items[position].key)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScrollableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An unmapped view type throws, and every holder built here gets restoreScrollState before
        // it is returned.
        return when (viewType) {
            AppResourceIds.title -> LiveCardViewHolder.OttLiveTitleViewHolder(SimpleTitleBinding.inflate(inflater, parent, false))
            AppResourceIds.networkLogoRegionName -> LiveCardViewHolder.OttLiveNetWorkLogoRegionNameViewHolder(DropDownBinding.inflate(inflater, parent, false))
            AppResourceIds.currentChannelCard -> LiveCardViewHolder.OttLiveCurrentChannelCardViewHolder(LineupCardBinding.inflate(inflater, parent, false))
            AppResourceIds.lineup -> LiveCardViewHolder.OttLiveFreeTvLineupViewHolder(LineupBinding2.inflate(inflater, parent, false), scrollStateHolder)
            AppResourceIds.liveLinear -> LiveCardViewHolder.OttLiveLinearCardViewHolder(LineupCardBinding2.inflate(inflater, parent, false))
            // Ad size comes from the device type in the current config.
            AppResourceIds.ad -> ScrollableViewHolder.AdViewHolder(FrameLabelBinding.inflate(inflater, parent, false), adSizeFor(currentDeviceConfig.device.deviceType))
            else -> throw IllegalArgumentException("ViewType does not exist: $viewType")
        }.apply { restoreScrollState() }
    }

    override fun getItemCount() = items.size

    /**
     * This `when` has no else branch. A new LineupItemUIState type will not compile until it is
     * mapped here, and it also needs a case in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is TitleUIState -> AppResourceIds.title
        is NetworkLogoRegionNameUIState -> AppResourceIds.networkLogoRegionName
        is CurrentChannelCardUIState -> AppResourceIds.currentChannelCard
        is FreeTvLineupUIState -> AppResourceIds.lineup
        is LiveEventLineupUIState -> AppResourceIds.lineup
        is LiveLinearUIState -> AppResourceIds.liveLinear
        is AdUIState -> AppResourceIds.ad
    }

    override fun onViewRecycled(holder: ScrollableViewHolder) {
        super.onViewRecycled(holder)
        // The base recycle runs first, then the holder's scroll state is cleared.
        holder.clearScrollState()
    }

    fun submitItems(items: List<LineupItemUIState>) {
        // The diff is computed on the calling thread, between the list still held and the new one.
        val diffResult = DiffUtil
            .calculateDiff(LiveDiffCallback(this.items, items))

        // items must be replaced before dispatching, because the notify calls that
        // dispatchUpdatesTo makes lead to binds that read items at the new positions.
        this.items = items
        diffResult.dispatchUpdatesTo(this)
    }
}
