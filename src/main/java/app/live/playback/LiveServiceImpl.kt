/*
 * Keeps the state of a live lineup and of the selected live content, and turns that selection into
 * a playback request for registered listeners. loadInitialData and loadRegion fetch a Live from
 * the feed service. Only on success does updateFromLive split it into the current feed, the
 * remaining items, the groups exposed as tracks and the channel filters, so a failure leaves the
 * earlier lineup in place. refresh repeats one of the two loads, chosen by regionId. Most display
 * properties read selectedLive, which is set through setSelectedLive, and return fallbacks until
 * it is set.
 */
package app.live.playback

import adobe.result.Try
import app.browser.orFalse
import app.content.model.EventType
import app.content.model.Image
import app.content.model.Tier
import app.live.Live
import app.live.LiveEvent
import app.live.LiveFeed
import app.live.LiveLineup
import app.live.LiveLineupItem
import app.live.PlayerLiveContent
import app.resources2.ResourceProvider
import app.usecase.GetAppCode
import java.util.concurrent.ConcurrentHashMap
import live.LiveFeedService
import live.feeds.LiveFeedLookup
import tv.tou.android.R
import video.player.MediaType2
import video.player.PlaybackContext2
import video.player.VideoRequest

class LiveServiceImpl(
    private val liveRepository: LiveFeedService,
    private val resourceService: ResourceProvider,
    private val getAppCode: GetAppCode
) : LiveService {
    /**
     * Zero stands for the default lineup: refresh calls loadRegion only when this is above 0, so 0
     * or a negative value sends it to loadInitialData.
     */
    var regionId = 0
        private set
    private var feedLabel: String? = null
    private var channel: Image? = null
    private var currentFeed: LiveLineupItem? = null
    var selectedLive: PlayerLiveContent? = null
        private set
    private var eventId = 0
    private var liveEvent: LiveEvent? = null

    /**
     * Keyed by a caller-chosen string, so adding under an existing key replaces that callback. The
     * concurrent map does not throw if listeners change while reload iterates over it.
     */
    private val listeners = ConcurrentHashMap<String, (VideoRequest) -> Unit>()
    private var name: String = ""

    private var feeds: List<LiveLineupItem> = emptyList()

    private var groups: List<LiveLineup> = emptyList()
    private var filters: List<LiveFeed> = emptyList()

    private var tag: String = ""

    /**
     * Every listener gets the same value, in the map's iteration order, which is not defined, so
     * listeners must not rely on being called in any order.
     */
    private fun <T : Any> notifyListeners(listeners: ConcurrentHashMap<String, (T) -> Unit>, newValue: T) = listeners.values.forEach { it.invoke(newValue) }

    private fun updateFromLive(live: Live) {
        this.channel = live.freeTv.networkLogo
        // The first item is the current feed; the remaining ones are exposed as items.
        this.currentFeed = live.freeTv.items.firstOrNull()
        this.name = live.freeTv.title
        // With an empty item list, currentFeed is null and this list is empty; with one item,
        // the list is empty.
        this.feeds = live.freeTv.items.drop(1)
        this.groups = live.liveStreams
        this.filters = live.liveFeeds
        // currentItem reads currentFeed, so this line must stay after currentFeed is assigned or
        // the title would be looked up for the previous feed.
        this.feedLabel = LiveFeedLookup.findFeedTitle(currentItem, live.liveFeeds)
    }

    override val currentItem: LiveLineupItem?
        get() = currentFeed

    override fun addChangeListener(uniqueKey: String, onChanged: (VideoRequest) -> Unit) {
        listeners[uniqueKey] = onChanged
    }

    override suspend fun loadRegion(regionId: Int): Try<Live> {
        // regionId is stored before the fetch, so after a failure refresh retries this region even
        // though the lineup still holds the older data.
        this.regionId = regionId
        return when (val result = liveRepository.getLiveFeed(this.regionId)) {
            is Try.Success -> {
                updateFromLive(result.value)
                result
            }

            is Try.Failure -> {
                result
            }
        }
    }

    override fun removeChangeListener(uniqueKey: String) {
        listeners.remove(uniqueKey)
    }

    override suspend fun loadInitialData(): Try<Live> {
        // Resetting to 0 makes later refresh calls return to the default lineup instead of a
        // region.
        this.regionId = 0
        return when (val result = liveRepository.getLiveFeeds()) {
            is Try.Success -> {
                updateFromLive(result.value)
                result
            }

            is Try.Failure -> {
                result
            }
        }
    }

    override suspend fun loadEvent(eventId: Int): Try<LiveEvent> {
        this.eventId = eventId
        return when (val result = liveRepository.getLiveEvent(eventId)) {
            is Try.Success -> {
                // liveEvent is replaced only on success, so a failed load keeps the previous
                // event.
                liveEvent = result.value
                result
            }

            is Try.Failure -> {
                result
            }
        }
    }

    override fun getFeed(feedId: Int): LiveLineupItem? {
        // Searches the current item first, then items, then every item of every track flattened
        // into one list. The first match wins, so a feedId found in several places resolves to the
        // earliest. The result is null when nothing matches.
        return currentItem?.takeIf {
            it.feedId == feedId
        } ?: items.firstOrNull { it.feedId == feedId } ?: tracks
            .fold<_, MutableList<LiveLineupItem>>(mutableListOf()) { acc, current ->
                acc.addAll(current.items)
                acc
            }
            .firstOrNull { it.feedId == feedId }
    }

    override fun containsItem(item: LiveLineupItem): Boolean {
        // Only items inside tracks count here. The current item and the items list are not
        // searched.
        val allItems = tracks
            .fold<_, MutableList<LiveLineupItem>>(mutableListOf()) { acc, current ->
                acc.addAll(current.items)
                acc
            }
        return allItems.contains(item)
    }

    override val items: List<LiveLineupItem>
        get() = feeds

    override suspend fun refresh(): Try<Live> {
        // For example, regionId 5 reloads region 5, while 0 reloads the default feeds.
        return if (this.regionId > 0) {
            this.loadRegion(regionId)
        } else {
            this.loadInitialData()
        }
    }

    override fun setSelectedLive(selectedLive: PlayerLiveContent?) {
        this.selectedLive = selectedLive
    }

    override val availableChannels: List<LiveFeed>
        get() = filters

    override val isLive: Boolean
        get() = selectedLive?.isCompleted.orFalse()

    override val label: String
        get() {
            val feedType = selectedLive?.feedType
            // A LIVE_LINEAR feed hides the event's value and yields an empty string. With no
            // selection, feedType is null rather than LIVE_LINEAR, and the safe call still yields
            // empty. id below follows the same rule.
            val eventLabel = if (feedType == EventType.LIVE_LINEAR) null else selectedLive?.imageUrl
            return eventLabel.orEmpty()
        }

    override val status: Image?
        get() = channel

    override val title: String
        get() {
            val feedType = selectedLive?.feedType
            val eventLabel = if (feedType == EventType.LIVE_LINEAR) null else selectedLive?.title
            // Falls back to the placeholder string both for LIVE_LINEAR feeds and when nothing is
            // selected.
            return eventLabel
                ?: resourceService.getString(R.string.interface_labels_placeholder)
        }

    override val streamType: MediaType2
        get() = selectedLive?.feedType.toPlaybackType()

    override val description: String
        get() = selectedLive?.url?.getNormalizedSlug().orEmpty()

    override val mediaId: String?
        get() = selectedLive?.idMedia

    override val sourceId: String
        get() = this.tag

    override val url: String?
        get() = feedLabel

    override val imageUrl: String
        get() = name

    override val id: String
        get() {
            val feedType = selectedLive?.feedType
            val eventId = if (feedType == EventType.LIVE_LINEAR) null else selectedLive?.infoTitle
            return eventId.orEmpty()
        }

    override val event: LiveEvent?
        get() = liveEvent

    override val tracks: List<LiveLineup>
        get() = groups

    override val accessInfo: Tier?
        get() = selectedLive?.tier

    override fun reload() {
        val live = selectedLive
        // Without a selection, nothing is built and no listener is called.
        if (live != null) {
            val data = LiveAnalyticsMapper.buildPlaybackData(
                item = live,
                channelTitle = resourceService.getString(R.string.interface_labels_placeholder),
                getAppCode = getAppCode
            )
            // A live stream has nothing to chain to; it starts playing at once.
            val request = VideoRequest(
                playlist = listOf(data),
                enableAutomaticChaining = false,
                playbackContext = PlaybackContext2(
                    activePlay = true,
                    autoRelay = false,
                    enableAutoPlay = true,
                    enableAutomaticChaining = false
                )
            )
            notifyListeners(listeners, request)
        }
    }
}
