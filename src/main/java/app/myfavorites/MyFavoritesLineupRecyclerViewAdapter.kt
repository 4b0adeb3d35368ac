package app.myfavorites

import app.alert.AlertLayout
import ott.android.component.shared.views.lineup.LineupAdapter

/**
 * [LineupAdapter] for My Favorites where every item uses the same view type.
 */
class MyFavoritesLineupRecyclerViewAdapter : LineupAdapter() {

    /**
     * Always returns the same view type, whatever the position.
     */
    override fun getItemViewType(position: Int): Int = AlertLayout.gridItem
}
