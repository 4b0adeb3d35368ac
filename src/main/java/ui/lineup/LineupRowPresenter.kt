/*
 * Extends the expandable row presenter so that the row's height follows the card's state. On bind,
 * the row height is set from the card-height dimension for the first item's image ratio, and 16:9
 * is used when none is found. When a card expands, the row becomes the card's height plus an
 * offset, which is zero for live and swimlane cards. When a card collapses, the row returns to
 * wrap-content. Each height change is posted to the grid view, so it runs after the current pass
 * and not inside it.
 */
package ui.lineup

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.RowPresenter
import app.ui.card.CardCallback
import dimensions.DimenResources
import app.ui.lineup.LiveLineupCardView
import app.ui.lineup.SwimlaneCardView
import app.ui.lineup.cardHeightRes
import app.content.model.ImageRatio

open class LineupRowPresenter(
    rowSelections: HashMap<String?, String?>
) : ExpandablePresenter(rowSelections) {

    private fun setRowHeightSum(gridView: HorizontalGridView, imageHeight: Int, offset: Int) {
        gridView.setRowHeight(imageHeight + offset)
    }

    private fun resetRowHeight(gridView: HorizontalGridView) {
        gridView.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun applyLineupRatio(gridView: HorizontalGridView, lineupRatio: ImageRatio) {
        val cardHeightRes = lineupRatio.cardHeightRes
        val cardHeight = gridView.context.resources.getDimensionPixelOffset(cardHeightRes)
        gridView.setRowHeight(cardHeight)
    }

    /**
     * The parent's primary/secondary switch runs first, and the height change is queued
     * afterwards.
     */
    override fun applySelectLevelToChild(vh: ListRowPresenter.ViewHolder?, view: View?) {
        super.applySelectLevelToChild(vh, view)
        fun isOffsetNeeded(cardView: CardCallback?) = cardView !is LiveLineupCardView && cardView !is SwimlaneCardView

        // Views that are not CardCallback get no height change.
        val cardView = view as? CardCallback ?: return

        val expandState = RowExpandState.fromLevel(getSelectLevel(vh))
        // Example: a regular card with cardHeight 300 and an offset dimension of 40 px gives a row
        // height of 340; a live lineup card gives 300.
        val heightOffset = if (isOffsetNeeded(cardView)) {
            view!!.resources.getDimensionPixelSize(DimenResources.CARD_HEIGHT_OFFSET)
        } else {
            0
        }
        // Throws if vh is null or its view is not a ListRowView.
        val gridView = (vh?.view as ListRowView).gridView

        when (expandState) {
            RowExpandState.Expand -> {
                cardView.cardHeight?.let { imageHeight ->
                    gridView.post { setRowHeightSum(gridView, imageHeight, heightOffset) }
                }
            }
            RowExpandState.Collapse -> {
                // The reset happens only when the card reports a height, even though that height
                // is not used here.
                cardView.cardHeight?.let {
                    gridView.post { resetRowHeight(gridView) }
                }
            }
            else -> null
        }
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(holder, item)
        val lineupRow = item as? LineupRow2
        val lineupData = lineupRow?.lineupData
        val firstItem = lineupData?.items?.firstOrNull()
        val itemImage = firstItem?.image
        val lineupRatio = itemImage?.dimensionRatio ?: ImageRatio.SIXTEEN_BY_NINE

        val gridView = (holder.view as ListRowView).gridView
        gridView.post { applyLineupRatio(gridView, lineupRatio) }
    }
}
