package live.rows

import android.view.ViewGroup
import androidx.leanback.widget.RowPresenter
import tv.tou.android.live.viewmodels.OttLiveViewModel
import livetv.LiveHeaderView

/**
 * Leanback row presenter that shows a LiveHeaderRow in a full-width LiveHeaderView, with no row
 * header and no select effect. It keeps the last bound view so requestHeaderFocus can move focus
 * there. Before the first bind, that call does nothing.
 */
internal class LiveHeaderPresenter(
    private val viewModel: OttLiveViewModel
) : RowPresenter() {

    init {
        setHeaderPresenter(null)
        setSelectEffectEnabled(false)
    }

    private var headerView: LiveHeaderView? = null

    fun requestHeaderFocus() {
        headerView?.requestFocus()
    }

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        return RowPresenter.ViewHolder(LiveHeaderView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) })
    }

    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(vh, item)
        // Any item other than a LiveHeaderRow throws a ClassCastException here.
        val row = item as LiveHeaderRow
        headerView = (vh.view as LiveHeaderView).also { it.bind(row, viewModel) }
    }
}
