package app.episodecard

import android.view.View
import episode.EpisodeItem

/** Told when an episode card that is not playing is clicked. */
interface EpisodeCardListener {
    fun onCardClick(item: EpisodeItem, view: View)
}
