/*
 * A RecyclerView holder for the hub header that binds the page header state and the sponsor click
 * callback.
 */
package app.hubpage.lineup

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ContainerBinding
import lineup.adapter.ScrollableViewHolder
import app.pageheader.PageHeaderUiState
import app.sponsor.UrlCallback

class HubHeaderViewHolder(private val binding: ContainerBinding,
                          private val onSponsorClick: UrlCallback,
                         private val isFirstLevelNavigation: Boolean = false) : ScrollableViewHolder(binding) {
    fun bind(header: PageHeaderUiState) {
        binding.setViewModel(header)
        binding.setListener(onSponsorClick)

        if (isFirstLevelNavigation)  {
            binding.rootLayout.run {
                // On first-level navigation the top margin is set to 0. The root layout must carry
                // RecyclerView.LayoutParams, or this cast throws.
                layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                    topMargin = 0
                }
            }
        }
    }
}
