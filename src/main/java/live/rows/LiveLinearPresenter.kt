package live.rows

import android.view.ViewGroup
import androidx.leanback.widget.RowPresenter
import livetv.HeaderRowView

/**
 * Leanback row presenter that draws each LiveLinearRow in a HeaderRowView, with no row header and
 * no select effect. Binding just hands the row to the view. An item of any other type fails the
 * cast.
 */
internal class LiveLinearPresenter : RowPresenter() {

    init {
        setHeaderPresenter(null)
        setSelectEffectEnabled(false)
    }

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        return RowPresenter.ViewHolder(HeaderRowView(parent.context))
    }

    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(vh, item)
        val row = item as LiveLinearRow
        (vh.view as HeaderRowView).bind(row)
    }
}
