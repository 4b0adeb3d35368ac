/*
 * Holds the mutable selection state for one show. From it, the class derives a tracking label, a
 * title URL, the recommendation tracks and the next playable item, using the season and neighbour
 * helpers.
 */
package app.show

import app.content.Show
import app.content.ShowLineupItem
import app.content.model.ContentType
import app.content.model.LineupItem
import app.content.model.MediaType2
import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus
import video.player.VideoRequest

data class ShowState(
    var show: Show? = null,
    var autoSelectItemUrl: String? = null,
    var selectedItem: ShowLineupItem? = null,
    var selectedSeasonNumber: Int? = null,
    var selectedSeasonTrailerUrl: String? = null,
    var currentVideoRequest: VideoRequest? = null,
    var mediaPlaybackStatuses: List<MediaPlaybackStatus> = emptyList()
) {
    /**
     * Standalone content never gets a suffix. For example, title "X" with a selected item in
     * season 2, episode 5 gives "X - S2/E5". An item found in no season shows S0.
     */
    val trackingName: String
        get() {
            val show = show ?: return "No tracking name"
            var name = show.title
            var i = selectedItem
            if (show.contentType == ContentType.STANDALONE) i = null
            if (i != null) {
                val seasonNumber = findSeasonNumber(i)
                val episodeNumber = i.episodeNumber
                name += " - S$seasonNumber/E$episodeNumber"
            }
            return name
        }

    /**
     * Prefers the selected item's URL and falls back to the show's selected URL.
     */
    val title: String?
        get() = selectedItem?.url ?: show?.selectedUrl

    /**
     * Empty when there is no show or no recommendations.
     */
    val tracks: List<LineupItem>
        get() = show?.recommendations?.items ?: emptyList()

    // The first non-trailer item following the selected one, or the selected item itself
    val nextItem: ShowLineupItem?
        get() = getSurroundingItems(0, 1) { it.mediaType != MediaType2.TRAILER }
            .drop(1)
            .firstOrNull() ?: selectedItem
}
