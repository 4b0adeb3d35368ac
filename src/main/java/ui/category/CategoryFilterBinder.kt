package ui.category

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.content.model.Sponsor
import app.filters.FilterAdapter
import app.ott.category.OttCategoryFilterUiState
import app.sponsor.UrlCallback
import filter.callback.FilterListener
import image.ImageLoader
import tv.tou.android.category.viewmodels.OttCategoryViewModel

/**
 * Binding adapters of the category page: its filter row and the sponsor tile of its header.
 */
object CategoryFilterBinder {

    /**
     * Shows the category filters in the list (one FilterAdapter, made on the first call); the
     * list is hidden while there are no filters or the page's items failed to load.
     */
    @JvmStatic
    fun bindCategoryFilters(
        recyclerView: RecyclerView,
        filters: List<OttCategoryFilterUiState>?,
        listener: FilterListener,
        viewModel: OttCategoryViewModel?,
        isItemsFailure: Boolean,
    ) {
        val adapter = recyclerView.adapter as? FilterAdapter
            ?: FilterAdapter(listener).also { recyclerView.adapter = it }
        adapter.setItems(filters.orEmpty())
        recyclerView.isVisible = !isItemsFailure && !filters.isNullOrEmpty()
    }

    /**
     * Puts the sponsor's logo in the row, in place of any earlier tile; a click opens the
     * sponsor's destination through [callback]. A null sponsor leaves the row empty.
     */
    @JvmStatic
    fun addItemTile(row: LinearLayout, sponsor: Sponsor?, callback: UrlCallback?) {
        row.removeAllViews()
        sponsor ?: return
        val tile = ImageView(row.context).apply {
            adjustViewBounds = true
            contentDescription = sponsor.altText ?: sponsor.title
        }
        row.addView(tile, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        ImageLoader.loadImage(tile, sponsor.url)
        sponsor.destinationUrl?.let { url -> tile.setOnClickListener { callback?.openUrl(url) } }
    }
}
