/*
 * DiffUtil callback for LineupAdapter: items count as the same when their keys match. Contents
 * match only when the items are equal and the user tier has not changed. Carousel changes carry
 * the new item as payload.
 */
package lineup.adapter

import androidx.recyclerview.widget.DiffUtil
import app.content.model.ContentItem
import app.content.model.Tier

internal class LineupDiffCallback(
    private val oldItems: List<ContentItem>,
    private val newItems: List<ContentItem>,
    private val oldUserTier: Tier,
    private val newUserTier: Tier
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].key == newItems[newItemPosition].key

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        val sameUserTier = oldUserTier == newUserTier
        // A tier change marks every matched pair as changed, so all rows rebind even when their
        // items are equal.
        return oldItem == newItem && sameUserTier
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // A changed carousel is delivered as the payload so the view holder can update in place
        return if (oldItem is ContentItem.CarouselItem && newItem is ContentItem.CarouselItem) {
            newItem
        } else {
            // For non-carousel pairs the base callback supplies the payload, which is null, so a
            // full rebind follows.
            super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }
}
