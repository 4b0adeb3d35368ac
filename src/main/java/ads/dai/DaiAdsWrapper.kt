/*
 * Runs Google IMA dynamic ad insertion (DAI) for a content player: it builds a live or VOD stream
 * request from the media's ads configuration, loads it through an AdsLoader, and keeps the
 * resulting StreamManager. IMA hands back the stitched stream URL through the VideoStreamPlayer
 * adapter, and the wrapper then starts playback on the app player with that URL. Stored media, the
 * display container and the stream manager are shared state: attachAdViews must run before
 * requestAds, and reset tears the request state down. Seeks are routed so that unplayed ad breaks
 * are watched first, and time values are converted between stream time and content time. Any
 * configuration, view or IMA error is reported and then falls back to playing the content with its
 * ads configuration reduced by copyWithUrlOnly.
 */
package ads.dai

import ads.ImaAdEventHandler
import androidx.media3.common.AdViewProvider
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
import com.google.ads.interactivemedia.v3.api.AdProgressInfo
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsLoader.AdsLoadedListener
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer
import com.google.ads.interactivemedia.v3.api.StreamManager
import com.google.ads.interactivemedia.v3.api.StreamRequest
import com.google.ads.interactivemedia.v3.api.UiElement
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
import com.syvetro.fx.player.ads.models.AdsConfiguration
import com.syvetro.fx.player.ads.models.AdsMarker
import com.syvetro.fx.player.ads.models.AdsPlayerState
import com.syvetro.fx.player.ads.models.PlayerInteractionExecutables
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.controller.models.PlayerException.DaiAdsException
import com.syvetro.fx.player.controller.models.PlayerException.DaiAdsException.DaiAdsViewException
import com.syvetro.fx.player.controller.models.PlayerException.DaiAdsException.DaiConfigurationException
import com.syvetro.fx.player.controller.models.PlayerException.DaiAdsException.DaiContentTypeException
import com.syvetro.fx.player.controller.models.PlayerException.DaiAdsException.DaiFallbackUnexpectedReasonException
import com.syvetro.fx.player.controller.models.PlayerException.DaiAdsException.DaiFatalContentException
import com.syvetro.fx.player.controller.models.PlayerException.DaiAdsException.DaiFatalFallbackException
import com.syvetro.fx.player.controller.models.PlayerException.DaiAdsException.DaiLoadException
import com.syvetro.fx.player.controller.models.PlayerException.DaiAdsException.DaiPlayingException
import com.syvetro.fx.player.media.models.MediaContentType
import com.syvetro.fx.player.media.models.MediaRequest
import com.syvetro.fx.player.media.models.PlayableMedia
import com.syvetro.fx.player.media.models.isLiveDai
import java.util.LinkedHashSet
import kotlin.math.max
import adobe.result.Try
import adobe.result.Try.Failure
import adobe.result.Try.Success

/**
 * Registers itself as error and loaded listener on every loader and stream manager it creates, so
 * both load results and playback errors come back to onAdsManagerLoaded and onAdError.
 */
