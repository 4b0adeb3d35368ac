/*
 * Fetches CMS metadata for a live or on-demand program off the main thread and turns it into an
 * AnalyticsVideoItem. On the main dispatcher it then hooks a PlaybackAnalyticsTracker into the
 * player's media registry. The service holds only the latest controller and tracker; each new load
 * releases the previous tracker and swaps the registry listener stored under one fixed name. An
 * app lifecycle observer also releases the current tracker when it fires.
 */
package app.playback.analytics

import analytics.repository.CMSEndpointRepository
import android.util.Log
import app.content2.BrowseItem
import app.live.playback.LiveService
import app.player.PlayerController
import events.bus.EventHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.AppLifecycleListener
import lifecycle.GemAnalyticsAppLifecycleObserver
import app.analytics.EventAnalyticsController
import tv.tou.android.component.analytics.bus.events.models.items.live.LiveTvEntry
import tv.tou.android.component.analytics.models.Cms

class GemAnalyticsService(
    private val eventBus: EventHandler,
    private val ottAnalyticsEndpointRepository: CMSEndpointRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    gemAnalyticsAppLifecycleObserver: GemAnalyticsAppLifecycleObserver
) {

    companion object {
        private const val PLAYER_ANALYTICS_EVENTS_ADAPTER_NAME = "PlayerAnalyticsEventsAdapter"
    }

    /**
     * Assigned only in attachPlayer, so it stays uninitialised until a load has completed
     * successfully.
     */
    private lateinit var eventAnalyticsController: EventAnalyticsController
    /**
     * Null until the first successful attach; afterwards it keeps pointing at the last tracker,
     * even after a lifecycle release.
     */
    private var playerAnalyticsAdapter: PlaybackAnalyticsTracker? = null

    init {
        // The listener is registered under the same name used for the registry listener, and it
        // releases whichever tracker is current when the event fires.
        gemAnalyticsAppLifecycleObserver.addListener(
            PLAYER_ANALYTICS_EVENTS_ADAPTER_NAME,
            object : AppLifecycleListener {
                override fun onAppLifecycleEvent() {
                    playerAnalyticsAdapter?.release()
                }
            }
        )
    }

    // Splits a comma separated keyword list, trimming entries and dropping empty ones
    private fun splitKeywords(keywords: String) = keywords
        .split(",")
        .asSequence()
        .map { it.trim() }
        .filterNot { it.isEmpty() }
        .toList()

    /**
     * Returns null when either cms or its content is null; for example, keywords " news, ,sports "
     * become the tag list ["news", "sports"], while the raw string is also kept in keywords.
     */
    private fun buildLiveItem(cms: Cms?, liveService: LiveService) = cms?.content?.let {
        AnalyticsVideoItem(
            clBaseItem = BrowseItem(guid = it.id, title = it.title),
            seriesTitleStr = it.media.mediaTitle,
            duration = it.media.length?.toLongOrNull() ?: -1L,
            genreStr = it.genre.level1.orEmpty(),
            seasonNumberStr = it.media.season.orEmpty(),
            episodeInSeasonNumberStr = it.media.episode.orEmpty(),
            isChannelBool = liveService.sourceId.isEmpty(),
            isLiveBool = true,
            contentTierStr = it.tier,
            liveKeywordsList = it.keywords?.let { splitKeywords(it) },
            liveTvEntry = LiveTvEntry(
                null, null, null, keywords = null, defaultThumbnailUrl = null, liveDisplayCategory = null,
                liveDisplayTemplate = null, isOnDemand = null, sport = null, type = null, id = null,
                isPremium = null, liveImage = null, region = it.media.region, staticImage = null
            ),
            streamType = it.media.streamType,
            sport = it.media.sport.orEmpty(),
            region = it.media.region.orEmpty(),
            keywords = it.keywords
        )
    }

    /**
     * Unlike live items, tags, liveTvEntry, sport and region stay at their null defaults and both
     * flags are false.
     */
    private fun buildVodItem(cms: Cms?) = cms?.content?.let {
        AnalyticsVideoItem(
            clBaseItem = BrowseItem(guid = it.id, title = it.title),
            seriesTitleStr = it.media.mediaTitle,
            duration = it.media.length?.toLongOrNull() ?: -1L,
            genreStr = it.genre.level1.orEmpty(),
            seasonNumberStr = it.media.season.orEmpty(),
            episodeInSeasonNumberStr = it.media.episode.orEmpty(),
            isChannelBool = false,
            isLiveBool = false,
            contentTierStr = it.tier,
            streamType = it.media.streamType,
            keywords = it.keywords
        )
    }

    private fun attachPlayer(
        videoItem: AnalyticsVideoItem,
        playerController: PlayerController
    ) {
        eventAnalyticsController = EventAnalyticsController(
            videoItem = videoItem,
            eventHandler = eventBus
        )

        // Replace any previously registered analytics listener
        playerAnalyticsAdapter?.release()
        // The old tracker is released before the new one replaces it in the field, so only the
        // newest tracker stays active.
        playerAnalyticsAdapter =
            PlaybackAnalyticsTracker(eventAnalyticsController, playerController)
                .also {
                    // Removing by name before adding leaves at most one analytics listener under
                    // this name on the registry, even when the player is reused.
                    playerController.mediaRegistry.removeEventListener(
                        PLAYER_ANALYTICS_EVENTS_ADAPTER_NAME
                    )

                    playerController.mediaRegistry.addEventListener(
                        PLAYER_ANALYTICS_EVENTS_ADAPTER_NAME,
                        it
                    )
                }
    }

    fun loadLiveAnalytics(liveService: LiveService, playerController: PlayerController) {
        CoroutineScope(ioDispatcher).launch {

            // The CMS lookup is keyed by the live service description, not by an id.
            val cmsDetail =
                ottAnalyticsEndpointRepository.getCmsForLiveProgram(
                    liveService.description
                )

            val liveAnalyticsItem = buildLiveItem(cmsDetail, liveService)

            // A null item means the CMS response or its content was null, so no tracker is
            // attached and any existing one stays in place.
            if (liveAnalyticsItem == null) {
                Log.e("getOTTAnalyticsCms", "Cms response is null")
                return@launch
            }

            // Attaching happens on the main dispatcher; when two loads overlap, whichever finishes
            // last wins.
            withContext(mainDispatcher) {
                attachPlayer(liveAnalyticsItem, playerController)
            }
        }
    }

    fun loadVodAnalytics(programId: String?, playerController: PlayerController) {
        CoroutineScope(ioDispatcher).launch {
            // A null program id is sent as an empty string instead of skipping the request.
            val cmsDetail = ottAnalyticsEndpointRepository.getCmsForProgram(programId.orEmpty())
            val vodAnalyticsItem = buildVodItem(cmsDetail)

            if (vodAnalyticsItem == null) {
                Log.e("getOTTAnalyticsCms", "Cms response is null")
                return@launch
            }

            withContext(mainDispatcher) {
                attachPlayer(vodAnalyticsItem, playerController)
            }
        }
    }
}
