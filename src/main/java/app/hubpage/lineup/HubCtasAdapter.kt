/*
 * Feeds the actions of one HubCtasLineup into a list of HubActionViewHolder buttons, all sharing
 * one navigator.
 */
package app.hubpage.lineup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ButtonBinding3
import ott.android.component.shared.views.lineup.LineupNavigator

class HubCtasAdapter(

    private val actionsLineup: HubCtasLineup,

    private val lineupNavigator: LineupNavigator,

) : RecyclerView.Adapter<HubActionViewHolder>() {

    override fun getItemCount(): Int {

        return actions.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HubActionViewHolder {

        val binding = ButtonBinding3.inflate(LayoutInflater.from(parent.context), parent, false)

        return HubActionViewHolder(binding, lineupNavigator)

    }

    override fun onBindViewHolder(holder: HubActionViewHolder, position: Int) {

        val action = actions[position]

        holder.bindAction(action)

    }

    /**
     * Read through the lineup on each access, so item count and binding use whatever list the
     * lineup holds at that moment.
     */
    private val actions get() = actionsLineup.actions

}
