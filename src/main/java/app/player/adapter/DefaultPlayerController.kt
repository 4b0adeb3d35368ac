/*
 * Runs one ExoPlayer and wires a playlist manager, a track selection manager, an ads manager and a
 * Widevine manager around it, exposing them through InternalPlayerController. Player callbacks
 * reach PlayerEventAdapter, which fans them out to eventDispatcher (the listeners registered on
 * mediaRegistry) and to analyticsNotifier. The components' error callbacks are wired to
 * reportError, which notifies both. load and startPlayback run as coroutines on scope, on the main
 * dispatcher by default, and every state change goes through updateState. Expected order:
 * setAdViewGroupProvider before attachPlayerToAds, load before startPlayback, and releasePlayer
 * last.
 */
package app.player.adapter

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.AdViewProvider
import ads.ImaAdEventHandler
import ads.dai.AdsManager
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.drm.MediaItemDrmProvider
import app.media.util.applyPlayableMedia
import app.player.DrmInfoSource
import app.player.MediaRegistry
import app.player.PlayerErrorListener
import app.player.PlaylistController
import com.syvetro.fx.player.ads.models.AdsMarker
import com.syvetro.fx.player.ads.models.PlayerInteractionExecutables
import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext
import com.syvetro.fx.player.controller.models.PlayerConfiguration
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.controller.models.PlayerStreamingState
import com.syvetro.fx.player.controller.models.SeekSteps
import com.syvetro.fx.player.media.models.MediaInfo
import com.syvetro.fx.player.media.models.MediaRequest
import com.syvetro.fx.player.tracks.models.ClosedCaptionPreference
import com.syvetro.fx.player.tracks.models.Track
import com.syvetro.fx.player.tracks.models.TrackType
import drm.widevine.WidevineDrmManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import media.timeline.MediaPlaybackState
import media.timeline.PlayerEventAdapter
import player.events.PlayerActionListener
import player.events2.EventDispatcher
import player.tracks.TrackSelectionManager
import playlist.PlaylistManager
import tracks.TrackSelector

/**
 * The player engine: one ExoPlayer, its playlist, tracks and events, behind [InternalPlayerController].
 * Listeners registered on [mediaRegistry] receive the player events; [actionListener] takes the user's taps.
 */
