/*
 * Presents list rows so that only their sponsored header shows. In onBindRowViewHolder each row's
 * grid is set to height 0 and made unclickable and unfocusable. Shadows, focus zoom and the
 * default list select effect are all off, so a row adds no highlight of its own.
 */
package ui.lineup

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.RowPresenter
import app.header.SponsoredHeaderPresenter

class LineupGridPresenter : ListRowPresenter(FocusHighlight.ZOOM_FACTOR_NONE) {
    init {
        setShadowEnabled(false)
    }

    override fun isUsingDefaultListSelectEffect(): Boolean = false

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val viewHolder = super.createRowViewHolder(parent)
        setHeaderPresenter(SponsoredHeaderPresenter(false))
        return viewHolder
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(holder, item)
        // Holders whose view is not a ListRowView are left as the superclass bound them.
        val containerView = (holder?.view as? ListRowView) ?: return
        containerView.gridView.apply {
            isClickable = false
            isFocusable = false
            // The grid must sit in a LinearLayout. Other layout params would throw
            // ClassCastException.
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                height = 0
            }
        }
    }
}
