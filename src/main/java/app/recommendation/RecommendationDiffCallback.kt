package app.recommendation

import androidx.recyclerview.widget.DiffUtil
import app.veldatec.RecommendationItem

/**
 * A DiffUtil.ItemCallback implementation for the [RecommendationItem] class.
 */
class RecommendationDiffCallback : DiffUtil.ItemCallback<RecommendationItem>() {
    /**
     * Called by the DiffUtil to decide whether two items represent the same Item.
     * For this implementation, it checks if the IDs are the same.
     *
     * @param oldItem The old item.
     * @param newItem The new item.
     * @return True if the items are the same, false otherwise.
     */
    override fun areItemsTheSame(
        oldItem: RecommendationItem,
        newItem: RecommendationItem,
    ): Boolean {
        // Equal ids mark the same row, so DiffUtil reports a change or move instead of a removal
        // plus insertion.
        return oldItem.id == newItem.id
    }

    /**
     * Called by the DiffUtil when it wants to check whether two items have the same data.
     * It compares the title and the image URL.
     *
     * @param oldItem The old item.
     * @param newItem The new item.
     * @return True if the contents are the same, false otherwise.
     */
    override fun areContentsTheSame(
        oldItem: RecommendationItem,
        newItem: RecommendationItem,
    ): Boolean {
        // Only title and imageUrl are compared, so a change in isPremium or isLocked alone does
        // not rebind the row.
        return oldItem.title == newItem.title &&
                oldItem.imageUrl == newItem.imageUrl
    }
}
