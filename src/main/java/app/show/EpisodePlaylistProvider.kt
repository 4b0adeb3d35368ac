package app.show

import app.content.ShowLineupItem
import com.syvetro.fx.player.media.models.MediaInfo
import playlist2.PlaylistNavigator
import video.player.OttMediaInfo

/**
 * Episode-specific implementation of PlaylistNavigator.
 *
 * Builds playlist segments of at most three episodes from the list returned by episodeList,
 * converting each episode with buildMediaInfo.
 */
class EpisodePlaylistProvider(
    private val episodeList: () -> List<ShowLineupItem>,
    private val buildMediaInfo: (episode: ShowLineupItem) -> OttMediaInfo
) : PlaylistNavigator {

    // True when the given item is the last episode of the list.
    override fun isLastItem(lastPlaylistItem: MediaInfo): Boolean {
        // The list is read again on each call. With an empty list the id is compared with null.
        return lastPlaylistItem.mediaId == episodeList().lastOrNull()?.mediaId
    }

    // Up to three episodes preceding the given item; empty when the item is not in the list.
    override suspend fun fetchPlaylistBeforeFirst(firstItemInPlaylistManager: MediaInfo): List<MediaInfo> {
        val episodes = episodeList()
        val index = episodes.indexOfFirst { it.mediaId == firstItemInPlaylistManager.mediaId }
        if (index == -1) {
            return emptyList()
        }
        // Example: item at index 5 gives episodes 2, 3 and 4 in list order. Index 0 gives an empty
        // list.
        return episodes.take(index).takeLast(3)
            .map { episode -> buildMediaInfo(episode) }
    }

    // Up to three episodes following the given item.
    override suspend fun fetchPlaylistAfterLast(lastItemInPlaylistManager: MediaInfo): List<MediaInfo> {
        val episodes = episodeList()
        val index = episodes.indexOfFirst { it.mediaId == lastItemInPlaylistManager.mediaId }
        if (index == -1) {
            return emptyList()
        }
        // Example: item at index 2 of 10 gives episodes 3, 4 and 5. If the item is absent, the
        // result is an empty list.
        return episodes.drop(index + 1).take(3)
            .map { episode -> buildMediaInfo(episode) }
    }

    // True when the given item is the first episode of the list.
    override fun isFirstItem(firstPlaylistItem: MediaInfo): Boolean {
        return firstPlaylistItem.mediaId == episodeList().firstOrNull()?.mediaId
    }

    companion object
}
