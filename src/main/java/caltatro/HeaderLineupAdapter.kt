package caltatro

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.ItemBinding2
import app.model.FeedbackHandler
import app.resources3.AppResourceIds
import device.CurrentDeviceConfig
import lineup.adapter.LineupAdapter
import lineup.adapter.ScrollableViewHolder
import ott.android.component.shared.views.lineup.LineupNavigator

/**
 * A [LineupAdapter] which can also display a [CaltaTroItem]
 */
internal class HeaderLineupAdapter(
    currentDeviceConfig: CurrentDeviceConfig,
    lineupNavigator: LineupNavigator,
    scrollStateHolder: FeedbackHandler? = null
) : LineupAdapter(
    currentDeviceConfig,
    lineupNavigator,
    scrollStateHolder = scrollStateHolder
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScrollableViewHolder {
        // Must agree with getItemViewType: the header view type builds a CaltaTroViewHolder,
        // all others go to LineupAdapter.
        return when (viewType) {

            // custom viewType and associated ViewHolder
            AppResourceIds.caltaTroViewType -> CaltaTroViewHolder(
                ItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else ->
                super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * CaltaTroItem gets the header view type; every other item falls back to LineupAdapter.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {

            // view type for CaltaTroItem
            is CaltaTroItem ->
                AppResourceIds.caltaTroViewType
            else ->
                super.getItemViewType(position)
        }
    }
}
