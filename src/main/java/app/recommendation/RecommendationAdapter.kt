package app.recommendation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.veldatec.RecommendationItem
import app.video.binding.PremiumTagBindingBase

/**
 * An adapter to display a list of recommendation items.
 * It uses [ListAdapter] and [DiffUtil] to efficiently update the list.
 *
 * @param listener The listener to handle item clicks.
 */
class RecommendationAdapter(
    private val listener: RecommendationListener,
) : ListAdapter<RecommendationItem, RecommendationViewHolder>(
    RecommendationDiffCallback(),
) {

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder The ViewHolder which should be updated to represent this item.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: RecommendationViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Pointing item 0's left focus at itself keeps focus on it when moving left, instead of
        // leaving the row.
        if (position == 0) {
            holder.binding.root.nextFocusLeftId = holder.binding.root.id
        } else {
            // -1 restores the default focus search; holders are recycled, so a view that was once
            // item 0 must be reset.
            holder.binding.root.nextFocusLeftId = -1
        }
        // The listener is replaced on every bind, so a recycled view never keeps the previous
        // item's listener.
        holder.binding.root.setOnClickListener {
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) listener.onItemClick(getItem(currentPosition))
        }
    }

    /**
     * Called when RecyclerView needs a new [RecommendationViewHolder] of the given type to represent an item.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to an adapter position.
     * @param viewType The view type of the new View.
     * @return A new [RecommendationViewHolder] that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PremiumTagBindingBase.inflate(inflater, parent, false).apply {
            // Rows must accept focus in both modes because the focus listener set in the holder
            // draws the focused state.
            root.isFocusable = true
            root.isFocusableInTouchMode = true
        }
        return RecommendationViewHolder(binding)
    }
}
