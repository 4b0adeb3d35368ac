/*
 * Lets ListAdapter match episodes by id and decide when a matched entry needs rebinding.
 */
package app.episodecard

import androidx.recyclerview.widget.DiffUtil
import episode.EpisodeItem

internal class EpisodeCardDiffCallback : DiffUtil.ItemCallback<EpisodeItem>() {

    /**
     * Only these three fields are compared, so a change to rating or isLocked alone does not
     * trigger a rebind.
     */
    override fun areContentsTheSame(oldItem: EpisodeItem, newItem: EpisodeItem): Boolean {
        return oldItem.title == newItem.title
                && oldItem.imageUrl == newItem.imageUrl
                && oldItem.isPlaying == newItem.isPlaying
    }

    override fun areItemsTheSame(oldItem: EpisodeItem, newItem: EpisodeItem): Boolean {
        return oldItem.id == newItem.id
    }
}
