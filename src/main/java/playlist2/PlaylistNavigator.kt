package playlist2

import com.syvetro.fx.player.media.models.MediaInfo

/**
 * Implemented by the client so the [PlaylistManager] can ask whether an item ends its list and
 * load neighbouring items on demand. Both fetch methods suspend, so they may do slow work.
 */
interface PlaylistNavigator {
    //This method will return true if the given [MediaInfo] is first in the list that it belongs to.
    fun isFirstItem(firstPlaylistItem: MediaInfo): Boolean
    //This method will return true if the give [MediaInfo] is the last in the list that it belongs to
    fun isLastItem(lastPlaylistItem: MediaInfo): Boolean
    //This method is called when the [PlaylistManager] is requested to return items before the current first item.
    //The goal of this method is to give client a chance to send one or more of [MediaInfo] that are before the [firstItemInPlaylistManager].
    suspend fun fetchPlaylistBeforeFirst(firstItemInPlaylistManager: MediaInfo): List<MediaInfo>
    //This method is called when the [PlaylistManager] requested , after the current last item, to send back new [MediaInfo]s.
    //The goal of this method is to give the client a chance to add New [MediaInfo]s that can append after the [lastItemInPlaylistManager].
    suspend fun fetchPlaylistAfterLast(lastItemInPlaylistManager: MediaInfo): List<MediaInfo>
}
