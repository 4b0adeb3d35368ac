/*
 * Presents the hub header row in a Leanback list as a HubHeaderView, with no row header and with
 * the select effect turned off. Binding copies the title, logo and sponsors of the row's
 * HubHeaderLineup into a PageHeaderUiState for the view.
 */
package app.hubpage.lineup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.RowPresenter
import app.pageheader.PageHeaderUiState

class HubHeaderPresenter : RowPresenter() {
    init {
        this.headerPresenter = null
        this.selectEffectEnabled = false
    }

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val context : Context = parent.getContext()
        val view : View = HubHeaderView(context)
        return RowPresenter.ViewHolder(view)
    }

    override fun isUsingDefaultSelectEffect(): Boolean {
        return false
    }

    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(vh, item)
        // Any row item other than a HubHeaderItem throws ClassCastException here.
        val headerItem : HubHeaderItem = item as HubHeaderItem
        val view : View = vh.view
        val headerView : HubHeaderView = view as HubHeaderView
        headerView.bind(
            PageHeaderUiState(
                title = headerItem.header.title,
                logo = headerItem.header.logo,
                sponsors = headerItem.header.sponsors
            )
        )
    }
}
