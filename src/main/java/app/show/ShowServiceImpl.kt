/*
 * Keeps a show's playback-facing data in one ShowState and keeps it in step with two repository
 * caches. start subscribes to the show cache and the playback-status cache. Each emission writes
 * into state and calls refreshSelection, which resolves the selected item and its season and
 * reports them to the event registry. selectItem, and loadShowForTier when given content, only
 * record a pending auto-select URL that takes effect on the next emission, while
 * selectItemWithReset applies at once. setPlaybackContext turns the current selection into a
 * VideoRequest whose playlist entries come from buildItemState. stop clears both caches.
 */
package app.show

import adobe.result.Try
import app.access.TierAccessChecker
import config.BuildConfigurationAlt
import app.content.Show
import app.content.ShowLineup
import app.content.ShowLineupItem
import app.content.model.ContentType
import app.content.model.LineupItem
import app.content.model.MediaSelection
import app.content.model.MediaType2
import app.content.model.Tier
import app.content.model.toMediaPlaybackStatus
import app.errors.ErrorMessages
import app.errors.toProgramKey
import app.ids.stringify
import logging.Logger
import membership.UserMembershipStatus
import app.playback.status.PlaybackStatusApi
import app.shows.ProgramLoader
import app.usecase.GetAppCode
import com.syvetro.fx.api.media.models.ManifestType
import com.syvetro.fx.player.analytics.models.AnalyticsMediaInfo
import com.syvetro.fx.player.analytics.models.AnalyticsMediaType
import device.DeviceInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import time.secondsToMillis
import video.player.Language2
import video.player.NetworkCodes
import video.player.OttMediaInfo
import video.player.PlaybackContext2
import video.player.TechHolder
import video.player.VideoRequest

