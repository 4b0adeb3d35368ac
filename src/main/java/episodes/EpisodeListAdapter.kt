/*
 * Shows an episode list in a RecyclerView, with one card layout per row, card images sized for the
 * current device and clicks reported by item URL. The host fills the list with setEpisodes or
 * edits it with addEpisode and removeEpisode; each of these notifies the adapter, so bind runs
 * again for the affected rows. Each holder binds an item's data, image, progress bar, listeners
 * and end constraint, and sets the overlay by whether the row is last.
 */
package episodes

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.content.base.CardDimension
import app.databinding2.RetryActionBinding
import app.drawables.DrawableIds
import app.drawables.SnackbarColors
import image.ImageLoader
import app.resources3.AppResourceIds
import app.resources3.ResourceIds
import clicks.ThrottledClickListener
import app.ui.converters.VisibilityUtils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import device.CurrentDeviceConfig
import device.ImageUrlResizer
import image.effects.into
import image.effects.load
import ott.show.state.ShowUiState.OttShowTabLineupItemUiState
import ui.sizing.ImageSizer

class EpisodeListAdapter(
    private val currentDeviceConfig: CurrentDeviceConfig,
    private val onItemClicked: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every row reports the same view type, so onCreateViewHolder ignores viewType and inflates
     * one binding for all rows.
     */
    override fun getItemViewType(position: Int): Int {
        return AppResourceIds.episodeItemLayout
    }
    private var episodes: MutableList<OttShowTabLineupItemUiState> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RetryActionBinding.inflate(inflater, parent, false)
        return EpisodeViewHolder(binding, onItemClicked)
    }

    inner class EpisodeViewHolder(private val binding: RetryActionBinding, private val onItemClicked: (String) -> Unit) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        /**
         * Computed once per holder from the device config and reused for the card size and the
         * image request on every bind.
         */
        private val imageSizes: CardDimension = ImageSizer.createCompactImageSize(currentDeviceConfig)

        fun bind(item: OttShowTabLineupItemUiState, isLastItem: Boolean) {
            binding.itemViewModel = item
            binding.cardModel = item.userTier
            val layoutParams = binding.tabView.cardView.layoutParams
            layoutParams.width = imageSizes.width
            layoutParams.height = imageSizes.height


            // The image URL is resized to the card width before loading, and a placeholder shows
            // until the cross-fade.
            ImageLoader.with(binding.tabView.imageView).load(
                    ImageUrlResizer.applySize(
                            item.imageCard,
                            imageSizes.width,
                            1.0f/2.0f
                                )
            )
                .placeholder(DrawableIds.cardPlaceholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.tabView.imageView)


            binding.tabView.progressBar.setVisibility(
                VisibilityUtils.visibilityIfVisible(item.hasPlaybackStatusPercentage)
            )


            binding.tabView.titleText.setEllipsize(TextUtils.TruncateAt.END)
            binding.tabView.titleText.setSingleLine(true)
            // Runs on every bind, so each recycled row gets the end constraint applied again.
            constrainWidget()

            // Rows without an itemUrl clear the click listeners during this bind.
            if (item.itemUrl == null) {
                binding.tabView.contentLayout.setOnClickListener(null)
                binding.retryButton.setOnClickListener(null)
            }
            // Holders are recycled, so without the clearing branch above, a listener set here
            // would stay on a later row bound with no URL.
            item.itemUrl?.let { url ->
                binding.tabView.contentLayout.setOnClickListener { onItemClicked(url) }

                binding.retryButton.setOnClickListener(ThrottledClickListener {
                // The delete action receives the URL, the title and the holder's current adapter
                // position, which can differ from the bound position after inserts or removals.
                item.deleteCta?.invoke(item.itemUrl!!, item.title, adapterPosition)
            })}

            var drawableProgress: Drawable? = null
            drawableProgress = if (item.isProgressBarEnabled) {
                ContextCompat.getDrawable(binding.root.context, DrawableIds.progressEnabled)
            } else {
                ContextCompat.getDrawable(binding.root.context, DrawableIds.progressDisabled)
            }
            binding.tabView.progressBar.setProgressDrawable(drawableProgress)

            // isLastItem is true only when position equals lastIndex, for example position 2 of
            // three episodes.
            binding.overlay.setVisibility(
                VisibilityUtils.visibilityIfGone(isLastItem)
            )

            binding.tabView.durationText.setTextAppearance(SnackbarColors.cardTextAppearance)

            // Pushes the binding variables set above to the views now rather than on the next
            // frame.
            binding.executePendingBindings()
        }

        // pins the end of the aligned view to the end of the episode container
        private fun constrainWidget() {
            val layout: ConstraintLayout = binding.tabView.contentLayout
            val constraintSet = ConstraintSet()
            // Cloning copies the layout's current constraints, so applying the set changes only
            // the one connection added below.
            constraintSet.clone(layout)

            constraintSet.connect(
                ResourceIds.endAlignedView,
                ConstraintSet.END,
                layout.getId(),
                ConstraintSet.END,
                0
            )
            constraintSet.applyTo(layout)
        }
    }

    /**
     * index must lie in 0..size; for a list of 3, index 3 appends at the end.
     */
    fun addEpisode(item: OttShowTabLineupItemUiState, index: Int) {
        episodes.add(index, item)
        notifyItemInserted(index)
    }

    fun removeEpisode(index: Int): OttShowTabLineupItemUiState {
        val result = episodes[index]
        episodes.removeAt(index)
        notifyItemRemoved(index)
        return result
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEpisodes(items: List<OttShowTabLineupItemUiState>) {
        // A copy is taken, so later edits to the caller's list do not reach the adapter.
        this.episodes = items.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EpisodeViewHolder) {
            // With an empty list nothing is bound, and the holder keeps its previous content.
            if (episodes.isNotEmpty()) {
                holder.bind(episodes[position], (position == episodes.lastIndex))
            }
        }
    }

    override fun getItemCount() = episodes.size

}
