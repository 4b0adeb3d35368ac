package app.hubpage.lineup

import app.accessibility4.AccessibilityHelper
import app.databinding2.RecyclerViewBinding
import lineup.adapter.ScrollableViewHolder
import ott.android.component.shared.views.lineup.LineupNavigator

/**
 * A view holder that represents a list of CTA items in the hub page.
 *
 * @param binding The binding object for the view.
 */
class HubCtasListViewHolder(

    private val binding: RecyclerViewBinding,

    private val lineupNavigator: LineupNavigator,

    ) : ScrollableViewHolder(binding) {

    /**
     * Binds the list of CTA items to the view.
     * @param actionsLineup The container object that holds the list of actions to bind.
     */
    fun bindActions(actionsLineup: HubCtasLineup) {

        with(binding.recyclerView) {

            // A new adapter is built on each bind, dropping the previous one.
            adapter = HubCtasAdapter(actionsLineup, lineupNavigator)

            // The reported row count equals the number of actions.
            AccessibilityHelper.setCollectionScroll(view = this, size = actionsLineup.actions.size)

        }

    }

}
