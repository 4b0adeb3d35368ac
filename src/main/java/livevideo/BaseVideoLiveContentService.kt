/*
 * Routes play requests for live lineup items, player live content and cards either through a tier
 * check into the live service and its playback validator, or into URI navigation. registerClient
 * stores the Android context, fragment manager and resources, and adds a presenter made by the
 * subclass to the event dispatcher. unregisterClient clears those references. Two Unit channels
 * back the playback and lineup flows. This class only exposes those flows, and subclasses reach
 * the sending side through protected getters.
 */
package livevideo

import kotlinx.coroutines.flow.receiveAsFlow
import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import app.access.TierAccessChecker
import app.content.base.CardDimension
import app.content.base.Card
import app.content.base.Navigation
import app.content.items.TimedItem
import app.content.model.EventType
import app.content.model.ImageRatio
import app.content.model.LineupItem
import app.content.model.Tier
import app.feed.mapping.FeedItemMapper
import app.live.LiveLineupItem
import app.live.PlayerLiveContent
import app.live.playback.LivePlaybackValidator
import app.live.playback.LiveService
import app.auth2.UserTierService
import appconfiguration.ApiConfigurationProvider
import cardmapping.toCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import navigation.UriNavigationUseCase
import tv.tou.android.interactors.environment.models.SettingsConfiguration
import video.player.EventDispatcher
import video.player.MediaType2
import video.player.PlaybackSurface

/**
 * Base implementation of [VideoLiveContentService]. Subclasses provide
 * the presenter through [createMediaPresenter].
 */
abstract class BaseVideoLiveContentService(
    private val videoEventHub: EventDispatcher,
    private val liveService: LiveService,
    private val livePlaybackValidator: LivePlaybackValidator,
    private val apiConfiguration: ApiConfigurationProvider<SettingsConfiguration>,
    private val userTierService: UserTierService,
    private val uriNavigationUseCase: UriNavigationUseCase,
    private val coroutineScope: CoroutineScope,
) : VideoLiveContentService {

    /**
     * Rendezvous channel: a send suspends until a collector of the lineup flow takes it, and
     * receiveAsFlow hands each signal to only one collector.
     */
    private val liveLineupChannel = Channel<Unit>()
    private val liveLineupFlow = liveLineupChannel.receiveAsFlow()
    private val playbackChannel = Channel<Unit>()
    private val playbackFlow = playbackChannel.receiveAsFlow()

    /**
     * The media type set by [registerClient].
     */
    private var mediaType: MediaType2 = MediaType2.LIVE

    /**
     * Set only by registerClient and nulled by unregisterClient, so subclasses must expect null
     * outside that window.
     */
    protected var context: Context? = null
        private set
    protected var fragmentManager: FragmentManager? = null
        private set
    protected var resources: Resources? = null
        private set

    init {
        // Hands the validator a lambda that returns this service's LiveService, so tryPlayback
        // sees the live selected by playLiveContent.
        livePlaybackValidator.setLiveServiceProvider { liveService }
    }

    protected abstract fun createMediaPresenter(): PlaybackSurface

    private fun navigateToUrl(url: String?) {
        url?.let { uriNavigationUseCase.navigate(it) }
    }

    private fun navigateToInAppUrl(url: String?) {
        url?.let { uriNavigationUseCase.navigate(it) }
    }

    private fun handleTierAccess(
        itemTier: Tier,
        feedType: EventType?,
        url: String,
        onPlayLiveContent: () -> Unit,
    ) {
        // Live events skip the tier check and open the event.
        if (feedType == EventType.LIVE_EVENT) {
            uriNavigationUseCase.showLiveEvent(url)
            return
        }
        // Branches are checked in order and only the first match runs; if none match, the request
        // is dropped with no navigation.
        val userTier = userTierService.getTier()
        when {
            TierAccessChecker.isTierAtLeast(itemTier, userTier) -> onPlayLiveContent()
            TierAccessChecker.isMemberAccessible(itemTier, userTier) -> uriNavigationUseCase.showPurchase(false)
            TierAccessChecker.isPremiumRestricted(itemTier, userTier) -> uriNavigationUseCase.navigate("abonnement/extra")
        }
    }

    /**
     * Gives subclasses the sending side of the flow returned by getPlaybackFlow.
     */
    protected fun getPlaybackChannel(): Channel<Unit> {
        return playbackChannel
    }

    override fun registerClient(mediaType: MediaType2, context: Context, fragmentManager: FragmentManager, resources: Resources) {
        this.mediaType = mediaType
        this.context = context
        this.fragmentManager = fragmentManager
        this.resources = resources
        videoEventHub.addClient(createMediaPresenter())
    }

    override fun playLineupItem(liveLineupItem: LiveLineupItem) {
        playLiveContent(liveLineupItem.toPlayerLiveContent())
    }

    override fun playLiveContent(playerLiveContent: PlayerLiveContent) {
        // The selection must be set before tryPlayback, because the validator reads it through the
        // provider set in init. The check runs in coroutineScope, so this method returns before
        // playback is decided.
        liveService.setSelectedLive(playerLiveContent)
        coroutineScope.launch { livePlaybackValidator.tryPlayback() }
    }

    override fun playContentItem(item: LineupItem) {
        // Wraps the lineup item as a card with a zero dimension, the CARD ratio, and its own url
        // and progress, then sends it through the routing in playItem.
        playItem(
            item = item.toCard(
                ratio = ImageRatio.CARD,
                dimension = CardDimension(0, 0),
                navigation = Navigation(item.url),
                progressPercentage = item.progress
            )
        )
    }

    override fun getPlaybackFlow(): Flow<Unit> {
        return playbackFlow
    }

    override fun getLiveLineupFlow(): Flow<Unit> {
        return liveLineupFlow
    }

    /**
     * Returns the channel backing [getLiveLineupFlow].
     */
    protected fun getLiveLineupChannel(): Channel<Unit> {
        return liveLineupChannel
    }

    override fun playWithTierCheck(item: LiveLineupItem) {
        // Playback happens only when the tier check passes; live events open the event screen
        // instead.
        handleTierAccess(item.tier, item.feedType, item.url) {
            playLineupItem(item)
        }
    }

    override fun playItem(item: Card) {
        // Cards without a navigation url are ignored before any tier check or routing.
        val url = item.navigation.url ?: return
        // Timed cards go through the tier check and play as live content mapped from the card;
        // every other card is only navigated to.
        when (item) {
            is TimedItem ->
                handleTierAccess(item.itemTier, item.tracking, url) {
                    playLiveContent(FeedItemMapper.toTileModelFromCard(item))
                }
            else -> routeNavigation(item.navigation)
        }
    }

    /**
     * Routes [navigation] via the correct [UriNavigationUseCase] method.
     */
    private fun routeNavigation(navigation: Navigation) {
        if (navigation.isNavigateToExternal) {
            navigateToInAppUrl(navigation.url)
        } else {
            navigateToUrl(navigation.url)
        }
    }

    override fun unregisterClient() {
        // Clears the Android references before removing a presenter from the dispatcher, so
        // subclasses see null afterwards.
        context = null
        fragmentManager = null
        resources = null
        videoEventHub.removeClient(createMediaPresenter())
    }
}
