/*
 * Defines playlist navigation. It offers index and MediaInfo queries for the current, next and
 * previous items, keyed change listeners, and suspend operations to load, advance or seek. Each
 * suspend operation returns Try<PlaylistItem?>, so success may still carry no item.
 */
package app.player

import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext
import com.syvetro.fx.player.media.models.MediaInfo
import com.syvetro.fx.player.media.models.PlayableMedia
import com.syvetro.fx.player.media.models.PlaylistInfo
import com.syvetro.fx.player.media.models.PlaylistItem
import adobe.result.Try

interface PlaylistController {

    fun addPlaylistListener(uniqueId: String, onChanged: (PlaylistItem?) -> Unit)

    /**
     * Current and next indexes are nullable, though getCurrentMediaInfo returns a non-null
     * MediaInfo.
     */
    fun getCurrentIndex(): Int?

    fun getCurrentItem(): PlaylistItem?

    fun getCurrentMediaInfo(): MediaInfo

    fun getNextIndex(): Int?

    fun getNextMediaInfo(): MediaInfo?

    fun hasNext(): Boolean

    fun getPlaylistSize(): Int

    fun isLastItem(): Boolean

    fun getPreviousMediaInfo(): MediaInfo?

    fun indexOf(mediaInfo: MediaInfo): Int

    /**
     * The initial context is nullable here, while nextItem and seekToItem require a non-null
     * context.
     */
    suspend fun loadPlaylist(
        playlistInfo: PlaylistInfo,
        initialAnalyticsPlaybackContext: AnalyticsPlaybackContext?
    ): Try<PlaylistItem?>

    suspend fun nextItem(playbackContext: AnalyticsPlaybackContext): Try<PlaylistItem?>

    fun reset()

    /**
     * startSeekTimeMs may be null.
     */
    suspend fun seekToItem(
        startSeekTimeMs: Long?,
        playbackContext: AnalyticsPlaybackContext
    ): Try<PlaylistItem?>

    /**
     * Takes an index and a PlayableMedia, the type DrmInfoSource.resolvePlayableMedia yields.
     */
    fun setMedia(index: Int, playableMedia: PlayableMedia)
}
