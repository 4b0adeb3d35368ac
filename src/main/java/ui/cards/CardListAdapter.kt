/*
 * Shows favorite lineup cards in a RecyclerView, each with a resized image, a title, a divider and
 * a button. The adapter keeps its own mutable copy of the rows, changed only by setItems,
 * insertItem and removeItem, and each of these makes the matching notify call so the view stays in
 * step. Every row uses one view type and one CardViewHolder, whose bind sends card clicks to
 * onItemClicked with the item URL and button clicks to the item's favoriteCta.
 */
package ui.cards

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.base.CardDimension
import app.databinding2.ButtonBinding5
import com.bumptech.glide.Glide
import app.resources3.AppResourceIds
import clicks.ThrottledClickListener
import app.ui.converters.VisibilityUtils
import device.CurrentDeviceConfig
import device.ImageUrlResizer
import image.effects.ImageLoader
import ott.show.state.ShowUiState.OttShowTabLineupItemUiState
import ui.sizing.ImageSizer
import ui.theme.DrawableIds
import ui.theme.SnackbarColors

class OttMyFavoritesRecyclerViewAdapter(
    private val currentDeviceConfig: CurrentDeviceConfig,
    private val onItemClicked: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; the list a caller passes in is never changed here.
     */
    private var items: MutableList<OttShowTabLineupItemUiState> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<OttShowTabLineupItemUiState>) {
        // Copying means later inserts and removes leave the caller's list as it was.
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    fun insertItem(item: OttShowTabLineupItemUiState, index: Int) {
        // The index must lie in 0..size, or add throws before any notify.
        items.add(index, item)
        notifyItemInserted(index)
    }

    fun removeItem(index: Int): OttShowTabLineupItemUiState {
        // The index must lie in 0..lastIndex; the returned item can go back to insertItem at the
        // same index to undo the removal.
        val item = items[index]
        items.removeAt(index)
        notifyItemRemoved(index)
        return item
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = AppResourceIds.cardItemViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CardViewHolder(
            ButtonBinding5.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClicked
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips holders of other types and binds against an empty list.
        if (holder !is CardViewHolder || items.isEmpty()) return
        // Only the last row gets true, e.g. position 2 of 3 items, which sets the divider
        // visibility.
        holder.bind(items[position], position == items.lastIndex)
    }

    inner class CardViewHolder(
        private val binding: ButtonBinding5,
        private val onItemClicked: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Worked out once per holder and reused on every bind of that holder.
         */
        private val imageSize: CardDimension = ImageSizer.createCompactImageSize(currentDeviceConfig)

        fun bind(item: OttShowTabLineupItemUiState, isLastItem: Boolean) {
            binding.setItemData(item)
            binding.item = item.userTier
            binding.itemView.cardView.layoutParams.apply {
                width = imageSize.width
                height = imageSize.height
            }
            ImageLoader.into(
                ImageLoader.load2(
                    Glide.with(binding.itemView.imageView),
                    ImageUrlResizer.applySize(item.imageCard, imageSize.width, 0.5f)
                )
                    .placeholder(DrawableIds.cardImageDrawable)
                    .transition(DrawableTransitionOptions.withCrossFade()),
                binding.itemView.imageView
            )

            // With a null itemUrl, this bind clears the click listeners.
            if (item.itemUrl == null) {
                binding.itemView.rootLayout.setOnClickListener(null)
                binding.button.setOnClickListener(null)
            }
            // The button reads bindingAdapterPosition when clicked, so it reports the row's
            // position at that moment, not the position it was bound at.
            item.itemUrl?.let { url ->
                binding.itemView.rootLayout.setOnClickListener { onItemClicked(url) }
                binding.button.setOnClickListener(ThrottledClickListener {
                    item.favoriteCta?.invoke(item.itemUrl!!, item.title, bindingAdapterPosition)
                })
            }
            binding.dividerView.visibility = VisibilityUtils.visibilityIfGone(isLastItem)
            binding.itemView.titleText.setTextAppearance(SnackbarColors.cardTitleTextAppearance)
            // Applies the pending binding values now, so the row holds the new data before it is
            // laid out.
            binding.executePendingBindings()
        }
    }
}
