/*
 * Base presenter for rows whose CardCallback cards switch between a primary (collapsed) and a
 * secondary (expanded) state as the row's select level changes. It builds on
 * RowSelectionPresenter, so a saved item selection is restored on bind. Creating a holder sets the
 * grid's window alignment and turns off clipping, so children may draw past the grid's bounds.
 * Binding sets item spacing and paints the row container's background from LineupRow2 colors, and
 * clears it otherwise.
 */
package ui.lineup

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.RowPresenter
import ui.background.BackgroundBuilder
import app.ui.card.CardCallback
import dimensions.DimenResources
import app.header.SponsoredHeaderPresenter
import app.resources3.ResDimen

open class ExpandablePresenter(
    rowSelections: HashMap<String?, String?>,
    focusHighlight: Int = FocusHighlight.ZOOM_FACTOR_NONE
) : RowSelectionPresenter(rowSelections, focusHighlight) {
    init {
        setShadowEnabled(false)
    }

    /**
     * Levels other than Expand and Collapse leave the card as it is; views that are not
     * CardCallback are ignored.
     */
    override fun applySelectLevelToChild(vh: ListRowPresenter.ViewHolder?, view: View?) {
        (view as? CardCallback)?.let { cardCallback ->
            when (RowExpandState.fromLevel(getSelectLevel(vh))) {
                RowExpandState.Expand -> cardCallback.onCardSecondary()
                RowExpandState.Collapse -> cardCallback.onCardPrimary()
                else -> null
            }
        }
    }

    override fun isUsingDefaultListSelectEffect(): Boolean = false

    /**
     * With both percents at 0, the focus line sits exactly the offset dimension's pixels from the
     * grid's start edge, and each item aligns on its own start edge.
     */
    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val holder = super.createRowViewHolder(parent)
        (holder.view as ListRowView).gridView.apply {
            setWindowAlignment(BaseGridView.WINDOW_ALIGN_BOTH_EDGE)
            windowAlignmentOffset =
                resources.getDimensionPixelOffset(DimenResources.WINDOW_ALIGNMENT_OFFSET)
            windowAlignmentOffsetPercent = 0f
            itemAlignmentOffsetPercent = 0f
            clipToPadding = false
            clipChildren = false
        }
        // The header presenter belongs to the whole presenter, not to one holder, so this call
        // replaces it again each time a holder is created.
        setHeaderPresenter(SponsoredHeaderPresenter(true))
        (holder.view as? ListRowView)?.apply {
            clipToPadding = false
            clipChildren = false
        }
        return holder
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(holder, item)

        // Requires the row view's parent to be a LinearLayout; the cast throws otherwise.
        val llRow = holder.view.parent as LinearLayout
        (holder.view as ListRowView).gridView.apply {
            setItemSpacing(context.resources.getDimensionPixelSize(ResDimen.ITEM_SPACING))
        }

        // If the item is a lineup row, then it wants to draw a background. If
        // it is not, then don't draw the color
        val lineup = (item as? LineupRow2)?.lineupData ?: let {
            // Containers are recycled, so clearing the background keeps a previous row's colors
            // from showing on a row that has none.
            llRow.background = null
            return
        }

        // only go through the rest if we have colors
        val colors = lineup.background ?: let {
            llRow.background = null
            return
        }
        BackgroundBuilder(colors).setViewGroup(llRow)
            .apply()
    }
}