@OptIn(UnstableApi::class)
class DefaultPlayerController<T : MediaInfo>(
    private val appContext: Context,
    private val playerConfiguration: PlayerConfiguration,
    contentProviderService: DrmInfoSource<T>,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : InternalPlayerController<T> {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so later load and
     * startPlayback calls still run; releasePlayer cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + mainDispatcher)

    /**
     * The dispatcher also serves as mediaRegistry, and the init block registers the DRM manager,
     * the track manager and the playlist listener on it under fixed keys.
     */
    private val eventDispatcher = PlayerEventDispatcher()

    /**
     * The same selector is given to ExoPlayer and to TrackSelectionManager, and setHdVideoEnabled
     * edits its parameters directly, so all three share one set of constraints.
     */
    private val defaultTrackSelector = DefaultTrackSelector(appContext)

    /**
     * Read only by stopPlayback; resetPlayer clears it, so it applies to a single stop.
     */
    private var shouldReset = false

    /**
     * When set, it takes precedence over the stream's own duration in duration, so it also reaches
     * the analytics and the ads executables; resetPlayer clears it.
     */
    private var durationOverrideMs: Long? = null

    /**
     * Stays null until setAdViewGroupProvider is called, and attachPlayerToAds does nothing while
     * it is null.
     */
    private var adViewProvider: AdViewProvider? = null

    private val mediaSourceFactory = PlayableMediaSourceFactory(
        DefaultDataSource.Factory(
            appContext,
            DefaultHttpDataSource.Factory().setUserAgent(playerConfiguration.userAgent)
        ),
        contentProviderService
    ) { mediaInfo, playableMedia ->
        val index = playlistManager.indexOf(mediaInfo)
        // The item may have left the playlist by the time its media resolves; indexOf then returns
        // a negative index and the result is dropped.
        if (index >= 0) playlistManager.setMedia(index, playableMedia)
    }

    /**
     * The factory is handed over here, while its DRM provider (set in init) and its ads loader
     * (set in attachPlayerToAds) are added later.
     */
    private val player: ExoPlayer = ExoPlayer.Builder(appContext)
        .setTrackSelector(defaultTrackSelector)
        .setMediaSourceFactory(mediaSourceFactory)
        .build()

    /**
     * Each lambda reads the live player when the analytics ask and falls back to 0 when the value
     * is unknown; the position and duration come from this controller's own getters, so a duration
     * override shows up here too.
     */
    private val analyticsNotifier = EventDispatcher(
        eventDispatcher,
        MediaPlaybackState(
            { currentPosition },
            { duration },
            {
                // Window duration of the current item: an empty timeline or an unset duration
                // gives 0L, while a window of 1,800,000 ms gives 1800000.
                player.currentTimeline.takeUnless { it.isEmpty }
                    ?.getWindow(player.currentMediaItemIndex, Timeline.Window())?.durationMs
                    ?.takeIf { it != C.TIME_UNSET } ?: 0L
            },
            { player.currentLiveOffset.takeIf { it != C.TIME_UNSET } ?: 0L },
            { (player.currentManifest as? HlsManifest)?.mediaPlaylist?.segments?.size ?: 0 }
        )
    )

    /**
     * The player is passed as a getter rather than a value; state changes and non-fatal errors
     * come back through updateState and reportError.
     */
    private val playlistManager = PlaylistManager<T>(
        onPlayerStateChanged = ::updateState,
        getPlayer = { player },
        onNonFatalError = ::reportError,
        analyticsNotifier = analyticsNotifier,
    )

    /**
     * The closed-caption preference set by the track manager is stored here and passed back on
     * each track refresh in tracksListener.
     */
    private val trackManager = TrackSelectionManager(
        defaultTrackSelector,
        onClosedCaptionPreferenceChanged = { closedCaptionPreference = it },
        onTrackManagerPlayerError = ::reportError,
        analyticsEventsNotifier = analyticsNotifier,
    )

    /** Client-side ads (the media items' ad tags) and DAI, sharing one IMA event handler that reports to the analytics. */
    private val adsManager: AdsManager = AdsManager(
        appContext = appContext,
        playerConfig = playerConfiguration,
        playerInteractionExecutablesBuilder = {
            PlayerInteractionExecutables(
                currentPositionPeriodMs = { player.currentPosition },
                durationMs = { duration },
                volume = { (player.volume * 100).toInt() },
                startContent = { playableMedia, _ ->
                    player.replaceMediaItem(player.currentMediaItemIndex, MediaItem.Builder().applyPlayableMedia(playableMedia).build())
                    player.prepare()
                },
                seekTo = player::seekTo,
                play = player::play,
            )
        },
        adsEventCallbackBuilder = {
            ImaAdEventHandler(analyticsNotifier, {}, ::reportError, { adsManager.getAdProgressInfo() }, playerConfiguration)
        },
        onAdsError = ::reportError,
        onAdPlayerStateChanged = {},
    )

    /**
     * Starts at DEFAULT; it changes only through the track manager's callback.
     */
    private var closedCaptionPreference = ClosedCaptionPreference.DEFAULT

    /**
     * Registered on the player in init and removed in releasePlayer. On a track change it
     * refreshes the track lists before notifying the dispatcher, so listeners that react to
     * notifyTrackInfoParsed read the new lists.
     */
    private val playerEventAdapter = PlayerEventAdapter(
        player = player,
        playlistManager = playlistManager,
        playbackParametersListener = eventDispatcher::notifyPlaybackParametersChanged,
        stateListener = ::updateState,
        seekListener = eventDispatcher::seekTo,
        timelineListener = eventDispatcher::notifyTimelineChanged,
        tracksListener = {
            trackManager.refreshTracks(closedCaptionPreference)
            eventDispatcher.notifyTrackInfoParsed()
        },
        cuesListener = eventDispatcher::notifyCuesChanged,
        errorListener = ::reportError,
        isPlayingAds = { player.isPlayingAd },
    )

    /**
     * Only updateState assigns it.
     */
    override var state: PlayerControllerState = PlayerControllerState.IDLE
        private set

    /** Widevine sessions for the items that carry a licence; their licence requests re-validate the current item on a 401. */
    @Suppress("UNCHECKED_CAST")
    private val drmManager = WidevineDrmManager(
        DefaultHttpDataSource.Factory().setUserAgent(playerConfiguration.userAgent),
        analyticsNotifier,
        eventDispatcher,
        contentProviderService,
        ::reportError,
    ) { playlistManager.getCurrentItem()?.mediaInfo as? T }

    /**
     * Runs after every property above has been built, so the DRM provider is on the media source
     * factory before any load can create a source.
     */
    init {
        mediaSourceFactory.setDrmSessionManagerProvider(MediaItemDrmProvider(drmManager))
        eventDispatcher.addEventListener(DRM_LISTENER_ID, drmManager)
        eventDispatcher.notifyPlayerChanged(player)
        eventDispatcher.addEventListener(trackManager.sessionId, trackManager)
        playlistManager.addPlaylistListener(PLAYLIST_LISTENER_ID, eventDispatcher::notifySelectedPlaylistItemChanged)
        player.addListener(playerEventAdapter)
    }

    /**
     * A state equal to the current one returns early, so listeners hear each transition once; the
     * registry listeners are told before the analytics.
     */
    private fun updateState(newState: PlayerControllerState) {
        if (newState == state) return
        state = newState
        // Content or ads playing: the listeners learn the player type (content 2, ads 4) first.
        if (newState == PlayerControllerState.PLAYING_CONTENT || newState == PlayerControllerState.PLAYING_AD)
            analyticsNotifier.notifyAdStateChanged(newState == PlayerControllerState.PLAYING_AD)
        eventDispatcher.notifyPlayerStateChanged(newState)
        analyticsNotifier.notifyPlayerStateChanged(newState)
    }

    /**
     * Each error goes to both the registry listeners and the analytics, whichever component raised
     * it.
     */
    private fun reportError(exception: PlayerException) {
        eventDispatcher.notifyErrorThrown(exception)
        analyticsNotifier.notifyErrorThrown(exception)
    }

    /**
     * The registry is the dispatcher itself, so a listener added here receives the same events
     * that the controller dispatches.
     */
    override val mediaRegistry: MediaRegistry get() = eventDispatcher

    override val playlistController: PlaylistController get() = playlistManager

    /** PlayerTrackSelector reads the audio tracks as tracks, the video ones as selectedTracks and the captions as enabledTracks. */
    override val trackSelector: TrackSelector = object : TrackSelector {
        override val tracks: List<Track?> get() = trackManager.audioTracks

        override val selectedTracks: List<Track?> get() = trackManager.videoTracks

        override val enabledTracks: List<Track?> get() = trackManager.closedCaptionTracks

        // A null track is ignored rather than passed to the manager.
        override fun selectTrack(selectedTrack: Track?) {
            selectedTrack?.let { trackManager.selectTrack(it) }
        }

        // A null track type is ignored.
        override fun disableTrackType(trackTypeToDisable: TrackType?) {
            trackTypeToDisable?.let { trackManager.disableTrackType(it) }
        }
    }

    /**
     * Taps reported through this listener go directly to the analytics dispatcher.
     */
    override val actionListener: PlayerActionListener get() = analyticsNotifier

    override val errorHandler: PlayerErrorListener = object : PlayerErrorListener {
        override fun onPlayerError(exception: PlayerException) = reportError(exception)
    }

    override val seekSteps: SeekSteps get() = playerConfiguration.seekSteps

    override val currentPosition: Long get() = player.currentPosition

    override val contentPosition: Long get() = player.contentPosition

    override val bufferedDuration: Long get() = player.totalBufferedDuration

    /**
     * The override wins; otherwise the player's duration, with an unset duration giving 0. After
     * setDuration(3_600_000) this returns 3600000 whatever the stream reports.
     */
    override val duration: Long
        get() = durationOverrideMs ?: player.duration.takeIf { it != C.TIME_UNSET } ?: 0L

    /**
     * Null when there is no video format or when its bitrate is not positive, as with Media3's
     * NO_VALUE of -1.
     */
    override val bitrate: Int? get() = player.videoFormat?.bitrate?.takeIf { it > 0 }

    /**
     * Live is checked before dynamic, so a live item reports LIVE, and a dynamic item that is not
     * live reports EVENT_LIVE; an empty timeline means no item is known yet.
     */
    override val streamingState: PlayerStreamingState
        get() = when {
            player.currentTimeline.isEmpty -> PlayerStreamingState.UNKNOWN
            player.isCurrentMediaItemLive -> PlayerStreamingState.LIVE
            player.isCurrentMediaItemDynamic -> PlayerStreamingState.EVENT_LIVE
            else -> PlayerStreamingState.VOD
        }

    /**
     * One marker per ad group of the current period, with microseconds converted to milliseconds
     * by integer division: a group at 30,000,000 µs gives a marker at 30000 ms. Groups at
     * C.TIME_END_OF_SOURCE are left out.
     */
    override val adMarkers: List<AdsMarker>
        get() {
            val timeline = player.currentTimeline
            if (timeline.isEmpty) return emptyList()
            val period = timeline.getPeriod(player.currentPeriodIndex, Timeline.Period())
            return (0 until period.adGroupCount)
                .map { period.getAdGroupTimeUs(it) }
                .filter { it != C.TIME_END_OF_SOURCE }
                .mapIndexed { index, timeUs -> AdsMarker(timeUs / 1000, period.hasPlayedAdGroup(index)) }
        }

    override fun getExoPlayer(): ExoPlayer = player

    override fun setAdViewGroupProvider(adViewProvider: AdViewProvider) {
        this.adViewProvider = adViewProvider
    }

    /**
     * Ad insertion goes through the media source factory, which asks the ads manager for the
     * loader of each item's ad tag.
     */
    override fun attachPlayerToAds() {
        // Without a view provider the player is not attached to the ads manager and no ads loader
        // is set up.
        val provider = adViewProvider ?: return
        adsManager.attachPlayer(player)
        mediaSourceFactory.initAds(adsManager, provider)
    }

    /**
     * The state moves to MEDIA_LIST_REQUESTED before the playlist loads and to MEDIA_PLAYABLE only
     * after a successful prepare. A failure that is not a PlayerException is wrapped as
     * UnexpectedPlaylistException before being reported.
     */
    override fun load(request: MediaRequest) {
        scope.launch {
            updateState(PlayerControllerState.MEDIA_LIST_REQUESTED)
            playlistManager.loadPlaylist(request.playlistInfo, request.initialAnalyticsPlaybackContext)
                .onSuccess {
                    player.playWhenReady = request.shouldStartPlaybackWhenReady
                    player.prepare()
                    updateState(PlayerControllerState.MEDIA_PLAYABLE)
                }
                .onFailure { reportError(it as? PlayerException ?: PlayerException.PlaylistException.UnexpectedPlaylistException(it.message, it)) }
        }
    }

    /**
     * An explicit start time seeks the current item to that time. Without one, the player jumps to
     * the default position only when the current index differs from the player's item, so
     * restarting the same item keeps its position. A null startWhenReady means play, and with no
     * current index nothing is prepared.
     */
    override fun startPlayback(
        startSeekTimeMs: Long?,
        playbackContext: AnalyticsPlaybackContext?,
        startWhenReady: Boolean?
    ) {
        scope.launch {
            playlistManager.seekToItem(startSeekTimeMs, playbackContext ?: AnalyticsPlaybackContext())
                .onSuccess {
                    val index = playlistManager.getCurrentIndex() ?: return@onSuccess
                    if (startSeekTimeMs != null) {
                        player.seekTo(index, startSeekTimeMs)
                    } else if (index != player.currentMediaItemIndex) {
                        player.seekToDefaultPosition(index)
                    }
                    player.playWhenReady = startWhenReady ?: true
                    player.prepare()
                }
                .onFailure { reportError(it as? PlayerException ?: PlayerException.PlaylistException.UnexpectedPlaylistException(it.message, it)) }
        }
    }

    override fun pause() = player.pause()

    override fun play() = player.play()

    override fun isPlaying(): Boolean = player.isPlaying

    override fun isBuffering(): Boolean = player.playbackState == ExoPlayer.STATE_BUFFERING

    override fun isLive(): Boolean = player.isCurrentMediaItemLive

    override fun seekTo(positionInMs: Long) = player.seekTo(positionInMs)

    override fun setDuration(durationInMs: Long) {
        // Stays in force until resetPlayer clears it.
        durationOverrideMs = durationInMs
    }

    /**
     * false caps video at SD size, and true removes the size limits.
     */
    override fun setHdVideoEnabled(allowHdVideoTrack: Boolean) {
        val builder = defaultTrackSelector.buildUponParameters()
        defaultTrackSelector.setParameters(
            if (allowHdVideoTrack) builder.clearVideoSizeConstraints() else builder.setMaxVideoSizeSd()
        )
    }

    override fun setShouldReset(shouldReset: Boolean) {
        this.shouldReset = shouldReset
    }

    override fun prepare() = player.prepare()

    /**
     * The analytics are told before the player stops. The state becomes STOPPED, then IDLE if a
     * reset was requested, and onCompleted always receives true.
     */
    override fun stopPlayback(
        playbackContext: AnalyticsPlaybackContext?,
        onCompleted: ((Boolean) -> Unit)?
    ) {
        analyticsNotifier.notifyPlayerStopping()
        player.stop()
        updateState(PlayerControllerState.STOPPED)
        if (shouldReset) resetPlayer()
        onCompleted?.invoke(true)
    }

    /**
     * Clears the player's items, the playlist, the track selection, the duration override and the
     * reset flag, then ends in IDLE.
     */
    override fun resetPlayer() {
        player.stop()
        player.clearMediaItems()
        playlistController.reset()
        trackManager.resetSelection()
        durationOverrideMs = null
        shouldReset = false
        updateState(PlayerControllerState.IDLE)
    }

    /**
     * The scope is cancelled first, so coroutines started by load and startPlayback are cancelled
     * before the player is released. The controller cannot be reused afterwards.
     */
    override fun releasePlayer() {
        scope.cancel()
        adsManager.release()
        player.removeListener(playerEventAdapter)
        player.release()
        updateState(PlayerControllerState.IDLE)
    }

    /**
     * Keys under which the init block registers the DRM listener and the playlist listener.
     */
    private companion object {
        const val DRM_LISTENER_ID = "DefaultPlayerController_drm"
        const val PLAYLIST_LISTENER_ID = "DefaultPlayerController_playlist"
    }
}
