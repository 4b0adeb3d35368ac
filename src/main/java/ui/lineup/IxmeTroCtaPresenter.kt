/*
 * Shows an IxmeTroRow as one custom row view under a sponsored header. Leanback creates the view,
 * fills it in onBindRowViewHolder, and calls onRowViewSelected as focus moves, which queues an
 * expand or collapse on that view. The default select effect is off, so only the view's own zoom
 * marks selection.
 */
package ui.lineup

import android.view.ViewGroup
import androidx.leanback.widget.RowPresenter
import app.header.SponsoredHeaderPresenter

class IxmeTroCtaPresenter() : RowPresenter() {
    init {
        setHeaderPresenter(SponsoredHeaderPresenter(true))
    }

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder =
        RowPresenter.ViewHolder(IxmeTroCtaRowView(parent.context))

    override fun onBindRowViewHolder(viewHolder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(viewHolder, item)
        val rowView = viewHolder.view as IxmeTroCtaRowView
        // Only IxmeTroRow items may be bound here; any other item throws ClassCastException.
        rowView.bind(item as IxmeTroRow)
    }

    override fun onRowViewSelected(viewHolder: RowPresenter.ViewHolder, selected: Boolean) {
        super.onRowViewSelected(viewHolder, selected)
        val rowView = viewHolder.view as IxmeTroCtaRowView
        // The change is posted to the view's message queue, so it runs later on the UI thread
        // instead of inside this selection callback.
        rowView.post { applySelection(selected, rowView) }
    }

    private fun applySelection(selected: Boolean, rowView: IxmeTroCtaRowView) {
        if (selected) {
            rowView.expand()
        } else {
            rowView.collapse()
        }
    }

    /**
     * False stops RowPresenter from applying its default dimming as the select level changes.
     */
    override fun isUsingDefaultSelectEffect(): Boolean = false
}
