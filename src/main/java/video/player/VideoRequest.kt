package video.player

import playlist2.PlaylistNavigator

/**
 * A simple data structure that contains all necessary information to handle
 * a request to the player.
 */
data class VideoRequest(
    /**
     * We can have many mixed type media (id) in the playlist
     */
    val playlist: List<OttMediaInfo>,
    /**
     * True if we want automatic chaining during the playback. False otherwise
     */
    val enableAutomaticChaining: Boolean,
    /**
     * The playback context of the [playlist]
     */
    val playbackContext: PlaybackContext2,

    /**
     * Start our playback with this [OttMediaInfo]
     */
    val startMediaInfoInPlaylist: OttMediaInfo? = playlist.firstOrNull(),

    /**
     * A service used to prefetch metadata asynchronously for a specific media.
     */
    val prefetchMediaInfoService: PlaylistNavigator? = null,

    /**
     * Number of items left in the playlist at which a prefetch is triggered.
     */
    val itemsLeftToTriggerPrefetch: Int = 3
)
