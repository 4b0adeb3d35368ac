/*
 * Shows a list of LiveEventUIState items in a RecyclerView as a header, a current live event card
 * or a recommendations row, each backed by a ScrollableViewHolder. submitItems diffs the old list
 * against the new one with LiveEventDiffCallback, stores the new list and tier, and then
 * dispatches the updates. Full binds go through a type switch on the holder, while partial updates
 * arrive as LiveEventPayload values through the payload overload. Each bind ties the holder's
 * scroll state to the item's key; the state is restored when a holder is created and cleared when
 * it is recycled.
 */
package live3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources3.AppResourceIds
import cardmapping.toLineupRowCard
import app.content.model.Tier
import app.databinding2.ContainerBinding
import app.databinding2.LineupBinding2
import app.databinding2.PlanDetailBinding
import device.CurrentDeviceConfig
import app.feed.LiveEventUIState
import app.hubpage.lineup.HubHeaderViewHolder
import lineup.adapter.ScrollableViewHolder
import lineup.adapter.ScrollableViewHolder.LineupViewHolder
import live3.LiveEventViewHolder.OttLiveEventCurrentCardViewHolder
import app.model.FeedbackHandler
import ott.android.component.shared.views.lineup.LineupNavigator
import ui.sizing.ImageSizer
import app.sponsor.UrlCallback

class LiveEventAdapter(private val lineupNavigator: LineupNavigator, private val scrollStateHolder: FeedbackHandler, private val currentDeviceConfig: CurrentDeviceConfig) : RecyclerView.Adapter<ScrollableViewHolder>() {

    private var items = listOf<LiveEventUIState>()
    /**
     * Set only by submitItems, together with items, so a recommendations bind, which reads it,
     * happens only after a submit.
     */
    private lateinit var userTier: Tier

    override fun getItemCount() = items.size

    /**
     * These three ids must match the cases in onCreateViewHolder, which throws for any other id.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is LiveEventUIState.HeaderUIState -> AppResourceIds.HEADER_VIEW_TYPE
        is LiveEventUIState.CurrentLiveEventUIState -> AppResourceIds.CURRENT_LIVE_EVENT_VIEW_TYPE
        is LiveEventUIState.RecommendationsUIState -> AppResourceIds.RECOMMENDATIONS_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: ScrollableViewHolder, position: Int) {
        when (holder) {
            is HubHeaderViewHolder -> (items[position] as LiveEventUIState.HeaderUIState).run { holder.bind(header) }
            is OttLiveEventCurrentCardViewHolder -> (items[position] as LiveEventUIState.CurrentLiveEventUIState).run { holder.bindCurrentLiveEvent(this) }
            is LineupViewHolder -> (items[position] as LiveEventUIState.RecommendationsUIState).run {
                // When recommendations is null, nothing is bound to the lineup and only the
                // item-key scroll state below applies.
                recommendations?.run {
                    holder.bindLineup(
                        toLineupRowCard(
                            ImageSizer.createImageSizeForLayout(currentDeviceConfig, ratio, holder.itemView.resources),
                            userTier
                        ).withTitle(title)
                    )
                    holder.bindScrollState(RECOMMENDATIONS_CACHE_KEY)
                }
            }
        }
        // Runs for every holder type after its case-specific bind, keyed by the current item's
        // key.
        holder.bindScrollState(items[position].key)
    }

    override fun onBindViewHolder(holder: ScrollableViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payloads, super performs a full bind through the two-argument
            // onBindViewHolder above.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read; any later entries in the list are ignored.
            val payload = payloads[0]
            // A payload of any other type, or a holder of any other type, skips the partial bind
            // but still refreshes the scroll state.
            if (payload is LiveEventPayload && holder is OttLiveEventCurrentCardViewHolder) {
                holder.bindPayload(payload)
            }

            holder.bindScrollState(items[position].key)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScrollableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: ScrollableViewHolder
        when (viewType) {
            AppResourceIds.HEADER_VIEW_TYPE -> {
                val binding = ContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = HubHeaderViewHolder(binding, object : UrlCallback {
                    override fun openUrl(url: String) {
                        url?.run {
                            lineupNavigator.navigateToUrl(this)
                        }
                    }
                })
            }
            AppResourceIds.CURRENT_LIVE_EVENT_VIEW_TYPE -> {
                val binding = PlanDetailBinding.inflate(inflater, parent, false)
                // Computed from items at creation time, so a reused holder keeps this value even
                // after later submits change the first item.
                val isFirstItemHeader = items.firstOrNull() is LiveEventUIState.HeaderUIState
                viewHolder = OttLiveEventCurrentCardViewHolder(binding, isFirstItemHeader)
            }
            AppResourceIds.RECOMMENDATIONS_VIEW_TYPE -> {
                val binding = LineupBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = LineupViewHolder(binding, lineupNavigator, scrollStateHolder)
            }
            else -> throw IllegalArgumentException("ViewType does not exist: $viewType")
        }

        // Runs for every new holder before its first bind.
        viewHolder.restoreScrollState()
        return viewHolder
    }

    override fun onViewRecycled(holder: ScrollableViewHolder) {
        super.onViewRecycled(holder)
        // Clears the scroll state when a holder leaves the screen, so a reused holder does not
        // carry state over to its next item.
        holder.clearScrollState()
    }

    fun submitItems(items: List<LiveEventUIState>, userTier: Tier) {
        // The diff is computed before this.items is replaced, so the callback compares the old
        // list with the new one.
        val diff = DiffUtil.calculateDiff(LiveEventDiffCallback(this.items, items))
        this.items = items
        this.userTier = userTier
        // Dispatched after both fields are set, so any binds it triggers read the new items and
        // tier.
        diff.dispatchUpdatesTo(this)
    }

    companion object {
        private const val RECOMMENDATIONS_CACHE_KEY = "recommendations"
    }
}
