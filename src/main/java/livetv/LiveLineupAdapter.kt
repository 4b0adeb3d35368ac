/*
 * A lineup adapter that reports the alert layout's view type for every position.
 */
package livetv

import layouts.AlertLayout

class LiveLineupAdapter : ott.android.component.shared.views.lineup.LineupAdapter() {

    override fun getItemViewType(position: Int): Int {
        return AlertLayout.itemViewType
    }
}
