/*
 * Shows a possibly null list of navigation filters in a RecyclerView, with one inflated menu card
 * per filter. Each card gets a sub-genre cell model built from the filter's title and url, plus
 * the adapter's shared click callback, and its position is passed to AccessibilityHelper.
 */
package app.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.accessibility4.AccessibilityHelper
import app.browse.menu.BrowseCellModel
import app.content.model.NavigationFilter
import app.databinding2.CardMenuBinding
import app.sponsor.UrlCallback

class NavigationFilterAdapter(
    private val navigationFilters: List<NavigationFilter>?,
    private val onItemClicked: UrlCallback
) :
    RecyclerView.Adapter<NavigationFilterAdapter.FilterViewHolder>() {


    inner class FilterViewHolder(
        private val binding: CardMenuBinding,
        private val onItemClicked: UrlCallback
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(navigationFilter: NavigationFilter) {
            val browseCellModel =
                BrowseCellModel.BrowseSubGenreCellModel(
                    navigationFilter.title,
                    navigationFilter.title,
                    navigationFilter.url
                )
            binding.menuModel = browseCellModel
            binding.cardModel = onItemClicked
            // The position is read when the card is bound, so the value passed matches the row
            // being bound.
            AccessibilityHelper.instance.setCollectionItem(
                binding.root,
                bindingAdapterPosition
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = CardMenuBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FilterViewHolder(binding, onItemClicked)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // If the list is null, nothing is bound. getItemCount then reports zero, so this is not
        // normally called.
        navigationFilters?.get(position)?.let { holder.bind(it) }
    }

    /**
     * A null list counts as zero rows, and three filters give three cards.
     */
    override fun getItemCount() = navigationFilters?.size ?: 0

}
