/*
 * Renders a ShowMoreRow as a data-bound show-more header: the holder wraps an inflated binding,
 * and binding fills that view from the row's header state. Messages feed a list adapter, which
 * gets an empty list when there are none. Navigation filters feed a second list, and its clicks go
 * to the supplied URL callback. Two footer views appear only when closed captions or video
 * description are available. Other row types, and views with no binding, are skipped.
 */
package ui.lineup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.RowPresenter
import app.ui.converters.VisibilityUtils
import app.databinding2.ShowMoreHeaderBinding
import app.message.MessageAdapter
import navigation3.NavigationFilterAdapter
import app.sponsor.UrlCallback

class TabbedContentPresenter(private val onItemClicked: UrlCallback) : RowPresenter() {
    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        setSelectEffectEnabled(false)
        val binding = ShowMoreHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return RowPresenter.ViewHolder(binding.root)
    }

    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(vh, item)
        if (item !is ShowMoreRow) {
            return
        }
        val binding = DataBindingUtil.getBinding<ShowMoreHeaderBinding>(vh?.view ?: return) ?: return
        binding.uiState = item.moreHeader
        binding.itemsList.adapter = MessageAdapter(item.moreHeader.messages?: listOf())
        with(item.moreHeader.navigationFilters){
            if (this != null) {
                binding.secondList.adapter = NavigationFilterAdapter(this, onItemClicked)
            }
        }
        binding.footerText.visibility = VisibilityUtils.visibilityIfVisible(item.moreHeader.closedCaptionAvailable)
        binding.footerLabel.visibility = VisibilityUtils.visibilityIfVisible(item.moreHeader.videoDescriptionAvailable)
    }
}
