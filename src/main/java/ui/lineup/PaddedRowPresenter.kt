/*
 * After the lineup presenter's binding, adds ROW_TOP_PADDING as top padding to the container of a
 * LineupRow2 flagged as the first row. Padding for other rows is not set here.
 */
package ui.lineup

import android.widget.LinearLayout
import androidx.leanback.widget.RowPresenter
import app.resources3.ResDimen

open class PaddedRowPresenter(
    rowSelections: HashMap<String?, String?>
) : LineupRowPresenter(rowSelections) {

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(holder, item)

        val lineupRow = item as? LineupRow2 ?: return

        (holder.view.parent as LinearLayout)
            .also { it ->
                if (lineupRow.isFirstRow)
                it.setPadding(0, it.resources.getDimensionPixelOffset(ResDimen.ROW_TOP_PADDING),0, 0 )
            }
    }
}
