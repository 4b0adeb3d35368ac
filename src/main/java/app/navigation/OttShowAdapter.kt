/*
 * Builds a show page as one RecyclerView list of ShowUiState sections: header, content tabs,
 * seasons, tab lineup items and recommendations. submitItems diffs the old and new lists with
 * ShowItemDiffCallback and dispatches the changes. getItemViewType maps each state subtype to a
 * resource id. onCreateViewHolder picks the holder for that id, and onBindViewHolder binds by
 * holder type, casting the item at that position to the matching state. Nested lists share
 * scrollStateHolder: each new holder restores its scroll state, and scrollable holders clear it
 * when recycled.
 */
package app.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickAction
import app.content.model.Tier
import app.databinding2.LineupBinding2
import app.databinding2.ShowBinding
import app.databinding2.ShowBinding2
import app.databinding2.ShowListBinding2
import app.databinding2.ShowRadioGroupBinding
import device.CurrentDeviceConfig
import app.model.FeedbackHandler
import app.navigation.ShowViewHolders.ShowContentTabViewHolder
import app.navigation.ShowViewHolders.ShowHeaderViewHolder
import app.navigation.ShowViewHolders.ShowLineupViewHolder
import app.navigation.ShowViewHolders.ShowSeasonsViewHolder
import app.resources3.AppResourceIds
import app.resources3.StringIds
import app.sponsor.UrlCallback
import cardmapping.toLineupRowCard
import lineup.adapter.ScrollableViewHolder
import ott.show.state.ShowUiState
import ott.android.component.shared.views.lineup.LineupNavigator
import tv.tou.android.show.viewmodels.OttShowViewModel
import ui.sizing.ImageSizer

/**
 * Adapter class for displaying series/movies details
 *
 * @param showViewModel             reference to the view model
 * @param onExternalLinkClicked     click listener for external links (used by [ShowLineupViewHolder])
 * @param onCloseClickListener      click listener for close button
 * @param currentDeviceConfig       configuration of the device the app is running on
 * @param lineupNavigator           lineup navigator for recommendations
 * @param userTier                  tier of the user
 * @param scrollStateHolder         keeps the scroll states of the nested lists
 */
class OttShowAdapter(
    private val showViewModel: OttShowViewModel,
    private val onExternalLinkClicked: UrlCallback,
    private val onCloseClickListener: View.OnClickListener,
    private val currentDeviceConfig: CurrentDeviceConfig,
    private val lineupNavigator: LineupNavigator,
    private val userTier: Tier,
    private val scrollStateHolder: FeedbackHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The current list, replaced only through submitItems.
     */
    private var items: List<ShowUiState> = emptyList()
    /**
     * Builds a click action for a url; for a null url the action does nothing, otherwise it asks
     * the view model to navigate.
     */
    private val linkClickFactory: (String?) -> ClickAction = { url ->
        ClickAction { url?.let { showViewModel.navigateToUrl(it) } }
    }

    fun submitItems(items: List<ShowUiState>) {
        // The diff reads both lists, so it is computed before the field is replaced; calculateDiff
        // runs synchronously on the calling thread.
        val result = DiffUtil.calculateDiff(ShowItemDiffCallback(this.items, items))
        // Updated before dispatching, so the counts and binds triggered by the notifications see
        // the new list.
        this.items = items
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so a new ShowUiState subtype also needs a view type here.
        return when (items[position]) {
            is ShowUiState.HeaderState -> AppResourceIds.showHeaderItem
            is ShowUiState.ContentsState -> AppResourceIds.showContentsItem
            is ShowUiState.SeasonsState -> AppResourceIds.showSeasonsItem
            is ShowUiState.OttShowTabLineupItemUiState -> AppResourceIds.showTabLineupItem
            is ShowUiState.OttShowRecommendationsUiState -> AppResourceIds.showRecommendationsItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShowHeaderViewHolder -> {
                // The cast relies on getItemViewType having chosen a header holder only for
                // HeaderState items.
                val showHeaderBinding = items[position] as ShowUiState.HeaderState
                holder.bind(showHeaderBinding, currentDeviceConfig, linkClickFactory, onCloseClickListener)
            }

            is ShowContentTabViewHolder -> holder.attachViewModel()
            is ShowSeasonsViewHolder -> {
                holder.bindViewModel()
                // Scroll state for this row is bound under the fixed key "seasons".
                holder.bindScrollState("seasons")
            }

            is ShowLineupViewHolder -> {
                // Short-circuiting avoids reading past the end at the last position; for [Header,
                // Tab, Tab, Recommendations], position 1 gives false and position 2 gives true.
                val isLast = position == items.size - 1 || items[position + 1] !is ShowUiState.OttShowTabLineupItemUiState
                val tabBinding = items[position] as ShowUiState.OttShowTabLineupItemUiState
                holder.bind(tabBinding, isLast, userTier, linkClickFactory)
            }

            is ScrollableViewHolder.LineupViewHolder -> {
                val lineupUiState = items[position] as ShowUiState.OttShowRecommendationsUiState
                // When recommendations is null, this holder receives no lineup or scroll-state
                // binding for the position.
                lineupUiState.recommendations?.let { lineup ->
                    val lineupCardSize = ImageSizer.createImageSizeForLayout(
                        currentDeviceConfig = currentDeviceConfig,
                        imageRatio = (lineup.ratio),
                        resources = holder.itemView.resources
                    )

                    val cardData = lineup.toLineupRowCard(
                        imageSize = lineupCardSize,
                        userTier = userTier
                    )

                    // The lineup row's title is replaced with the localized recommendations
                    // string.
                    holder.bindLineup(
                        cardData.withTitle(
                            showViewModel.getResourcesService().getString(StringIds.recommendationsTitle)
                        )
                    )
                    // Scroll state for this row is bound under the fixed key "recommendations".
                    holder.bindScrollState("recommendations")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /* create view holder and attach the view model if needed*/
        val result = when (viewType) {
            AppResourceIds.showHeaderItem -> {
                ShowHeaderViewHolder(
                    ShowBinding.inflate(inflater, parent, false), showViewModel
                )
            }

            AppResourceIds.showContentsItem -> ShowContentTabViewHolder(
                ShowRadioGroupBinding.inflate(inflater, parent, false), showViewModel
            )

            AppResourceIds.showSeasonsItem -> ShowSeasonsViewHolder(
                ShowListBinding2.inflate(inflater, parent, false), showViewModel, scrollStateHolder
            )

            AppResourceIds.showRecommendationsItem -> ScrollableViewHolder.LineupViewHolder(
                LineupBinding2.inflate(inflater, parent, false),
                lineupNavigator,
                scrollStateHolder
            )

            else -> ShowLineupViewHolder(
                ShowBinding2.inflate(inflater, parent, false), currentDeviceConfig, onExternalLinkClicked, showViewModel
            )
        }
        // Runs once per new holder, before its first bind.
        result.restoreScrollState()
        return result
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Clears the scroll state of scrollable holders as they are recycled for reuse at another
        // position.
        if (holder is ScrollableViewHolder) {
            holder.clearScrollState()
        }
    }

    companion object {
        const val defaultSpacing = 8
    }
}