internal class ShowServiceImpl(
  private val eventRegistration: ShowEventRegistry,
  private val userMembershipStatusService: UserMembershipStatus,
  private val showRepository: ProgramLoader,
  private val playbackStatusRepository: PlaybackStatusApi,
  private val loggerService: Logger,
  private val getAppCode: GetAppCode,
  private val deviceFormFactor: BuildConfigurationAlt,
) : ShowPlaybackController {

  companion object {
    private val TAG = ShowServiceImpl::class.java.simpleName
  }

  /**
   * Shared mutable model: every lookup helper reads it, and the cache observers and public setters
   * write to it.
   */
  override val state = ShowState()

    /**
     * Prefetch source handed to episode VideoRequests. Its lambdas read state only when the
     * provider invokes them, so they see the show and statuses current at that moment. The list
     * keeps only episodes for which isItemPlayable is false.
     */
    private val itemSource =
      EpisodePlaylistProvider(
        episodeList = { state.getAllEpisodes().filter { it.isEpisode() && !isItemPlayable(it.url) } },
        buildMediaInfo = { it.buildItemState() },
      )

    /**
     * Both caches are observed in start and cleared in stop.
     */
    private val showFlow = showRepository.showCache
    private val playbackStatusFlow = playbackStatusRepository.cache
    private val statusEvents = MutableSharedFlow<Any>(replay = 1)

    override val eventRegistry: ShowEventRegistry
        get() = eventRegistration

    private fun registry(): ShowEventRegistry = eventRegistry

    private fun ShowLineupItem.isEpisode(): Boolean = mediaType == MediaType2.EPISODE

    /**
     * A pending auto-select URL, from selectItem or loadShowForTier, is kept rather than
     * overwritten by the statuses' selectedUrl. The refresh that follows resolves it if the show
     * is already loaded.
     */
    private fun MediaSelection.applyPlaybackStatuses() {
        state.mediaPlaybackStatuses = mediaPlaybackStatuses.map { it.value.toMediaPlaybackStatus(it.key) }
        if (state.autoSelectItemUrl == null) {
            state.autoSelectItemUrl = selectedUrl
        }
        refreshSelection()
    }

    /**
     * setShow publishes the new show together with the previously selected season and item.
     * refreshSelection then reports the newly resolved item and season.
     */
    private fun Show.applyShow() {
        setShow(this)
        refreshSelection()
    }

    /**
     * Becomes OttMediaInfo.mediaId, so a null mediaId turns into an empty string.
     */
    private fun ShowLineupItem.getItemTitle(): String = mediaId ?: ""

    /**
     * An unknown URL leaves the selection untouched and sends nothing. On a match the item is
     * reported first, then the season containing it.
     */
    private fun applySelectedItem(itemUrl: String) {
        val item = findItem { it.url == itemUrl } ?: return
        state.selectedItem = item
        registry().onItemChanged(item)
        selectSeason(findSeason { s -> item in s.items })
    }

    fun findItemByMediaId(mediaId: String): ShowLineupItem? =
      findItem { it.mediaId == mediaId }

    /**
     * A null season or seasonNumber is a no-op, so the previous season and trailer stay selected.
     */
    private fun selectSeason(season: ShowLineup?) {
        val number = season?.seasonNumber ?: return
        state.selectedSeasonNumber = number
        state.selectedSeasonTrailerUrl = season.selectedTrailerUrl
        registry().onSeasonChanged(number)
    }

    /**
     * Returns null when nothing is selected or isItemPlayable reports true for the selection.
     * Episodes get a neighbourhood playlist and the prefetch source. Any other type gets a
     * single-entry playlist without prefetch.
     */
    private fun buildPlaybackContext(
        playbackContext: PlaybackContext2,
        selectedItem: ShowLineupItem?,
    ): VideoRequest? {
        if (selectedItem == null || isItemPlayable(selectedItem.url)) return null

        val service = if (selectedItem.isEpisode()) itemSource else null
        val neighborhood = if (selectedItem.isEpisode()) {
            // Surrounding items are filtered to episodes, so trailers or extras never enter an
            // episode playlist.
            state.getSurroundingItems(5, 5) { it.isEpisode() }
        } else {
            null
        }
        val playlist = (neighborhood?.map { it.buildItemState() }) ?: listOf(selectedItem.buildItemState())
        // mediaId comes from getItemTitle, which is mediaId or "". An item with a null mediaId
        // therefore never matches, and startItem is null.
        val startItem = playlist.firstOrNull { it.mediaId == selectedItem.mediaId }

        return VideoRequest(
            playbackContext = playbackContext,
            playlist = playlist,
            prefetchMediaInfoService = service,
            startMediaInfoInPlaylist = startItem,
            enableAutomaticChaining = playbackContext.enableAutomaticChaining,
            itemsLeftToTriggerPrefetch = 3,
        )
    }

    private fun setShow(show: Show) {
        state.show = show
        publishState()
    }

    // Selects the pending auto-select item, falling back to the show's default item.
    private fun refreshSelection() {
        // With no show yet, statuses arriving first only store the auto-select URL until the show
        // emission runs this again.
        val show = state.show ?: return
        applySelectedItem(state.autoSelectItemUrl ?: show.selectedUrl)
        // Falls back only when the pending URL matched nothing and no item was selected before. An
        // earlier selection therefore survives a stale pending URL.
        if (state.autoSelectItemUrl != null && state.selectedItem == null) {
            applySelectedItem(show.selectedUrl)
        }
    }

    /**
     * Builds one player entry, reading the saved status by episode URL and the season from
     * whichever lineup contains this item.
     */
    private fun ShowLineupItem.buildItemState(): OttMediaInfo {
        val status = state.mediaPlaybackStatuses.firstOrNull { it.episodeUrl == url }
        val show = state.show
        val showTitle = show?.title ?: ""
        val isStandalone = ContentType.isStandalone(show?.contentType)
        val callToAction = if (!isStandalone) callToActionTitle else null
        val seasonNumber =
            show
                ?.content
                ?.flatMap { it.showLineups }
                ?.firstOrNull { this in it.items }
                ?.seasonNumber
                ?.toString()
                ?.padStart(2, '0')

        val episodeNumber = this.episodeNumber?.toString()?.padStart(2, '0').orEmpty()
        // Example: show "X", season 3, episode 7 gives "X - S03E07". Standalone content uses only
        // the show title. This string feeds only the analytics description; the player title stays
        // showTitle.
        val title = if (isStandalone) showTitle else "$showTitle - S$seasonNumber" + "E$episodeNumber"

        // LIVETOVOD maps to QUICKTURN and everything else to VOD. That player type also selects
        // the app code below.
        val lpInfoMediaType = if (mediaType == MediaType2.LIVETOVOD) {
            video.player.MediaType2.QUICKTURN
        } else {
            video.player.MediaType2.VOD
        }

        val mediaUrl = getAppCode(lpInfoMediaType)

        // Three network codes get the DASH tech, and every other code gets the default.
        val networkCode = NetworkCodes(mediaUrl)
        val tech = when {
            networkCode == NetworkCodes.gemCode ||
                networkCode == NetworkCodes.medianetLiveCode ||
                networkCode == NetworkCodes.medianetCode -> TechHolder.getDashTech()
            else -> TechHolder.getDefaultTech()
        }

        // Language follows the app flavour, not the item.
        val language = if (DeviceInfo.isGemApp()) Language2.ENGLISH else Language2.FRENCH

        // The manifest platform follows the device form factor: TV or mobile.
        val manifestType = if (deviceFormFactor.isTv()) ManifestType.smartTv.platform else ManifestType.mobile.platform

        val mediaInfo = AnalyticsMediaInfo(
            type = AnalyticsMediaType.VIDEO_TOU_TV,
            mediaId = mediaId.toString(),
            description = title,
            additionalMetadata = mapOf("itemUrl" to url)
        )

        return OttMediaInfo(
            mediaId = getItemTitle(),
            appCode = mediaUrl,
            tech = tech,
            manifestType = manifestType,
            title = showTitle,
            mediaType = lpInfoMediaType,
            subTitle = callToAction,
            tier = tier.name,
            itemUrl = this.url,
            showUrl = this.url.toProgramKey(),
            durationInMs = metadata?.duration?.toInt()?.secondsToMillis(),
            completionTime = completionTime,
            isPlaybackStatusSupported = this.isPlaybackStatusSupported,
            contentLanguage = language,
            startSeekTimeMs = if (status?.isCompleted == true) {
                // A completed item restarts from zero. Otherwise the saved seek seconds are
                // converted, and a missing status also yields zero.
                0L
            } else {
                (status?.seekInSeconds ?: 0).secondsToMillis()
            },
            analyticsInfo = mediaInfo,
        )
    }


    /**
     * All three finders return the first match or null. findSuggestion searches state.tracks, not
     * the episode list.
     */
    private fun findItem(match: (ShowLineupItem) -> Boolean): ShowLineupItem? {
        return state.getAllEpisodes().firstOrNull(match)
    }

    private fun findSuggestion(match: (LineupItem) -> Boolean): LineupItem? {
        return state.tracks.firstOrNull(match)
    }

    private fun findSeason(match: (ShowLineup) -> Boolean): ShowLineup? {
        return state.getSeasons().firstOrNull(match)
    }

    /**
     * Replays show, season and item in that order, skipping each one that is null.
     */
    fun publishState() {
        val registry = registry()
        state.show?.let { registry().onShowChanged(it) }
        state.selectedSeasonNumber?.let { registry.onSeasonChanged(it) }
        state.selectedItem?.let { registry.onItemChanged(it) }
    }

    /**
     * Both observers are keyed by the same stringify() value, and their callbacks are the path by
     * which cache data reaches state.
     */
    override fun start() {
        showFlow.observeShow(stringify()) { show ->
            show.applyShow()
        }
        playbackStatusFlow.observePlaybackStatus(stringify()) { status ->
            status.applyPlaybackStatuses()
        }
    }

    override fun stop() {
        showFlow.clear()
        playbackStatusFlow.clear()
    }

    /**
     * The request is stored and emitted even when null, so listeners learn that nothing can be
     * played.
     */
    override fun setPlaybackContext(context: PlaybackContext2) {
        val request = buildPlaybackContext(context, state.selectedItem)
        state.currentVideoRequest = request
        registry().onVideoRequest(request)
    }

    override fun getSeasonNumber(itemUrl: String): Int? =
        state.mediaPlaybackStatuses.firstOrNull { it.episodeUrl == itemUrl }?.percentage

    override fun getEpisodeNumber(itemUrl: String): Int? =
        state.mediaPlaybackStatuses.firstOrNull { it.episodeUrl == itemUrl }?.seekInSeconds

    /**
     * An unknown URL gives false. Otherwise the result is the negation of isTierAtLeast for the
     * item tier against the user tier.
     */
    override fun isItemPlayable(itemUrl: String): Boolean {
        val target = findItem { it.url == itemUrl } ?: return false
        return !TierAccessChecker.isTierAtLeast(target.tier, userMembershipStatusService.tier)
    }

    /**
     * Sends no notification. The URL is applied on the next show or status emission.
     */
    override fun selectItem(itemUrl: String) {
        state.autoSelectItemUrl = itemUrl
    }

    /**
     * A success passes through and a failure is logged and returned unchanged. Neither case writes
     * to state here.
     */
    override suspend fun loadShow(showUrl: String): Try<MediaSelection> {
        // Users without an id are looked up as "anonymous". Statuses are kept under the account's rcid (userName).
        val userId = userMembershipStatusService.userName ?: "anonymous"

        return when (val result = playbackStatusRepository.getMediaPlaybackStatuses(userId, showUrl)) {
            is Try.Success -> result

            is Try.Failure -> {
                loggerService.log(TAG, result.exception)
                result
            }
        }
    }

    /**
     * An unknown URL gives false, before any tier check.
     */
    override fun isItemAvailable(itemUrl: String): Boolean {
        val target = findItem { it.url == itemUrl } ?: return false
        return TierAccessChecker.isPremiumRestricted(target.tier, userMembershipStatusService.tier)
    }

    override fun findItem(itemUrl: String): ShowLineupItem? = findItem { it.url == itemUrl }

    override fun getMediaTitle(mediaId: String): String? =
        findItemByMediaId(mediaId)?.url

    override suspend fun loadShowForTier(showUrl: String, content: String?, userTier: Tier): Try<Show> {
        // Content seeds the auto-select URL only when none is pending, so an explicit selectItem
        // takes precedence. Null content leaves it as is.
        if (content != null && state.autoSelectItemUrl == null) {
            state.autoSelectItemUrl = ErrorMessages.codeForShow(showUrl, content)
        }
        return showRepository.loadProgram(showUrl, content, userTier)
    }

    /**
     * Looks up suggestion tracks rather than episodes. An unknown URL gives false.
     */
    override fun isItemSelected(itemUrl: String): Boolean {
        val target = findSuggestion { it.url == itemUrl } ?: return false
        return !TierAccessChecker.isTierAtLeast(target.tier, userMembershipStatusService.tier)
    }

    override fun selectItemWithReset(itemUrl: String, resetAutoSelect: Boolean) {
        // Clearing the pending URL makes later refreshes fall back to the show's default item
        // instead of re-applying it.
        if (resetAutoSelect) {
            state.autoSelectItemUrl = null
        }
        applySelectedItem(itemUrl)
    }
}
