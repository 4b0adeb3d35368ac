package playlist

import player.events.PlaybackEventListener
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.media.models.MediaContentType
import com.syvetro.fx.player.media.models.MediaInfo
import com.syvetro.fx.player.media.models.PlayableMedia
import com.syvetro.fx.player.media.models.PlaylistInfo
import com.syvetro.fx.player.media.models.PlaylistItem
import app.player.PlaylistController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.media.util.applyMediaContentType
import app.media.util.applyMediaInfo
import playlist2.PlaylistNavigator
import adobe.result.Try
import java.util.concurrent.ConcurrentHashMap

/**
 * Manage playlist and the way to fetch next more item to play.
 *
 * A prefetch service is responsible to prefetch next item and update the mediaInfo object.
 *
 * @param onPlayerStateChanged Player controller interface function to update the Player controller state
 * @param getPlayer Function to obtain the player
 * @param onNonFatalError Player controller interface function to report an non fatal error.
 * @param analyticsNotifier Analytics controller interface
 * @param defaultCoroutineDispatcher Coroutine dispatcher used for your platform.
 * @param ioCoroutineDispatcher Coroutine Dispatcher used for your platform.
 */
internal class PlaylistManager<T : MediaInfo>(
    private val onPlayerStateChanged: (PlayerControllerState) -> Unit,
    private val getPlayer: () -> Player?,
    private val onNonFatalError: (PlayerException) -> Unit,
    private val analyticsNotifier: PlaybackEventListener,
    private val defaultCoroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val ioCoroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PlaylistController {

    private var navigator: PlaylistNavigator? = null
    private var currentIndex: Int? = null
    private var playlistItems: List<PlaylistItem> = emptyList()
    private val mediaItemChangeListeners = ConcurrentHashMap<String, (PlaylistItem?) -> Unit>()
    private val prefetchMutex = Mutex()

    private val mediaItemTransitionListener = object : Player.Listener {
        override fun onMediaItemTransition(
            mediaItem: MediaItem?,
            reason: Int,
        ) {
            // Only transitions the player makes on its own at the end of an item are handled here.
            // Explicit moves go through internalMoveToPlaylistItem.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                onPlayerStateChanged(PlayerControllerState.END_OF_MEDIA)
                // NOTE: when Media Item Transition occurs between media, the current playlist item should updated
                currentIndex = getPlayer()?.currentMediaItemIndex?.also {
                    updateItemAnalyticsContext(
                        index = it,
                        playbackContext = AnalyticsPlaybackContext(
                            isActivePlay = false,
                            isAutoRelay = true,
                        ),
                    )
                }
                notifyMediaItemChanged(getCurrentItem())
                notifyRequestedItem(getCurrentItem())
                // If the player is not playing, the ready notification, prefetch and playing
                // states are skipped.
                if (getPlayer()?.isPlaying == false) return
                notifyMediaReady(getCurrentItem())
                // Prefetch runs off the callback thread so the listener returns without waiting
                // for the navigator.
                CoroutineScope(ioCoroutineDispatcher).launch { prefetchMutex.withLock { prefetchMediaInfo() } }
                onPlayerStateChanged(PlayerControllerState.MEDIA_PLAYABLE)
                onPlayerStateChanged(PlayerControllerState.PLAYING_CONTENT)
            }
        }
    }

    private var prefetchPreviousLimit = DEFAULT_PREFETCH_PREVIOUS_LIMIT
    private var prefetchNextLimit = DEFAULT_PREFETCH_NEXT_LIMIT

    /**
     * Reset the playlist controller.
     */
    override fun reset() {
        playlistItems = listOf()
        currentIndex = null
        navigator = null
        // The limits go back to their defaults so the next playlist does not inherit custom
        // thresholds.
        prefetchPreviousLimit = DEFAULT_PREFETCH_PREVIOUS_LIMIT
        prefetchNextLimit = DEFAULT_PREFETCH_NEXT_LIMIT
        getPlayer()?.apply {
            // Detaching first keeps the stop() below and later transitions from reaching the
            // handler.
            removeListener(mediaItemTransitionListener)
            stop()
        }
        // Listeners receive null to signal that there is no current item.
        notifyMediaItemChanged(null)
    }

    /** Returns the number of items in the playlist */
    override fun getPlaylistSize(): Int = playlistItems.size

    /**
     * This function is called to request a list of media ([playlistInfo]) that will be played.
     * We could specify the index of the media to start with in [PlaylistInfo].startMediaInfoIndex
     *
     * @param playlistInfo: Contains playlist relative information
     */
    override suspend fun loadPlaylist(playlistInfo: PlaylistInfo, initialAnalyticsPlaybackContext: AnalyticsPlaybackContext?): Try<PlaylistItem> {
        val initialAnalyticsPlaybackContext = initialAnalyticsPlaybackContext ?: AnalyticsPlaybackContext()
        return try {
            val startIndex = playlistInfo.startMediaInfoIndex.coerceAtLeast(0)
            currentIndex = startIndex
            @Suppress("UNCHECKED_CAST")
            val playlist = playlistInfo.playlist
                .mapNotNull { it as? T }
                .toPlaylistItems()
                .applyPlaybackContext(
                    startIndex = startIndex,
                    initialAnalyticsPlaybackContext = initialAnalyticsPlaybackContext
                )

            // This also covers an empty input playlist. reset() clears the player and notifies
            // listeners with null before the failure is returned.
            if (playlist.isEmpty()) {
                reset()
                throw PlayerException.PlaylistException.PlaylistItemsTypeException("MediaRequest playlist items are not in the same type as content provider generic service.")
            }

            playlistItems = playlist
            navigator = playlistInfo.prefetchMediaInfoService
            prefetchPreviousLimit = playlistInfo.previousItemsLeftToTriggerPrefetch
            prefetchNextLimit = playlistInfo.nextItemsLeftToTriggerPrefetch
            // Indexing throws if startIndex is past the end; the catch turns that into a Failure.
            val playerStartSeekTime = playlist[startIndex].mediaInfo.startSeekTimeMs

            val mediaItems = playlist.map { playlistItem -> toMediaItem(playlistItem.mediaInfo) }

            withContext(Dispatchers.Main) {
                getPlayer()?.apply {
                    // Removing before adding keeps exactly one registration when the playlist is
                    // replaced more than once.
                    removeListener(mediaItemTransitionListener)
                    // C.TIME_UNSET makes the player use the item's default start position when no
                    // seek time is given.
                    setMediaItems(mediaItems, startIndex, playerStartSeekTime.takeIf { it > 0 } ?: C.TIME_UNSET)
                    addListener(mediaItemTransitionListener)
                }
            }

            // This runs after setMediaItems because its prefetch adds items to the player's
            // current list.
            val startItem = internalMoveToPlaylistItem(startIndex, initialAnalyticsPlaybackContext, playerStartSeekTime)
            Try.Success(startItem)
        } catch (error: Throwable) {
            Try.Failure(error)
        }
    }

    /** Return true when the current media info is the last one in the list */
    override fun isLastItem(): Boolean = playlistItems.isNotEmpty() && playlistItems.last() == getCurrentItem()

    /** Returns the current item index or null if not yet set */
    override fun getCurrentIndex(): Int? = currentIndex

    /** Get the [MediaInfo] object associated to the item that will play next.*/
    override fun getNextMediaInfo(): MediaInfo? = getNextPlaylistItem()?.mediaInfo

    override fun getNextIndex(): Int? = getCurrentIndex()?.plus(1)?.takeIf { it < playlistItems.size }

    override fun hasNext(): Boolean = getNextIndex() != null

    override fun getCurrentMediaInfo(): MediaInfo = getCurrentItem()?.mediaInfo
        ?: throw PlayerException.PlaylistException.UnexpectedPlaylistException("No current PlaylistItem")

    /**
     * Move to next item and notify listeners
     * @param playbackContext AnalyticsPlaybackContext applied to the next item
     */
    override suspend fun nextItem(playbackContext: AnalyticsPlaybackContext): Try<PlaylistItem> {
        return try {
            // With no current index this yields null. At the last item it yields the list size.
            // Both are rejected by the bounds check and returned as a Failure.
            val nextIndex = getCurrentIndex()?.plus(1)
            Try.Success(internalMoveToPlaylistItem(nextIndex, playbackContext))
        } catch (error: Throwable) {
            Try.Failure(error)
        }
    }

    override suspend fun seekToItem(startSeekTimeMs: Long?, playbackContext: AnalyticsPlaybackContext): Try<PlaylistItem> {
        return try {
            // Fails when no playlist has been set or after reset().
            val index = getCurrentIndex() ?: throw PlayerException.PlaylistException.UnexpectedPlaylistException("Cannot restart current PlaylistItem: index is null")
            Try.Success(internalMoveToPlaylistItem(index, playbackContext, startSeekTimeMs))
        } catch (error: Throwable) {
            Try.Failure(error)
        }
    }

    override fun getCurrentItem(): PlaylistItem? =
        currentIndex?.let { playlistItems.getOrNull(it) }

    /** Add listener for whenever the playlist list has changed:
     * an item has been added or removed, or an update to a specific item (ChapterList/EpisodeItem) is made.
     */
    override fun addPlaylistListener(uniqueId: String, onChanged: (PlaylistItem?) -> Unit) {
        // Registering again with the same uniqueId replaces the previous callback.
        mediaItemChangeListeners[uniqueId] = onChanged
    }

    /** Get the [MediaInfo] object associated to the item that preceded the current one.*/
    override fun getPreviousMediaInfo(): MediaInfo? = getPreviousPlaylistItem()?.mediaInfo

    /**
     * Get the index of the [mediaInfo] in the playlist list.
     *
     * @param mediaInfo Media object we want to know the index in the playlist
     *
     * @return Index of the media in the list or -1 if not found.
     */
    override fun indexOf(mediaInfo: MediaInfo): Int {
        // An item matches only if both mediaId and mediaClip are equal. The first match wins.
        return playlistItems.indexOfFirst {
            it.mediaInfo.mediaId == mediaInfo.mediaId && it.mediaInfo.mediaClip == mediaInfo.mediaClip
        }
    }

    /**
     * Set the [playableMedia] of the item at [index] position. The index position must be within playlist size.
     *
     * @param index Index of the item we want to set the [playableMedia].
     * @param playableMedia [PlayableMedia] value
     */
    override fun setMedia(index: Int, playableMedia: PlayableMedia) {
        // An out-of-range index is ignored silently. The list is replaced with an updated copy
        // rather than mutated in place.
        playlistItems.getOrNull(index)?.let {
            playlistItems = playlistItems.toMutableList().also { playlist ->
                playlist[index] = it.copy(playableMedia = playableMedia)
            }
        }
    }

    private fun updateItemAnalyticsContext(index: Int, playbackContext: AnalyticsPlaybackContext) {
        playlistItems.getOrNull(index)?.let {
            playlistItems = playlistItems.toMutableList().also { playlist ->
                playlist[index] = it.copy(playbackContext = playbackContext)
            }
        }
    }

    /** This function allow for a conversion between the MediaInfo and the media3 MediaItem class */
    private fun toMediaItem(mediaInfo: MediaInfo): MediaItem {
        return MediaItem.Builder()
            .setUri(Uri.EMPTY)
            .applyMediaInfo(mediaInfo = mediaInfo)
            .applyMediaContentType(MediaContentType.HLS)
            .build()
    }
    private fun getNextPlaylistItem(): PlaylistItem? {
        return currentIndex?.let { playlistItems.getOrNull(it + 1) }
    }

    private fun getPlaylistItemAt(index: Int): PlaylistItem {
        return playlistItems.getOrNull(index)
            ?: throw PlayerException.PlaylistException.MediaInfoException("Unable to find media info to play in playlist, index: $index")
    }
    private fun getPreviousPlaylistItem(): PlaylistItem? {
        return currentIndex?.let { playlistItems.getOrNull(it - 1) }
    }

    /**
     * Resume playing the media at index [mediaInfoIndex]. Update tag in the analytics listener flowInterface.
     * @throws PlayerException.PlaylistException.MediaInfoException
     */
    private suspend fun internalMoveToPlaylistItem(
        mediaInfoIndex: Int?,
        playbackContext: AnalyticsPlaybackContext,
        startSeekTimeMs: Long? = null,
    ): PlaylistItem {
        return withContext(defaultCoroutineDispatcher) {
            // A null index and any index outside 0 until the list size are rejected before state
            // changes.
            if (mediaInfoIndex == null || mediaInfoIndex < 0 || mediaInfoIndex >= playlistItems.size) {
                throw PlayerException.PlaylistException.MediaInfoException("Media info index is outside of the playlist's bound")
            } else {
                // Callers and listeners receive this adjusted copy, while playlistItems keeps the
                // stored item. A null startSeekTimeMs keeps the item's existing seek time.
                val currentItem = getPlaylistItemAt(mediaInfoIndex).let {
                    it.copy(
                        playableMedia = it.playableMedia?.copy(startSeekTimeMs = startSeekTimeMs ?: it.playableMedia.startSeekTimeMs),
                        playbackContext = playbackContext
                    )
                }

                // Set before notifying, so listeners calling getCurrentIndex see the new position.
                currentIndex = mediaInfoIndex

                // Listeners and analytics are always invoked on the main thread.
                withContext(Dispatchers.Main) {
                    notifyMediaItemChanged(currentItem)
                    notifyRequestedItem(currentItem)
                }

                newPlayerState(PlayerControllerState.BUFFERING)

                // Awaited, so the item is returned only after prefetch finishes. Prefetch may also
                // shift currentIndex.
                withContext(ioCoroutineDispatcher) {
                    prefetchMutex.withLock { prefetchMediaInfo() }
                }
                currentItem
            }
        }
    }

    private suspend fun newPlayerState(state: PlayerControllerState) {
        withContext(Dispatchers.Main) {
            onPlayerStateChanged(state)
        }
    }

    private fun notifyMediaReady(playlistItem: PlaylistItem?) {
        playlistItem?.let {
            analyticsNotifier.notifyMediaReady(playlistItem)
        }
    }

    private fun notifyRequestedItem(playlistItem: PlaylistItem?) {
        playlistItem?.let {
            analyticsNotifier.notifyMediaRequested(it.mediaInfo, it.playbackContext)
        }
    }

    private fun notifyMediaItemChanged(playlistItem: PlaylistItem?) {
        // The concurrent map allows iteration while listeners are added from other threads.
        mediaItemChangeListeners.values.forEach {
            it.invoke(playlistItem)
        }
    }

    /**
     * Prefetch the media infos before and after the current one,
     * then add them to the playlist and to the player.
     */
    private suspend fun prefetchMediaInfo() {
        // Prefetch is skipped if there is no navigator, no current index or no player.
        if (navigator == null) return // dont prefetch if null
        val currentIndex = getCurrentIndex() ?: return

        val player = getPlayer() ?: return

        // Prefetch both
        val before = prefetchPreviousMediaInfos(currentIndex)
        // Both directions are computed from the index before anything is prepended, so the
        // next-items check uses the original positions.
        val after = prefetchNextMediaInfos(currentIndex)

        val beforePlaylistItems = before.toPlaylistItems()
        val afterPlaylistItems = after.toPlaylistItems()

        // Prepending shifts every existing item, so currentIndex must move by the same count to
        // keep pointing at the playing item. For example, index 2 with 3 items fetched before
        // becomes 5.
        playlistItems = beforePlaylistItems + playlistItems + afterPlaylistItems

        this.currentIndex = this.currentIndex?.plus(beforePlaylistItems.size)

        // Add result to the player
        withContext(Dispatchers.Main) {
            if (beforePlaylistItems.isNotEmpty()) {
                // Inserting at position 0 mirrors the prepend done on playlistItems, so player
                // indices and list indices stay aligned.
                player.addMediaItems(0, beforePlaylistItems.map { toMediaItem(it.mediaInfo) })
            }
            if (afterPlaylistItems.isNotEmpty()) {
                player.addMediaItems(afterPlaylistItems.map { toMediaItem(it.mediaInfo) })
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun prefetchNextMediaInfos(currentMediaInfoIndex: Int): List<T> {
        val navigator: PlaylistNavigator = navigator ?: return emptyList()
        return playlistItems.lastOrNull()
            ?.let { lastPlaylistItem ->
                if (playlistItems.lastIndex - currentMediaInfoIndex <= prefetchNextLimit && !navigator.isLastItem(lastPlaylistItem.mediaInfo)) {
                    navigator.fetchPlaylistAfterLast(lastPlaylistItem.mediaInfo).mapNotNull { it as? T }
                        .also { mediaInfo ->
                            if (mediaInfo.isEmpty()) {
                                // An empty or wrongly typed result is reported as non-fatal, and
                                // playback continues with the current list.
                                onNonFatalError(
                                    PlayerException.PlaylistException.PrefetchMediaInfoException(
                                        "PrefetchMediaInfoServiceInterface.prefetchNextMediaInfos return an empty list " +
                                            "or a list of mediaInfo that have not the same type as content provider generic service",
                                    ),
                                )
                            }
                        }
                } else emptyList()
            } ?: emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun prefetchPreviousMediaInfos(currentMediaInfoIndex: Int): List<T> {
        val navigator: PlaylistNavigator = navigator ?: return emptyList()
        return playlistItems.firstOrNull()
            ?.let { firstPlaylistItem ->
                if (currentMediaInfoIndex <= prefetchPreviousLimit && !navigator.isFirstItem(firstPlaylistItem.mediaInfo)) {
                    navigator.fetchPlaylistBeforeFirst(firstPlaylistItem.mediaInfo).mapNotNull { it as? T }
                        .also { mediaInfo ->
                            if (mediaInfo.isEmpty()) {
                                onNonFatalError(
                                    PlayerException.PlaylistException.PrefetchMediaInfoException(
                                        "PrefetchMediaInfoServiceInterface.getPreviousMediaInfos return an empty list " +
                                            "or a list of mediaInfo that have not the same type as content provider generic service",
                                    ),
                                )
                            }
                        }
                } else emptyList()
            } ?: emptyList()
    }

    private fun List<T>.toPlaylistItems(): List<PlaylistItem> {
        return map { mediaInfo ->
            PlaylistItem(
                mediaInfo = mediaInfo
            )
        }
    }

    /**
     * Apply the playback context of the provided initial AnalyticsPlaybackContext parameter at provided startIndex,
     * for the rest, the context will be set by default to auto relay.
     */
    private fun List<PlaylistItem>.applyPlaybackContext(
        startIndex: Int,
        initialAnalyticsPlaybackContext: AnalyticsPlaybackContext
    ) : List<PlaylistItem> {
        // Every item except the start item gets this auto relay context.
        val autoRelayContext = AnalyticsPlaybackContext(isActivePlay = false, isAutoRelay = true)
        return mapIndexed { index, playlistItem ->
            playlistItem.copy(
                playbackContext = if (index == startIndex) initialAnalyticsPlaybackContext else autoRelayContext
            )
        }
    }

    companion object {
        /**
         * This is the number of items on either side of the current one at or below which prefetch
         * is triggered.
         */
        private const val DEFAULT_PREFETCH_PREVIOUS_LIMIT = 5
        private const val DEFAULT_PREFETCH_NEXT_LIMIT = 5
    }
}
