package app.live.playback

import app.live.Live
import app.live.LiveEvent
import app.live.LiveFeed
import app.live.LiveLineup
import app.live.LiveLineupItem
import app.live.PlayerLiveContent
import app.content.model.Image
import app.content.model.Tier
import video.player.MediaType2
import video.player.VideoRequest
import adobe.result.Try

/**
 * Helper contract defining what data needs to be requested by an entity depending on the loaded live content.
 */
interface LiveService {

    /**
     * The current item of the loaded live broadcast; null before any load ends.
     */
    val currentItem: LiveLineupItem?

    /**
     * Contains all the live content that can be accessed using the live refresher.
     */
    val items: List<LiveLineupItem>

    /**
     * Defines the media id of the requested live content.
     */
    val mediaId: String?

    /**
     * Defines the access tier for the live content.
     */
    val accessInfo: Tier?

    /**
     * Defines the tracks of the loaded live broadcast.
     */
    val tracks: List<LiveLineup>

    /**
     * Indicates if the content is live or not live.
     */
    val isLive: Boolean

    /**
     * Defines the current status of the requested live content.
     */
    val status: Image?

    /**
     * Defines the title of the requested live content.
     */
    val title: String

    /**
     * Defines a label for the state of the current live content.
     */
    val label: String

    /**
     * A secondary description.
     */
    val description: String

    /**
     * The url of the live content.
     */
    val url: String?

    /**
     * Defines the image URL of the requested live content.
     */
    val imageUrl: String?
    val id: String

    /**
     * Defines the [LiveEvent] of the requested live content.
     */
    val event: LiveEvent?
    val sourceId: String

    /**
     * Defines the [MediaType2] of the requested live content.
     */
    val streamType: MediaType2

    /**
     * Holds LiveFeed entries, a separate type from the LiveLineupItem list in items.
     */
    val availableChannels: List<LiveFeed>

    /**
     * Accepts null, so callers may pass no selection. LivePlaybackValidatorImpl later reads
     * mediaId, accessInfo, title and isLive.
     */
    fun setSelectedLive(selectedLive: PlayerLiveContent?)

    /**
     * Loads the metadata for the requested live.
     */
    fun reload()

    /**
     * Listens to changes from the live refresher. The [onChanged] callback is triggered
     * when the list of the live content is updated.
     *
     * @param onChanged Receives the updated live content.
     */
    fun addChangeListener(uniqueKey: String, onChanged: (VideoRequest) -> Unit)

    /**
     * Removes a change listener for when the list of live content is updated from the live refresher.
     */
    fun removeChangeListener(uniqueKey: String)

    /**
     * Loads the default broadcast
     */
    suspend fun loadInitialData(): Try<Live>

    /**
     * Loads a given region.
     */
    suspend fun loadRegion(regionId: Int): Try<Live>

    /**
     * Loads a given event.
     */
    suspend fun loadEvent(eventId: Int): Try<LiveEvent>

    /**
     * Gets a given feed
     */
    fun getFeed(feedId: Int): LiveLineupItem?

    /**
     * Checks if the list contains a given live content.
     */
    fun containsItem(item: LiveLineupItem): Boolean

    /**
     * Refreshes the live content.
     */
    suspend fun refresh(): Try<Live>

}
