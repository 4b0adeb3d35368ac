/*
 * Renders HubCtasRow items in a Leanback row list, building one HubCtasView per row holder and
 * binding the row to it.
 */
package app.hubpage.lineup

import android.view.ViewGroup
import androidx.leanback.widget.RowPresenter
import ott.android.component.shared.views.lineup.LineupNavigator

class HubCtasRowPresenter(

    private val lineupNavigator: LineupNavigator,

) : RowPresenter() {

    /**
     * Rows have no header and are not dimmed on selection.
     */
    init {

        headerPresenter = null

        selectEffectEnabled = false

    }

    override fun createRowViewHolder(parent: ViewGroup): ViewHolder {

        val actionsView = HubCtasView(parent.context, lineupNavigator)

        return ViewHolder(actionsView)

    }

    override fun onBindRowViewHolder(vh: ViewHolder, item: Any) {

        super.onBindRowViewHolder(vh, item)

        // Any item other than a HubCtasRow throws ClassCastException here.
        val row = item as HubCtasRow

        val view = vh.view as HubCtasView

        view.bindRow(row)

    }

}
