/*
 * RecyclerView adapter that shows filter buttons and forwards clicks to the listener passed in
 * through filterListener. The current selection is tracked by title in selectedFilter. setItems
 * compares titles to choose between a full refresh, when the list changes, and a two-row update
 * when only the selection changed.
 */
package app.filters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemButtonBinding
import app.ott.category.OttCategoryFilterUiState
import filter.callback.FilterListener

class FilterAdapter constructor(private val onFilterChangedListener: FilterListener) :
    RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
    private var selectedFilter: OttCategoryFilterUiState? = null

    private var items = listOf<OttCategoryFilterUiState>()

    private val filterListener = object : FilterListener {
        override fun onFilter(filter: OttCategoryFilterUiState) {
            onFilterChangedListener.onFilter(filter)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<OttCategoryFilterUiState>) {

        // Titles are compared in order. [A,B] replaced by [A,B] with a new selection takes the
        // partial path, while [A,B] to [B,A] or any first load triggers a full refresh.
        val isNewList = itemCount == 0 || this.items.map { it.title } != items.map { it.title }
        this.items = items
        if (isNewList) {
            // An item without a selection state counts as selected
            selectedFilter = items.find { it.isSelected ?: true }
            notifyDataSetChanged()
        } else {
            updateSelection(items)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            ItemButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            filterListener
        )
    }

    private fun updateSelection(items: List<OttCategoryFilterUiState>) {

        // The old row is notified before selectedFilter changes and the new row after it, because
        // indexOfSelected reads the current selectedFilter. Swapping the order would refresh the
        // new row twice and leave the old row stale. An unmatched selection passes NO_POSITION.
        notifyItemChanged(indexOfSelected(items))
        selectedFilter = items.firstOrNull { it.isSelected ?: true }

        notifyItemChanged(indexOfSelected(items))
    }

    private fun indexOfSelected(items: List<OttCategoryFilterUiState>): Int {
        // Searches from the end, so duplicate titles resolve to the last one. For [A,B,A] with A
        // selected it returns 2. After previous(), nextIndex() is the index of the item just read.
        val iterator = items.listIterator(items.size)

        while (iterator.hasPrevious()) {
            val item = iterator.previous()

            if (selectedFilter?.title == item.title) {
                return iterator.nextIndex()
            }
        }

        return RecyclerView.NO_POSITION
    }

    class FilterViewHolder(
        private val binding: ItemButtonBinding,
        private val onFilterChangedListener: FilterListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OttCategoryFilterUiState) {
            binding.model = item
            // A null isSelected is drawn as unselected here, even though the selection logic above
            // treats null as selected.
            binding.button.isSelected = item.isSelected == true
            binding.actionHandler = onFilterChangedListener

            // Applies bindings immediately so a recycled view does not show the previous item's
            // state for a frame.
            binding.executePendingBindings()
        }
    }
}
