/*
 * Shows episode items in a RecyclerView list. Each item is converted to an EpisodeCard for the
 * layout binding, its image is loaded into logoImage, and click handlers are set only for items
 * that are not playing. Every bind also installs a per-item accessibility delegate that reports
 * the collection position, selection, an optional click action and a spoken description built from
 * the item's fields. EpisodeCardDiffCallback decides which list updates need rebinding.
 */
package app.episodecard

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import image.ImageLoader
import app.video.binding.VideoCardBinding
import device.ImageUrlResizer
import episode.EpisodeItem
import image.effects.into
import image.effects.load
import vf.DrawableIds
import vf.DrawableIds2

internal class EpisodeCardAdapter(private val recyclerA11yDelegate: RecyclerViewAccessibilityDelegate, private val listener: EpisodeCardListener) :
        ListAdapter<EpisodeItem, EpisodeCardAdapter.EpisodeCardViewHolder>(EpisodeCardDiffCallback()) {

    /**
     * Forwards the tapped item and its view to the listener given to the constructor.
     */
    private fun onCardClick(adapter: EpisodeCardAdapter, item: EpisodeItem, view: View) {
        adapter.listener.onCardClick(item, view)
    }

    /**
     * A tap on contentLayout is replayed as a click on cardView, so both areas reach the same
     * cardView listener.
     */
    private fun onPlayClick(holder: EpisodeCardViewHolder, view: View) {
        holder.binding.cardView.performClick()
    }

    override fun onBindViewHolder(holder: EpisodeCardViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        // Playing items get no click handling. The listeners are cleared explicitly because a
        // recycled holder may still carry listeners set for an earlier item.
        if (!item.isPlaying) {
            holder.binding.cardView.setOnClickListener {
                onCardClick(this, item, it)
            }

            holder.binding.contentLayout.setOnClickListener {
                onPlayClick(holder, it)
            }
        } else {
            holder.binding.cardView.setOnClickListener(null)
            holder.binding.contentLayout.setOnClickListener(null)
        }

        // This runs on every bind, so the delegate captures this item and position rather than the
        // holder's previous ones.
        setAccessibilityDelegate(holder, item, position)
    }

    private fun setAccessibilityDelegate(holder: EpisodeCardViewHolder, item: EpisodeItem, position: Int) {
        ViewCompat.setAccessibilityDelegate(holder.binding.root, object : RecyclerViewAccessibilityDelegate.ItemDelegate(recyclerA11yDelegate) {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Reports row index position with row span 1, column 0 with column span 1, not a
                // heading, and selected only while the item is playing.
                info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(position, 1, 0, 1, false, item.isPlaying))
                if (!item.isPlaying && !item.isLocked) {
                    // The click label is offered only for items that are neither playing nor locked.
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, host.resources.getString(DrawableIds2.clickActionLabel)))
                }
                info.setContentDescription(describeItem(item, host, holder))
                info.setFocusable(true)
                info.setSelected(item.isPlaying)
            }
        })
    }

    /**
     * Joins fields with commas. For example, title Pilot, no infoTitle, duration 42m, no rating
     * and unlocked gives "Pilot, 42m".
     */
    private fun describeItem(item: EpisodeItem, host: View, holder: EpisodeCardViewHolder): String {
        var description = item.title
        if (item.infoTitle != null) description += ", ${item.infoTitle}"
        description += ", ${item.duration}"
        if (item.rating != null) {
            description += ", ${host.resources.getString(DrawableIds2.ratingFormat, item.rating)}"
        }

        if (item.isLocked) {
            // Locked items reuse the current contentDescription of thumbnailImage, so the spoken
            // text depends on what the binding set there.
            val privacyButtonDescription = holder.binding.thumbnailImage.contentDescription
            description = "$description, $privacyButtonDescription"
        }

        return description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeCardViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = VideoCardBinding.inflate(layoutInflater, parent, false)
        return EpisodeCardViewHolder(binding)
    }

    internal class EpisodeCardViewHolder(val binding: VideoCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(episodeItem: EpisodeItem) {
            val card = episodeItem.toEpisodeCard()
            binding.setViewModel(card)
            // The requested size comes from logoImage's current width, which is 0 if the view has
            // not been laid out yet.
            val imageUrl = ImageUrlResizer.applySize(card.imageUrl, binding.logoImage.width, 0.5f)
            ImageLoader.with(binding.logoImage).load(imageUrl)
                    .placeholder(DrawableIds.imagePlaceholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.logoImage)
        }
    }
}