internal class DaiAdsWrapper(
    private val appContext: Context,
    private val player: PlayerInteractionExecutables,
    private val onAdsError: (PlayerException) -> Unit,
    private val onAdPlayerStateChanged: (AdsPlayerState) -> Unit,
    private val adsEventCallback: ImaAdEventHandler,
    private val imaSdkSettings: ImaSdkSettings,
) : AdErrorListener, AdsLoadedListener {

    /**
     * Both are set at the start of requestAds, before any failure can occur, because loadUrl and
     * the fallback in handleAdsFailure read them later; reset clears both.
     */
    private var currentMediaRequest: MediaRequest? = null
    private var originalPlayableMedia: PlayableMedia? = null
    /**
     * Set only by seekStreamTime when an unplayed break lies between the player and the target,
     * then consumed and cleared by onAdBreakEnded; reset also clears it.
     */
    private var pendingSeekMs: Long? = null // seek skipped cue in stream time

    /**
     * Held so that each new request or load first releases the previous instance instead of
     * leaving its listeners attached.
     */
    private var adsLoader: AdsLoader? = null
    private var streamManager: StreamManager? = null
    /**
     * Created only by attachAdViews and cleared by clearDisplayContainer; requestAds falls back to
     * plain content while it is null.
     */
    private var displayContainer: StreamDisplayContainer? = null

    private val imaSdkFactory = ImaSdkFactory.getInstance()
    /**
     * Filled by IMA through addCallback and removeCallback; dispatchUserText forwards text to
     * every entry, and reset empties it.
     */
    private val callbacks = mutableListOf<VideoStreamPlayer.VideoStreamPlayerCallback>()
    /**
     * Set true by onAdBreakStarted and onAdPeriodStarted and false by the matching end events;
     * isAdPlaying also requires ad progress info.
     */
    private var adBreakPlaying: Boolean = false

    /**
     * Listeners are removed before destroy so a discarded manager can no longer reach onAdError
     * and trigger the fallback.
     */
    private fun releaseStreamManager() {
        streamManager?.removeAdErrorListener(this)
        streamManager?.removeAdEventListener(adsEventCallback)
        streamManager?.destroy()
        streamManager = null
    }

    /**
     * Same order as releaseStreamManager: detach this wrapper's listeners first, then release and
     * drop the reference.
     */
    private fun releaseAdsLoader() {
        adsLoader?.removeAdErrorListener(this)
        adsLoader?.removeAdsLoadedListener(this)
        adsLoader?.release()
        adsLoader = null
    }

    private fun requestStream(
        streamRequest: StreamRequest,
        displayContainer: StreamDisplayContainer,
    ) {
        // forget instance of any previously allocated adsLoaders
        releaseAdsLoader()
        // Create an AdsLoader.
        adsLoader = imaSdkFactory.createAdsLoader(
            appContext,
            imaSdkSettings,
            displayContainer,
        )
        // Listeners are attached before requestStream so the outcome, success or error, reaches
        // onAdsManagerLoaded or onAdError.
        adsLoader?.addAdErrorListener(this)
        adsLoader?.addAdsLoadedListener(this)
        adsLoader?.requestStream(streamRequest)
    }

    /**
     * Adapter given to the stream display container in attachAdViews; IMA reports progress, volume
     * and break boundaries through it, while its pause, resume and seek do nothing to the player.
     */
    private val videoStreamPlayer = object : VideoStreamPlayer {
        /**
         * Called by the IMA SDK to load the content stream URL in the
         * associated content video player.
         */
        override fun loadUrl(url: String, subtitles: List<HashMap<String, String>>) {
            // Only the URI is replaced; every other field of the media given to requestAds is
            // kept, including its start seek time.
            val playableMedia = originalPlayableMedia?.copy(mediaUri = Uri.parse(url))
                ?: run {
                    notifyError(DaiFatalContentException("originalPlayableMedia is null. Impossible to start content"))
                    return
                }
            currentMediaRequest?.let { mediaRequest ->
                if (imaSdkSettings.isDebugMode) {
                    Log.d(TAG, "loadUrl(), will start content")
                }
                // Starting content here rather than in onAdsManagerLoaded means playback begins
                // only once IMA supplies the stream URL.
                startContent(playableMedia, mediaRequest)
            } ?: notifyError(DaiFatalContentException("currentMediaRequest is null. Impossible to start content"))
        }

        override fun addCallback(videoStreamPlayerCallback: VideoStreamPlayer.VideoStreamPlayerCallback) {
            callbacks.add(videoStreamPlayerCallback)
        }

        // Progress is read from the player's period position and duration, the same stream-time
        // values seekStreamTime compares with cue points.
        override fun getContentProgress() =
            VideoProgressUpdate(player.currentPositionPeriodMs(), player.durationMs())

        override fun getVolume() = player.volume()

        override fun pause() {
            // no-op
            if (imaSdkSettings.isDebugMode) {
                Log.d(TAG, "VideoStreamPlayer.pause(), no-op")
            }
        }

        override fun removeCallback(videoStreamPlayerCallback: VideoStreamPlayer.VideoStreamPlayerCallback) {
            callbacks.remove(videoStreamPlayerCallback)
        }

        override fun resume() {
            // no-op.
            if (imaSdkSettings.isDebugMode) {
                Log.d(TAG, "VideoStreamPlayer.resume(), no-op")
            }
        }

        override fun seek(streamPositionInMs: Long) {
            // no-op
        }

        // Clearing pendingSeekMs after the seek keeps a later break from repeating it.
        override fun onAdBreakEnded() {
            adBreakPlaying = false
            if (imaSdkSettings.isDebugMode) {
                Log.d(TAG, "VideoStreamPlayer.onAdBreakEnded()")
            }
            // Apply the seek that was requested by the app while stuck in the ad.
            pendingSeekMs?.let { seekTo ->
                // Seek to media stream time
                player.seekTo(seekTo)
            }
            // Reset it.
            pendingSeekMs = null
        }

        override fun onAdBreakStarted() {
            if (imaSdkSettings.isDebugMode) {
                Log.d(TAG, "VideoStreamPlayer.onAdBreakStarted()")
            }
            adBreakPlaying = true
        }

        // Only the end of an ad period reports a state, ENDED, to onAdPlayerStateChanged; the
        // start events just set adBreakPlaying.
        override fun onAdPeriodEnded() {
            adBreakPlaying = false
            onAdPlayerStateChanged(AdsPlayerState.ENDED)
            if (imaSdkSettings.isDebugMode) {
                Log.d(TAG, "VideoStreamPlayer.onAdPeriodEnded() AdProgressInfo=${getAdProgressInfo()?.adPosition}/${getAdProgressInfo()?.totalAds}")
            }
        }

        override fun onAdPeriodStarted() {
            if (imaSdkSettings.isDebugMode) {
                Log.d(TAG, "VideoStreamPlayer.onAdPeriodStarted()")
            }
            adBreakPlaying = true
        }
    }

    /**
     * Called from loadUrl with the stitched stream and from handleAdsFailure with the fallback
     * media; both paths use the stored media request.
     */
    private fun startContent(playableMedia: PlayableMedia, mediaRequest: MediaRequest) {
        if (imaSdkSettings.isDebugMode) {
            Log.d(TAG, "DaiAdsWrapper.startContent()")
        }
        player.startContent(playableMedia, mediaRequest)
        // startSeekTimeMs is content time; it is converted through the stream manager, and kept
        // as it is while no stream manager exists (the fallback stream has no DAI breaks).
        if (playableMedia.startSeekTimeMs > 0) {
            // Seek to media stream time
            player.seekTo(getCurrentStreamTimeMs())
        }
        // Play is issued after the optional start seek so playback begins at the requested
        // position rather than at zero.
        player.play()
    }

    /**
     * Reports first, then falls back: DaiAdsException values are passed on as they are, and any
     * other throwable is wrapped in DaiFallbackUnexpectedReasonException.
     */
    private fun handleAdsFailure(error: Throwable) {
        // fallback
        notifyError(error as? DaiAdsException ?: DaiFallbackUnexpectedReasonException(error.message, error))
        // The fallback media keeps the original URI and fields, with only the ads configuration
        // replaced by its copyWithUrlOnly copy; a null configuration stays null.
        val newConfig = originalPlayableMedia?.adsConfiguration?.copyWithUrlOnly()
        originalPlayableMedia?.copy(adsConfiguration = newConfig)?.let { playableMedia ->
            currentMediaRequest?.let { mediaRequest ->
                startContent(playableMedia, mediaRequest)
            } ?: notifyError(DaiFatalFallbackException("CurrentMediaRequest is null. Impossible to fallback"))
        } ?: notifyError(DaiFatalFallbackException("originalPlayableMedia is null. Impossible to fallback", error))
    }

    /**
     * Leaves displayContainer and adBreakPlaying untouched, so attached ad views survive a reset;
     * clearDisplayContainer handles the container.
     */
    fun reset() {
        releaseAdsLoader()
        releaseStreamManager()
        callbacks.clear()
        currentMediaRequest = null
        originalPlayableMedia = null
        pendingSeekMs = null
    }

    /**
     * Example: an unplayed cue at 60000–90000, player at 30000, target 120000: the previous cue
     * qualifies, pendingSeekMs becomes 120000 and the player jumps to 60000 to play the break
     * first.
     */
    fun seekStreamTime(positionStreamTimeMs: Long) {
        val currentStreamTimeMs = player.currentPositionPeriodMs()
        // Return the ad cue point for a time in the stream.
        val mediaPosMs1 = streamManager?.getPreviousCuePointForStreamTimeMs(positionStreamTimeMs)?.takeIf {
            // previous cue is not played yet and ends after the current stream time
            !it.isPlayed && it.endTimeMs > currentStreamTimeMs
        }

        // No unplayed break to show: a target of 70000 inside an already played cue at 60000–90000
        // is moved to 90000; otherwise the player seeks straight to the target.
        if (mediaPosMs1 == null) {
            // Skip an already played ad break that contains the requested position.
            val mediaPosMs2 = (streamManager?.cuePoints ?: emptyList()).find { it ->
                positionStreamTimeMs >= it.startTimeMs && positionStreamTimeMs < it.endTimeMs && it.isPlayed
            }
            mediaPosMs2?.let { player.seekTo(it.endTimeMs) } ?: player.seekTo(positionStreamTimeMs)
            return
        }
        // Do not skip an unseen ad: play it first, then seek to the requested position once it ends.
        pendingSeekMs = max(positionStreamTimeMs, mediaPosMs1.endTimeMs)
        player.seekTo(mediaPosMs1.startTimeMs)
    }

    /**
     * Returns 0 when no media is stored; startContent calls it only when startSeekTimeMs is
     * positive.
     */
    private fun getCurrentStreamTimeMs(): Long {
        return originalPlayableMedia?.let { toStreamTimeMs(it.startSeekTimeMs) } ?: 0
    }

    /**
     * A missing ad view group is treated as an ads failure, so content starts without ads instead
     * of waiting for a container.
     */
    fun attachAdViews(adSkinViews: List<ViewGroup>, adViewProvider: AdViewProvider) {
        val adsViewGroup = adViewProvider.adViewGroup ?: run {
            handleAdsFailure(DaiAdsViewException("adsViewProvider is null, impossible to display ads"))
            return
        }

        // The container is stored before obstructions are registered; requestAds later passes it
        // to the AdsLoader.
        val container = ImaSdkFactory.createStreamDisplayContainer(adsViewGroup, videoStreamPlayer).also { displayContainer = it }
        /* Register the overlays on top of the video as friendly obstructions. */
        adSkinViews.forEach { registerOverlayObstructions(container, it) }
    }

    /**
     * Forwards text such as timed metadata to each IMA callback; nothing happens while the list is
     * empty.
     */
    fun dispatchUserText(userText: String) {
        callbacks.forEach { it.onUserTextReceived(userText) }
    }

    /**
     * Null whenever no stream manager exists, which also makes isAdPlaying false.
     */
    fun getAdProgressInfo(): AdProgressInfo? = streamManager?.adProgressInfo

    /**
     * PLAY and LOAD errors are wrapped with their IMA error code; any other type is passed on
     * unchanged and wrapped later by handleAdsFailure.
     */
    override fun onAdError(event: AdErrorEvent) {
        // forwards more precise DaiAdsException to logs
        val adsException = when (event.error.errorType) {
            AdError.AdErrorType.PLAY -> DaiPlayingException(event.error.message, event.error, event.error.errorCodeNumber)
            AdError.AdErrorType.LOAD -> DaiLoadException(event.error.message, event.error, event.error.errorCodeNumber)
            else -> event.error
        }
        // Errors from the loader and from the stream manager both end in the fallback to content.
        handleAdsFailure(adsException)
    }

    override fun onAdsManagerLoaded(event: AdsManagerLoadedEvent) {
        val adsRenderingSettings = imaSdkFactory.createAdsRenderingSettings()
            .apply {
                setEnablePreloading(true)
                setDisableUi(false)
                val uiElements: MutableSet<UiElement> = LinkedHashSet()
                // Only an explicit live DAI flag hides attribution and countdown; missing media
                // counts as VOD, and live streams get an empty element set.
                val isVOD = originalPlayableMedia?.isLiveDai != true
                // Force the ad attribution view to be visible when displaying an ad.
                if (isVOD) {
                    uiElements.add(UiElement.AD_ATTRIBUTION)
                    // Ensure the countdown timer is visible when displaying an ad.
                    uiElements.add(UiElement.COUNTDOWN)
                }
                setUiElements(uiElements)
            }
        // DAI mode is switched on in the event handler before the stream manager is attached as
        // its event source.
        adsEventCallback.setDaiEnabled(true)
        // Releasing first detaches listeners from any earlier manager before the new one replaces
        // it.
        releaseStreamManager()
        // Init the StreamManager.
        streamManager = event.streamManager?.also {
            it.addAdErrorListener(this)
            it.addAdEventListener(adsEventCallback)
            it.init(adsRenderingSettings)
        }

        if (imaSdkSettings.isDebugMode) {
            Log.d(TAG, "streamId=${streamManager?.streamId}")
        }
    }

    /**
     * Wraps every outcome in Try so requestAds can branch to the fallback without its own
     * exception handling.
     */
    private fun createStreamRequest(
        adsConfiguration: AdsConfiguration,
        mediaType: MediaContentType,
    ): Try<StreamRequest> {
        return try {
            // Blank identifiers count as missing, so an empty asset key falls through to the VOD
            // check.
            val liveAssetKey = adsConfiguration.liveDaiAssetKey.takeIf { !it.isNullOrBlank() }
            val vodContentSourceId = adsConfiguration.vodDaiContentSourceId.takeIf { !it.isNullOrBlank() }
            val vodVid = adsConfiguration.vodDaiVideoId.takeIf { !it.isNullOrBlank() }
            val apiKey: String? = adsConfiguration.daiApiKey
            val daiAuthenticationToken = adsConfiguration.daiAuthenticationToken

            var streamRequest: StreamRequest
            when {
                // The live asset key wins when both live and VOD identifiers are present; VOD
                // needs both the content source id and the video id.
                liveAssetKey != null -> {
                    streamRequest = imaSdkFactory.createLiveStreamRequest(liveAssetKey, apiKey)
                }
                vodContentSourceId != null && vodVid != null -> {
                    streamRequest = imaSdkFactory.createVodStreamRequest(vodContentSourceId, vodVid, apiKey)
                }
                else -> throw DaiConfigurationException("AdsConfiguration is not complete to play DAI")
            }

            adsConfiguration.customParameters?.let { streamRequest.setAdTagParameters(it) }
            daiAuthenticationToken?.let { streamRequest.setAuthToken(daiAuthenticationToken) }
            // An unsupported content type reports DaiContentTypeException but still returns
            // Success, with no format set on the request.
            when (mediaType) {
                MediaContentType.HLS -> StreamRequest.StreamFormat.HLS
                MediaContentType.DASH -> StreamRequest.StreamFormat.DASH
                else -> {
                    notifyError(DaiContentTypeException("MediaContentType need to be DASH or HLS"))
                    null
                }
            }?.let { streamFormat ->
                streamRequest.setFormat(streamFormat)
            }
            Success(streamRequest)
        } catch (t: Throwable) {
            Failure(t)
        }
    }

    /**
     * Register the friendly obstructions from the given view onto the given
     * StreamDisplayContainer.
     *
     *
     * If the given view is a ViewGroup, it is passed to [registerOverlayObstructions].
     *
     *
     * Otherwise this method directly registers it as a friendly obstruction with purpose
     * VIDEO_CONTROLS and a debugging reason of "This is one of the video player controls".
     */
    private fun registerViewObstruction(displayContainer: StreamDisplayContainer, view: View) {
        // View groups are passed back to registerOverlayObstructions, which alternates with this
        // method to walk the whole view tree.
        if (view is ViewGroup) {
            registerOverlayObstructions(displayContainer, view)
            return
        }
        val friendlyObstruction =
            imaSdkFactory.createFriendlyObstruction(
                view,
                FriendlyObstructionPurpose.VIDEO_CONTROLS,
                "This is one of the video player controls"
            )
        displayContainer.registerFriendlyObstruction(friendlyObstruction)
    }

    /**
     * Register the friendly obstructions from the given view group onto the given
     * StreamDisplayContainer.
     *
     *
     * The view group and its child view groups are registered as NOT_VISIBLE overlays; the
     * other views are registered through [registerViewObstruction].
     */
    private fun registerOverlayObstructions(
        displayContainer: StreamDisplayContainer,
        viewGroup: ViewGroup,
    ) {
        // The group itself is registered as NOT_VISIBLE before its children, so every container
        // layer is covered, not only the leaf controls.
        val transparentOverlay =
            imaSdkFactory.createFriendlyObstruction(
                viewGroup,
                FriendlyObstructionPurpose.NOT_VISIBLE,
                "Transparent overlay does not impact viewability"
            )
        displayContainer.registerFriendlyObstruction(transparentOverlay)
        // Direct child groups are registered here and their children are passed on; deeper groups
        // return through registerViewObstruction, so each group is registered once.
        viewGroup.children.forEach {
            if (it is ViewGroup) {
                val viewOfViewGroup =
                    imaSdkFactory.createFriendlyObstruction(
                        it,
                        FriendlyObstructionPurpose.NOT_VISIBLE,
                        "Transparent overlay does not impact viewability"
                    )
                displayContainer.registerFriendlyObstruction(viewOfViewGroup)
                it.children.forEach { view -> registerViewObstruction(displayContainer, view) }
            } else {
                registerViewObstruction(displayContainer, it)
            }
        }
    }

    /**
     * Convert content time to stream time in milliseconds.
     */
    private fun toStreamTimeMs(contentTimeMs: Long): Long {
        // With no stream manager, the stream has no DAI breaks: its time is the content time.
        return streamManager?.getStreamTimeMsForContentTimeMs(contentTimeMs) ?: contentTimeMs
    }

    /**
     * Convert stream time to content time in milliseconds.
     */
    private fun toContentTimeMs(streamTimeMs: Long): Long {
        // Without a stream manager this returns 0, so getContentPositionMs and
        // getContentDurationMs report 0 until onAdsManagerLoaded has run.
        return streamManager?.getContentTimeMsForStreamTimeMs(streamTimeMs) ?: 0L
    }

    /**
     * Every DAI error goes out through this single path to the onAdsError callback.
     */
    private fun notifyError(error: DaiAdsException) {
        onAdsError(error)
    }

    /**
     * Keeps only mid-roll cues: with a duration of 600000, cues starting at 0 or ending at or
     * after 600000 are dropped, and the rest are kept with their played flag.
     */
    internal fun getAdsMarkers(): List<AdsMarker> {
        val contentDurationMs = player.durationMs()
        return streamManager?.cuePoints?.filter {
                cuePoint -> cuePoint.startTimeMs > 0 && cuePoint.endTimeMs < contentDurationMs
        }?.map { cp -> AdsMarker(cp.startTimeMs, cp.isPlayed) } ?: emptyList()
    }

    /**
     * Subtracts inserted ad time by converting the player's stream position through the stream
     * manager.
     */
    internal fun getContentPositionMs(): Long {
        val positionPeriodMs = player.currentPositionPeriodMs()
        return toContentTimeMs(positionPeriodMs)
    }

    internal fun getContentDurationMs(): Long {
        val durationMs = player.durationMs()
        return toContentTimeMs(durationMs)
    }

    /**
     * Needs both a live ad progress report and an open break or period; either alone gives false.
     */
    internal fun isAdPlaying(): Boolean = getAdProgressInfo() != null && adBreakPlaying

    /**
     * Media and request are stored before any check so every failure branch can still fall back to
     * the content.
     */
    fun requestAds(playableMedia: PlayableMedia, mediaRequest: MediaRequest) {
        currentMediaRequest = mediaRequest
        originalPlayableMedia = playableMedia
        val adsConfiguration = playableMedia.adsConfiguration ?: run {
            handleAdsFailure(DaiConfigurationException("playableMedia.adsConfiguration is null, impossible to request DAI"))
            return
        }
        // Requires attachAdViews to have run earlier; otherwise the content plays without ads.
        val displayContainer = displayContainer ?: run {
            handleAdsFailure(DaiAdsViewException("displayContainer is null, impossible to display ads"))
            return
        }
        // An unsupported content type still reaches requestStream, because createStreamRequest
        // only reports it and leaves the format unset.
        val streamRequest = createStreamRequest(adsConfiguration, playableMedia.contentType)
        when (streamRequest) {
            is Failure -> handleAdsFailure(streamRequest.exception)
            is Success -> requestStream(streamRequest.value, displayContainer)
        }
    }

    /**
     * Unregisters the obstructions before dropping the container; a later requestAds then falls
     * back until attachAdViews runs again.
     */
    fun clearDisplayContainer() {
        displayContainer?.unregisterAllFriendlyObstructions()
        displayContainer = null
    }
    companion object {
        /**
         * Log tag shared by every debug-mode log call in this class.
         */
        private val TAG = "SERVICE.${DaiAdsWrapper::class.java.simpleName}"
    }
}
