/*
 * Shows search results in a RecyclerView, one BadgePremiumBinding row per item in the held
 * SearchUIState. updateSearchState diffs the old and new item lists with SearchDiffCallback and
 * swaps in the new state. onBindViewHolder hands each item and the state's navigator to the
 * holder's bind.
 */
package search.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.content.model.LineupItemType
import app.databinding2.BadgePremiumBinding
import app.ui4.applyBadgeIcon
import actions.ActionCallbacks
import search.SearchItemUIState
import search.SearchUIState
import theme.AttrIds
import theme.SnackbarColors
import extensions.toBadgeIcon

class SearchResultsAdapter : RecyclerView.Adapter<SearchResultsAdapter.SearchViewHolder>() {
    private var searchState: SearchUIState = SearchUIState()

    inner class SearchViewHolder(private val binding: BadgePremiumBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(searchItem: SearchItemUIState, searchNavigator: ActionCallbacks?) {
            binding.premiumModel = searchItem
            binding.badgeModel = searchNavigator

            val badgeView = binding.badge
            badgeView.applyBadgeIcon(searchItem.badge.toBadgeIcon())

            // Rows are recycled, so both branches set the two text views; without the else branch
            // a row would keep whatever style it last had, such as the italic from a promotion.
            if (searchItem.type == LineupItemType.PROMOTION) {
                binding.priceText.setTypeface(binding.priceText.typeface, Typeface.ITALIC)
                binding.titleText.setTypeface(binding.titleText.typeface, Typeface.ITALIC)
            } else {
                binding.priceText.setTextAppearance(SnackbarColors.priceTextAppearance)
                binding.titleText.setTextAppearance(SnackbarColors.titleTextAppearance)
            }

            // Set after the text appearance so this color wins over any color the appearance
            // applies.
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    AttrIds.titleTextColor
                )
            )
        }
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val searchItem = searchState.items[position]

        holder.bind(searchItem, searchState.searchNavigator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder =
        SearchViewHolder(BadgePremiumBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = searchState.items.size

    fun updateSearchState(searchUIState: SearchUIState) {
        val diffCallback = SearchDiffCallback(this.searchState.items, searchUIState.items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The state must be swapped before dispatchUpdatesTo, because the notifications it sends
        // can make the RecyclerView read getItemCount and bind rows from searchState.
        this.searchState = searchUIState
        diffResult.dispatchUpdatesTo(this)
    }
}
