/*
 * Runs a video player screen for either a live channel or an on-demand program, chosen by the
 * arguments bundle, and exposes its state to data-bound views through observable fields.
 * loadArguments must run first because it fixes isLive and, for on-demand, creates the chaining
 * session; registerObservers then attaches listeners to cast, player, messaging, live and show
 * services, and unregisterObservers detaches them using the same key from
 * ObjectExtensions.stringify(this). Player state changes flow into handleControllerState, which
 * sets the control and playback flags, resets the retry counter, and closes or pauses at end of
 * media. Errors flow into handlePlayerError, which chooses between closing, refreshing claims,
 * retrying with HD off, or showing an error dialog; every retry goes through
 * launchRetryCurrentMedia after a 1.5 second delay.
 */
package app.video.viewmodel

import javax.inject.Provider
import logging.EventLogger
import logging.Logger
import connectivity.ConnectionStatusService
import adobe.result.Try
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.veldatec.VeldaTecSession
import app.veldatec.AutomaticChainingRegistry
import app.veldatec.ChainingControl
import app.browser.emptyToNull
import app.browser.orFalse
import app.cast2.CastSessionObserver
import app.cast2.CastStateObserver
import app.errors.displayErrorCode
import app.errors.isFatal
import app.errors.mapError
import app.errors.resIdForThrowable
import app.history.RetryErrorAction
import app.ids.ObjectExtensions
import app.live.playback.LiveService
import app.messaging.MessageBus
import app.player.PlayerController
import app.playback.analytics.GemAnalyticsService
import app.resources2.ResourceProvider
import app.show.ShowPlaybackApi
import app.show.ShowPlaybackController
import app.show.ShowServiceKitPool
import solrevio.AutomaticChainingController
import solrevio.AutomaticChainingViewModel
import com.syvetro.fx.api.media.models.ApiMediaException
import com.syvetro.fx.cast.models.CastState
import com.syvetro.fx.cast.models.SessionState
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import com.syvetro.fx.core.network.HttpException
import com.syvetro.fx.core.services.logging.models.ActionEvent
import com.syvetro.fx.player.analytics.models.AnalyticsPageContext
import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerControllerState.BUFFERING
import com.syvetro.fx.player.controller.models.PlayerControllerState.END_OF_MEDIA
import com.syvetro.fx.player.controller.models.PlayerControllerState.END_OF_PLAYLIST
import com.syvetro.fx.player.controller.models.PlayerControllerState.IDLE
import com.syvetro.fx.player.controller.models.PlayerControllerState.MEDIA_LIST_REQUESTED
import com.syvetro.fx.player.controller.models.PlayerControllerState.MEDIA_PLAYABLE
import com.syvetro.fx.player.controller.models.PlayerControllerState.PAUSED
import com.syvetro.fx.player.controller.models.PlayerControllerState.PLAYING_AD
import com.syvetro.fx.player.controller.models.PlayerControllerState.PLAYING_CONTENT
import com.syvetro.fx.player.controller.models.PlayerControllerState.SEEKING
import com.syvetro.fx.player.controller.models.PlayerControllerState.STOPPED
import com.syvetro.fx.player.controller.models.PlayerControllerState.TOGGLING_DAI
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.media.models.MediaRequest
import com.syvetro.fx.player.media.models.PlaylistInfo
import androidx.media3.ui.AspectRatioFrameLayout
import device.DeviceInfo
import audio.VolumeService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import settings2.AppSettings
import time.TimeUnits
import tv.tou.android.video.PlayerStringResources
import tv.tou.android.video.core.exception.CastException
import tv.tou.android.video.core.exception.OttContentProviderException
import tv.tou.android.video.core.exception.OttNoInternetException
import tv.tou.android.video.core.exception.PlaybackStatusException
import ui.toast.Toaster
import video.console.ui.VideoPlayerConsoleViewModel
import video.player.A11yBlockingMessage
import video.player.ChromecastController
import video.player.ErrorDialogAction
import video.player.EventDispatcher
import video.player.OttMediaInfo
import video.player.PlaybackContext2
import video.player.PlaybackController
import video.player.PlayerEvent2
import video.player.SkinVisibilityMessage
import video.player.SuspendAction
import video.player.VideoPlayer
import video.player.VideoPlayerServiceRegistry
import video.player.VideoRequest
import auth.ShowAuthentication
import kotlin.properties.Delegates

/**
 * The lateinit collaborators below are assigned from outside after construction, and each must be
 * set before loadArguments or registerObservers runs, or Kotlin throws
 * UninitializedPropertyAccessException on first access.
 */
class VideoViewModel(
    private val addErrorRetryHistoryAction: RetryErrorAction,
    private val liveService: LiveService,
    private val showServiceKitProvider: ShowServiceKitPool,
    private val appPreferences: AppSettings,
    private val showAuthentication: ShowAuthentication,
    private val volumeService: VolumeService,
    val consoleViewModel: VideoPlayerConsoleViewModel
) : ViewModel() {

    lateinit var logger: Logger

    lateinit var resourceService: ResourceProvider

    lateinit var playerController: PlayerController

    lateinit var castDeviceStateService: CastStateObserver

    lateinit var castSessionStateService: CastSessionObserver

    lateinit var ottGoogleCastService: ChromecastController

    lateinit var toastService: Toaster

    lateinit var videoPlayerServiceProvider: VideoPlayerServiceRegistry

    lateinit var messagingService: MessageBus

    /**
     * Executed and awaited before a retry when media validation reports invalid claims.
     */
    lateinit var videoClaimsUpdater: SuspendAction

    lateinit var videoEventHub: EventDispatcher

    /**
     * Written by applyHdcpState and read by retryAfterHdcp, while applyVideoRequest and
     * pauseIfNotCasting read appPreferences instead, so the HD protection flag is read from two
     * injected settings objects.
     */
    lateinit var preferences: AppSettings

    lateinit var connectionStatusService: ConnectionStatusService

    lateinit var analyticsPageContext: AnalyticsPageContext

    lateinit var eventLoggerServiceInterface: EventLogger

    lateinit var playbackStatusService: PlaybackController

    lateinit var automaticChainingViewModelProvider: AutomaticChainingController

    lateinit var automaticChainingServiceProvider: AutomaticChainingRegistry

    lateinit var automaticChainingDisconnectionService: ChainingControl

    lateinit var gemAnalyticsService: Provider<GemAnalyticsService>

    /**
     * Assigned only in loadArguments for on-demand media; every use sits behind an isLive check,
     * so live playback never touches it.
     */
    private lateinit var automaticChainingService: VeldaTecSession

    /**
     * Read from the bundle for on-demand media; when it is null, registerObservers neither enables
     * controls nor registers the video request listener.
     */
    private var playbackContext: PlaybackContext2? = null

    /**
     * Bounds automatic recovery: canRetry allows a custom retry only while this is below 2, and
     * handleControllerState sets it back to 0 once playback settles.
     */
    private var retryCount = 0

    /**
     * Set by loadMedia from the registry keyed by the current media id; stays null until the first
     * media is loaded.
     */
    private var videoPlayerService: VideoPlayer? = null

    /**
     * Chosen by the chaining cancellation listener; decides whether end of media closes the player
     * or only pauses it.
     */
    private var shouldClosePlayer = true

    /**
     * Reading this before loadArguments has assigned it throws IllegalStateException, so nearly
     * every public method depends on loadArguments having run.
     */
    private var isLive by Delegates.notNull<Boolean>()

    private var liveChannelKey by Delegates.notNull<String>()

    /**
     * Set only on the on-demand path and read only on on-demand paths, such as the on-demand
     * analytics load in registerObservers.
     */
    private var vodProgramKey by Delegates.notNull<String>()

    /**
     * Set by markHdcpRetry on the first DRM HTTP failure and consumed once by retryAfterHdcp.
     */
    private var hdcpRetryPending = false

    /**
     * Starts true so the first HDCP failure retries with HD off; nothing here sets it back, so any
     * later HDCP failure shows a fatal error.
     */
    private var hdcpUnsatisfiedPending = true

    private var resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

    /**
     * Holds the chaining session from loadChainingMedia; null when chaining is disabled and
     * cleared in releaseResources.
     */
    val chainingViewModel = ObservableField<AutomaticChainingViewModel?>()

    /**
     * Driven by the chaining visibility listener; startChainingPlayback resumes the countdown only
     * while this is true.
     */
    val chainingDialogVisible = ObservableBoolean(false)

    /**
     * Holds the program key; it keys the service kit, the chaining session and cast requests, and
     * empty string stands in wherever it is unset.
     */
    private val activeMediaKey = ObservableField<String?>()

    val controlsEnabled = ObservableBoolean()

    val playbackActive = ObservableBoolean()

    val errorVisible = ObservableBoolean()

    /**
     * Exactly one of the retry and OK buttons can show, since showError compares a single mapError
     * result with each action.
     */
    val retryButtonVisible = ObservableBoolean()

    val okButtonVisible = ObservableBoolean()

    val hdcpActive = ObservableBoolean()

    val errorMessage = ObservableField<String?>()

    val errorDetail = ObservableField<String>()

    private val title = ObservableField<String>()

    val serviceId = ObservableField<String?>()

    val currentMediaId = ObservableField<String?>()

    val mediaRequest = ObservableField<MediaRequest?>()

    private val skinVisible = ObservableBoolean()

    val accessibilityBlocking = ObservableBoolean()

    /**
     * Only ever set to true in this class, by closePlayer.
     */
    val playerClosed = ObservableBoolean(false)

    val pauseRequest = ObservableField<Unit?>()

    private val resizeModeState = ObservableField(AspectRatioFrameLayout.RESIZE_MODE_FIT)

    /**
     * Kept as fields so that the same function instances passed to subscribe can be passed to
     * unsubscribe.
     */
    private val skinVisibilityListener: (SkinVisibilityMessage) -> Unit = { handleSkinVisibility(it) }

    private val accessibilityListener: (A11yBlockingMessage) -> Unit = { handleAccessibilityBlocking(it) }

    /**
     * Main-thread handler used as the live buffering watchdog; removeCallbacksAndMessages(null)
     * clears every pending task on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun handleAccessibilityBlocking(a11yBlockingMessage: A11yBlockingMessage) {
        accessibilityBlocking.set(a11yBlockingMessage.isBlocking)
    }

    /**
     * Counts the retry, then turns HD video off and schedules a retry through applyHdcpState.
     */
    private fun incrementRetryCount() {
        retryCount++
        applyHdcpState(hdcpEnabled = false)
    }

    /**
     * Reached only after canRetry passed; checks run in order, so a validation cause wins over
     * HDCP, and a crypto renderer error whose nested message does not mention output protection
     * falls to the plain retry with HD off.
     */
    private fun handleCustomError(exception: Throwable) {
        val cause = exception.cause
        if (cause is OttContentProviderException.ValidationMediaException) {
            handleValidationMediaException(cause)
        } else if (isHdcpError(exception)) {
            handleHdcpUnsatisfied(exception)
        } else if (exception is PlayerException.ExoPlayerException.RendererExoPlayerException.CryptoRendererExoPlayerException) {
            incrementRetryCount()
        } else {
            logger.log(LogLevel.ERROR, logTag, "Custom Error Action Exception not handled", cause)
        }
    }

    /**
     * Applies the HD flag to the player and persists it in preferences before scheduling the
     * retry; used both to force HD off and to restore the saved value.
     */
    private fun applyHdcpState(hdcpEnabled: Boolean) {
        playerController.setHdVideoEnabled(hdcpEnabled)
        preferences.drmHdProtectionActive.setValue(hdcpEnabled)
        launchRetryCurrentMedia()
    }

    /**
     * Only invalid claims are recovered: the claims update finishes inside the coroutine before
     * the retry is scheduled; any other validation failure is left alone.
     */
    private fun handleValidationMediaException(exception: OttContentProviderException.ValidationMediaException) {
        if (exception.apiMediaException is ApiMediaException.ValidationMediaException.InvalidClaimsException) {
            retryCount++
            viewModelScope.launch {
                videoClaimsUpdater.execute()
                launchRetryCurrentMedia()
            }
        }
    }

    private fun setTitle(title: String) {
        this.title.set(title)
    }

    private fun handleSkinVisibility(skinVisibilityMessage: SkinVisibilityMessage) {
        skinVisible.set(skinVisibilityMessage.skinVisible)
    }

    /**
     * The first HDCP failure disables HD and retries with the player set not to reset; the
     * setShouldReset call runs on the main dispatcher while applyHdcpState runs immediately.
     */
    private fun handleHdcpUnsatisfied(exception: Throwable) {
        if (hdcpUnsatisfiedPending) {
            hdcpUnsatisfiedPending = false
            retryCount++
            viewModelScope.launch(Dispatchers.Main) {
                playerController.setShouldReset(shouldReset = false)
            }
            applyHdcpState(hdcpEnabled = false)
        } else {
            displayFatalError(exception)
        }
    }

    fun setServiceId(serviceId: String) {
        this.serviceId.set(serviceId)
    }

    /**
     * Branch order matters: an unauthorized validation closes the player, a retryable custom error
     * is recovered, offline shows the no-internet error, and a fatal error is dispatched and
     * shown; anything else is only logged.
     */
    private fun handlePlayerError(exception: Throwable) {
        logger.logException(logTag, exception)
        ignoreError(exception)
        if (isUnauthorizedValidation(exception)) {
            playerController.setShouldReset(shouldReset = false)
            closePlayerFromCallback()
        } else if (canRetry(exception)) {
            handleCustomError(exception)
        } else if (!connectionStatusService.isConnected()) {
            displayFatalError(OttNoInternetException())
        } else if (exception.isFatal) {
            videoEventHub.dispatch(PlayerEvent2.FatalException(exception))
            displayFatalError(exception)
        }
    }

    private fun handleSessionState(sessionState: SessionState) {
    }

    /**
     * With retryCount 0 or 1 a custom error is retried; at 2 it is not, giving at most two custom
     * retries between counter resets.
     */
    private fun canRetry(exception: Throwable): Boolean {
        return exception.mapError() == ErrorDialogAction.CUSTOM && retryCount < 2
    }

    /**
     * The protection message is looked up two causes deep; a missing cause or message yields false
     * through orFalse, so the type check alone never counts as an HDCP error.
     */
    private fun isHdcpError(exception: Throwable): Boolean {
        val isCryptoRendererError = exception is PlayerException.ExoPlayerException.RendererExoPlayerException.CryptoRendererExoPlayerException
        val isMediaCodecCryptoError = exception is PlayerException.ExoPlayerException.ExoPlayerMediaCodecCryptoException
        val protectionsNotActive = exception.cause?.cause?.message?.let {
            it.contains("Required output protections are not active", ignoreCase = true)
        }.orFalse()
        val insufficientProtection = exception.cause?.cause?.message?.let {
            it.contains("insufficient output protection", ignoreCase = true)
        }.orFalse()
        return (isCryptoRendererError || isMediaCodecCryptoError) && (protectionsNotActive || insufficientProtection)
    }

    /**
     * Returns early when the same media is already loaded and playing; otherwise the previous
     * player is removed from the registry, a new one is fetched for the id and its change events
     * are routed into handleControllerState.
     */
    fun loadMedia(mediaId: String) {
        val s = currentMediaId.get()
        if (videoPlayerService?.playingMedia != null && s == mediaId) return
        if (s != null) videoPlayerServiceProvider.remove(s)
        currentMediaId.set(mediaId)
        videoPlayerService = videoPlayerServiceProvider.get(mediaId)
        getVideoPlayerService()?.loadMedia(mediaId)
        getVideoPlayerService()?.eventRegistry?.addChangedListener(ObjectExtensions.stringify(this)) {
            handleControllerState(playerController.state)
        }
    }

    /**
     * Every throw inside is captured in the returned Try: a missing live media id becomes a
     * CastException failure, and getOrThrow rethrows a failed on-demand cast; success yields true.
     */
    private suspend fun castSelection(hasAlreadyStartedInApp: Boolean): Try<Boolean> {
        return Try.Companion.invoke {
            if (isLive) {
                val mediaId = liveService.mediaId
                    ?: throw CastException.ImpossibleToRequestCastException("liveService.selectedLiveIdMedia is null or empty")
                ottGoogleCastService.castMedia(
                    mediaId,
                    liveService.description,
                    liveService.streamType,
                    hasAlreadyStartedInApp,
                    liveService.title,
                    liveService.id,
                    liveService.label,
                    liveService.isLive
                )
            } else {
                val duration = playerController.duration
                ottGoogleCastService.castVod(activeMediaKey.get().orEmpty(), duration, hasAlreadyStartedInApp).getOrThrow()
            }
            true
        }
    }

    /**
     * Starts a chaining session only when the current video request enables automatic chaining,
     * otherwise clears the session; the dialog is hidden in both cases.
     */
    private fun loadChainingMedia(playlistItemMediaId: String) {
        val videoRequest = getPlayerService().state.currentVideoRequest
        val chainingVm = if (videoRequest?.enableAutomaticChaining == true) {
            automaticChainingViewModelProvider.startSession(activeMediaKey.get().orEmpty(), playlistItemMediaId)
        } else {
            null
        }
        chainingViewModel.set(chainingVm)
        chainingDialogVisible.set(false)
    }

    private fun ignoreError(exception: Throwable) {}

    /**
     * The message comes from the throwable's string resource and the detail line formats its
     * display error code into the error detail string.
     */
    private fun showError(exception: Throwable) {
        errorVisible.set(true)
        retryButtonVisible.set(exception.mapError() == ErrorDialogAction.RETRY_BUTTON)
        okButtonVisible.set(exception.mapError() == ErrorDialogAction.OK_BUTTON)
        val string = resourceService.getString(exception.resIdForThrowable())
        errorMessage.set(string)
        errorDetail.set(resourceService.getFormattedString(PlayerStringResources.errorDetail, exception.displayErrorCode()))
    }

    /**
     * Each cast is reached only after the preceding is-check passed, because && stops at the first
     * false check.
     */
    private fun isUnauthorizedValidation(exception: Throwable): Boolean {
        return exception.cause is OttContentProviderException.ValidationMediaException
                && (exception.cause as OttContentProviderException.ValidationMediaException).apiMediaException is ApiMediaException.ValidationMediaException.HttpValidationMediaException
                && ((exception.cause as OttContentProviderException.ValidationMediaException).apiMediaException as ApiMediaException.ValidationMediaException.HttpValidationMediaException).httpException is HttpException.UnauthorizedException
    }

    /**
     * markHdcpRetry runs before the error is shown so that a later retryAfterHdcp knows whether to
     * restore HD.
     */
    private fun displayFatalError(exception: Throwable) {
        markHdcpRetry(exception)
        viewModelScope.launch(Dispatchers.Main) {
            playerController.setShouldReset(shouldReset = false)
        }
        showError(exception)
    }

    /**
     * The analytics context is built before the delay; after 1500 ms on the main dispatcher the
     * retry is recorded and playback restarts from the current content position.
     */
    private fun launchRetryCurrentMedia() {
        val analyticsPlaybackContext = AnalyticsPlaybackContext(
            isActivePlay = true,
            isAutoRelay = false
        )
        viewModelScope.launch(Dispatchers.Main) {
            delay(1500)
            addErrorRetryHistoryAction.retryError()
            savePlaybackPosition(analyticsPlaybackContext, playerController.contentPosition)
        }
    }

    /**
     * Run by the live buffering watchdog five seconds after buffering began; releases the player
     * only if the live stream is still buffering then.
     */
    private fun resumeIfBuffering() {
        if (playerController.isLive() && playerController.state == BUFFERING) {
            playerController.releasePlayer()
        }
    }

    private fun closePlayerFromCallback() {
        closePlayer()
    }

    /**
     * Stores the choice and resets the chaining state; it closes or pauses only when the player is
     * idle or paused, otherwise end of media applies the stored choice later.
     */
    private fun onShouldClosePlayer(shouldClosePlayer: Boolean) {
        this.shouldClosePlayer = shouldClosePlayer
        chainingViewModel.get()?.resetState()
        if (playerController.state == IDLE || PlayerControllerHelper.isIdleOrPaused(playerController)) {
            if (shouldClosePlayer) {
                closePlayer()
            } else {
                pausePlayer()
            }
        }
    }

    /**
     * Acts only on CONNECTED; the cast reports the media as already started in the app, success
     * closes the local player, and failure goes through the normal error handling.
     */
    private fun handleCastState(castState: CastState) {
        if (castState != CastState.CONNECTED) {
            return
        }
        viewModelScope.launch {
            when (val result = castSelection(true)) {
                is Try.Failure -> handlePlayerError(result.exception)
                is Try.Success -> closePlayer()
            }
        }
    }

    /**
     * Only the first failure, with retryCount still 0, and only an HTTP DRM failure arms the
     * retry; incrementing the counter keeps a second such failure from arming it again.
     */
    private fun markHdcpRetry(exception: Throwable) {
        if (exception is PlayerException.DrmException.HttpDataSourceDrmException && retryCount == 0) {
            hdcpRetryPending = true
            retryCount++
        }
    }

    /**
     * For on-demand media the chaining session is restarted for the new id, playback pauses unless
     * chaining is blocked, and the matching item is selected; the seek target comes from the
     * episode number through TimeUnits.secondsToMillis, or 0 when there is none.
     */
    private fun handleMediaIdChanged(mediaId: String) {
        loadMedia(mediaId)
        if (!isLive) {
            automaticChainingViewModelProvider.stopSession()
            if (!automaticChainingService.isBlocked()) {
                playerController.pause()
            }
            loadChainingMedia(mediaId)
            // A media id with no title stops here, leaving the item unselected and the position
            // unchanged.
            val mediaTitle = getPlayerService().getMediaTitle(mediaId) ?: return
            getPlayerService().selectItemWithReset(mediaTitle)
            val episodeNumber = getPlayerService().getEpisodeNumber(mediaTitle)
            val startPositionMs = episodeNumber?.let { TimeUnits.secondsToMillis(it) } ?: 0L
            getVideoPlayerService()?.seekTo(startPositionMs)
        }
    }

    /**
     * Only a streams-limit error logs the action event and shows an error; every other playback
     * status error is only logged.
     */
    private fun handlePlaybackStatusError(exception: PlaybackStatusException) {
        logger.logException(logTag, exception)
        if (exception is PlaybackStatusException.StreamsLimitExceededException) {
            eventLoggerServiceInterface.logEvent(
                ActionEvent().setTitle("Stream management message display")
            )
            showError(exception)
        }
    }

    /**
     * Runs on every player state change and on player change events; a playlist item whose id
     * differs from currentMediaId first switches the loaded media.
     */
    private fun handleControllerState(playerState: PlayerControllerState) {
        playerController.playlistController.getCurrentItem()?.mediaInfo?.mediaId?.let {
            if (it != currentMediaId.get()) {
                handleMediaIdChanged(it)
            }
        }
        // Each live buffering state restarts the five-second watchdog, and pausing, ending or
        // stopping cancels it.
        if (playerState == BUFFERING && playerController.isLive()) {
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed({ resumeIfBuffering() }, 5000L)
        } else if (playerState == PAUSED || playerState == END_OF_MEDIA || playerState == STOPPED) {
            mainHandler.removeCallbacksAndMessages(null)
        }
        // A null chaining session counts as not visible and not loaded, so without chaining the
        // end of media always closes or pauses.
        if (playerState == END_OF_MEDIA
            && chainingViewModel.get()?.solrevioVisible?.get() != true
            && chainingViewModel.get()?.lineupLoaded?.get() != true
        ) {
            if (shouldClosePlayer) {
                closePlayer()
            } else {
                pausePlayer()
            }
        }
        // Controls are enabled only while loading, seeking or buffering, and disabled once content
        // or an ad is playing or playback has stopped.
        controlsEnabled.set(
            when (playerState) {
                MEDIA_LIST_REQUESTED,
                MEDIA_PLAYABLE,
                SEEKING,
                TOGGLING_DAI,
                BUFFERING -> true
                PLAYING_CONTENT,
                PLAYING_AD,
                IDLE,
                PAUSED,
                END_OF_MEDIA,
                END_OF_PLAYLIST,
                STOPPED -> false
            }
        )
        playbackActive.set(
            when (playerState) {
                MEDIA_LIST_REQUESTED,
                MEDIA_PLAYABLE,
                SEEKING,
                TOGGLING_DAI,
                BUFFERING,
                PLAYING_CONTENT,
                PLAYING_AD -> true
                IDLE,
                PAUSED,
                END_OF_MEDIA,
                END_OF_PLAYLIST,
                STOPPED -> false
            }
        )
        // The retry counter survives transient states and is reset otherwise
        retryCount = when (playerState) {
            MEDIA_LIST_REQUESTED,
            MEDIA_PLAYABLE,
            SEEKING,
            TOGGLING_DAI,
            BUFFERING,
            PLAYING_AD,
            PAUSED -> retryCount
            // Reaching PLAYING_CONTENT, for example, resets the counter to 0, so a later failure
            // again gets two custom retries.
            PLAYING_CONTENT,
            IDLE,
            END_OF_MEDIA,
            END_OF_PLAYLIST,
            STOPPED -> 0
        }
    }

    /**
     * Resolves the show controller through the service kit keyed by activeMediaKey, so it needs
     * the program key set by loadArguments.
     */
    private fun getPlayerService(): ShowPlaybackController {
        return getServiceKit().showService
    }

    /**
     * Returns only when the stored value is exactly false; a null value still pauses the player
     * and emits a pause request.
     */
    private fun pauseIfNotCasting() {
        if (appPreferences.drmHdProtectionActive.value == false) {
            return
        }
        playerController.pause()
        pauseRequest.set(Unit)
    }

    private fun getServiceKit(): ShowPlaybackApi {
        return showServiceKitProvider.acquireKit(activeMediaKey.get().orEmpty())
    }

    /**
     * A null request closes the player; otherwise the title and media request come from it.
     */
    private fun handleVideoRequest(videoRequest: VideoRequest?) {
        if (videoRequest == null) {
            closePlayer()
            return
        }
        setTitle(videoRequest.startMediaInfoInPlaylist?.title.orEmpty())
        applyVideoRequest(videoRequest)
    }

    /**
     * The start index comes from List.indexOf, so a start item missing from the playlist gives -1;
     * the window size and the trigger threshold both take itemsLeftToTriggerPrefetch.
     */
    private fun applyVideoRequest(videoRequest: VideoRequest) {
        playerController.setHdVideoEnabled(appPreferences.drmHdProtectionActive.isDrmHdProtectionActive())
        val playlist = videoRequest.playlist
        val prefetchProvider = videoRequest.prefetchMediaInfoService
        val startIndex = playlist.indexOf(videoRequest.startMediaInfoInPlaylist)
        val windowSize = videoRequest.itemsLeftToTriggerPrefetch
        val triggerThreshold = videoRequest.itemsLeftToTriggerPrefetch
        val playlistInfo = PlaylistInfo(playlist, startIndex, prefetchProvider, windowSize, triggerThreshold)
        mediaRequest.set(
            MediaRequest(
                playlistInfo,
                videoRequest.playbackContext.enableAutoPlay,
                AnalyticsPlaybackContext(
                    videoRequest.playbackContext.activePlay,
                    videoRequest.playbackContext.autoRelay,
                    analyticsPageContext
                )
            )
        )
    }

    /**
     * Skips the stop call when the player is already idle.
     */
    private fun stopPlayerIfActive() {
        if (playerController.state == IDLE) {
            return
        }
        playerController.stopPlayback(null, null)
    }

    /**
     * Logs a NullPointerException without throwing and returns null, so callers use safe calls.
     */
    private fun getVideoPlayerService(): VideoPlayer? {
        if (videoPlayerService == null) {
            logger.logException(logTag, NullPointerException("Unable to get videoPlayerService because it's null"))
        }
        return videoPlayerService
    }

    /**
     * Clears the cached player and chaining session before raising the closed flag.
     */
    private fun closePlayer() {
        resetPlaybackState()
        playerClosed.set(true)
    }

    /**
     * Clears state like closePlayer but keeps the screen open, paused, with the skin shown.
     */
    private fun pausePlayer() {
        resetPlaybackState()
        playerController.pause()
        skinVisible.set(true)
    }

    /**
     * Despite its name this restarts playback: it hides the error, drops the cached player for the
     * current media and starts again at the given position.
     */
    private fun savePlaybackPosition(playbackContext: AnalyticsPlaybackContext, currentPositionInMs: Long?) {
        errorVisible.set(false)
        videoPlayerServiceProvider.remove(currentMediaId.get().orEmpty())
        playerController.startPlayback(currentPositionInMs, playbackContext)
    }

    fun closePlayerNow() {
        closePlayer()
    }

    /**
     * After an armed DRM failure the saved HD preference is reapplied before retrying; otherwise
     * it only retries.
     */
    fun retryAfterHdcp() {
        if (hdcpRetryPending) {
            hdcpRetryPending = false
            applyHdcpState(hdcpEnabled = preferences.drmHdProtectionActive.isDrmHdProtectionActive())
        } else {
            launchRetryCurrentMedia()
        }
    }

    /**
     * The only place that asks the player to reset; the error paths all set this to false.
     */
    fun suspendPlayer() {
        playerController.setShouldReset(shouldReset = true)
    }

    fun closePlayerRequest() {
        closePlayer()
    }

    fun resetHdcpState() {
        applyHdcpState(hdcpEnabled = false)
    }

    /**
     * Releases players, chaining sessions and the volume service before the base cleanup.
     */
    override fun onCleared() {
        releaseResources()
        super.onCleared()
    }

    fun resetPlaybackState() {
        videoPlayerServiceProvider.remove(currentMediaId.get().orEmpty())
        errorVisible.set(false)
        automaticChainingViewModelProvider.stopSession()
    }

    /**
     * Does nothing for live playback, where no chaining session exists.
     */
    fun cancelAutomaticChaining() {
        if (isLive) return
        automaticChainingService.showNext()
    }

    fun stopChainingPlayback() {
        chainingViewModel.get()?.pauseCountdown()
    }

    fun startChainingPlayback() {
        if (chainingDialogVisible.get()) {
            chainingViewModel.get()?.resumeCountdown()
        }
    }

    /**
     * Requires loadArguments to have run, since isLive decides which listeners are added; every
     * listener is keyed by ObjectExtensions.stringify(this) so unregisterObservers can remove the
     * same ones.
     */
    fun registerObservers() {
        if (preferences.playerDebugConsoleActivated.isConsoleActivated()) {
            consoleViewModel.showConsole()
        }
        castSessionStateService.addSessionStateListener(ObjectExtensions.stringify(this)) {
            handleSessionState(it)
        }
        castDeviceStateService.addStateListener(ObjectExtensions.stringify(this)) {
            handleCastState(it)
        }
        playerController.mediaRegistry.apply {
            addErrorListener(ObjectExtensions.stringify(this@VideoViewModel)) {
                // Falling behind the live window resets the player instead of being treated as an
                // error; null errors are ignored.
                if (it is PlayerException.ExoPlayerException.BehindLiveWindowExoPlayerException) {
                    playerController.resetPlayer()
                } else if (it != null) {
                    handlePlayerError(it)
                }
            }
            addStateListener(ObjectExtensions.stringify(this@VideoViewModel)) {
                handleControllerState(it)
            }
            addDetectedListener(ObjectExtensions.stringify(this@VideoViewModel)) {
                pauseIfNotCasting()
            }
            addPlaylistItemListener(ObjectExtensions.stringify(this@VideoViewModel)) {
                it?.let { item ->
                    playbackStatusService.startPlayback(item.mediaInfo as OttMediaInfo)
                }
            }
        }
        messagingService.subscribe(SkinVisibilityMessage::class, skinVisibilityListener)
        messagingService.subscribe(A11yBlockingMessage::class, accessibilityListener)
        // Live playback enables controls at once and feeds each live change into applyVideoRequest
        // before reloading the live service.
        if (isLive) {
            controlsEnabled.set(true)
            liveService.addChangeListener(ObjectExtensions.stringify(this)) {
                applyVideoRequest(it)
            }
            liveService.reload()
            setTitle(liveService.title)
        } else {
            playbackContext?.let {
                controlsEnabled.set(true)
                getPlayerService().eventRegistry.addVideoRequestListener(ObjectExtensions.stringify(this)) {
                    handleVideoRequest(it)
                }
                getPlayerService().setPlaybackContext(it)
            }
            getPlayerService().eventRegistry.addValidationListener(ObjectExtensions.stringify(this)) {
                closePlayerFromCallback()
            }
            playerController.playlistController.getCurrentItem()?.mediaInfo?.mediaId?.let { mediaId ->
                val videoRequest = getPlayerService().state.currentVideoRequest
                if (videoRequest?.enableAutomaticChaining == true) {
                    loadChainingMedia(mediaId)
                }
            }
            // Chaining cancellation decides whether the player closes or pauses through
            // onShouldClosePlayer.
            automaticChainingService.chainingRegistry.registerCancelledListener(ObjectExtensions.stringify(this)) {
                onShouldClosePlayer(it)
            }
            automaticChainingService.chainingRegistry.registerVisibilityListener(ObjectExtensions.stringify(this)) {
                chainingDialogVisible.set(it)
                // notifyChange forces a notification, because ObservableBoolean.set does not
                // notify when the value is unchanged.
                chainingDialogVisible.notifyChange()
            }
            playbackStatusService.requestPlaybackStatus(ObjectExtensions.stringify(this)) {
                handlePlaybackStatusError(it)
            }
            if (DeviceInfo.instance.isGemApp) {
                gemAnalyticsService.get().loadVodAnalytics(
                    vodProgramKey,
                    playerController
                )
            }
        }
    }

    /**
     * Mirrors registerObservers using the same keys; clearing the handler stops a pending
     * buffering watchdog from firing after detach, and the cached player for the current media is
     * dropped.
     */
    fun unregisterObservers() {
        if (isLive) {
            liveService.removeChangeListener(ObjectExtensions.stringify(this))
        } else {
            getPlayerService().eventRegistry.removeVideoRequestListener(ObjectExtensions.stringify(this))
            getPlayerService().eventRegistry.removeValidationListener(ObjectExtensions.stringify(this))
            chainingViewModel.get()?.cancelCountdown()
            automaticChainingService.chainingRegistry.unregisterVisibilityListener(ObjectExtensions.stringify(this))
            automaticChainingService.chainingRegistry.unregisterCancelledListener(ObjectExtensions.stringify(this))
            automaticChainingService.chainingRegistry.unregisterAutomaticChainingListener(ObjectExtensions.stringify(this))
            playbackStatusService.cancelPlaybackStatus(ObjectExtensions.stringify(this))
        }
        mainHandler.removeCallbacksAndMessages(null)
        castSessionStateService.removeSessionStateListener(ObjectExtensions.stringify(this))
        castDeviceStateService.removeStateListener(ObjectExtensions.stringify(this))
        playerController.mediaRegistry.apply {
            removeErrorListener(ObjectExtensions.stringify(this@VideoViewModel))
            removeStateListener(ObjectExtensions.stringify(this@VideoViewModel))
            removeDetectedListener(ObjectExtensions.stringify(this@VideoViewModel))
            removePlaylistItemListener(ObjectExtensions.stringify(this@VideoViewModel))
        }
        getVideoPlayerService()?.eventRegistry?.removeChangedListener(ObjectExtensions.stringify(this))
        messagingService.unsubscribe(SkinVisibilityMessage::class, skinVisibilityListener)
        messagingService.unsubscribe(A11yBlockingMessage::class, accessibilityListener)
        toastService.hide()
        videoPlayerServiceProvider.remove(currentMediaId.get().orEmpty())
    }

    /**
     * isLive is true only for a non-blank live channel key; otherwise a missing program key
     * becomes an empty string, which is then shared with authentication, the chaining registry and
     * the disconnection service.
     */
    fun loadArguments(args: Bundle) {
        val string = args.getString("live_channel_key")
        isLive = !string.isNullOrBlank()
        if (isLive) {
            liveChannelKey = string?.emptyToNull() ?: "IciTele"
        } else {
            playbackContext = args.getParcelable("vod_playback_context")
            vodProgramKey = args.getString("vod_program_key").orEmpty()
            activeMediaKey.set(vodProgramKey)
            showAuthentication.programKey = vodProgramKey
            automaticChainingService = automaticChainingServiceProvider.getOrCreate(vodProgramKey)
            automaticChainingDisconnectionService.start(vodProgramKey)
        }
        if (DeviceInfo.instance.isGemApp && isLive) {
            gemAnalyticsService.get().loadLiveAnalytics(liveService, playerController)
        }
        volumeService.start()
    }

    /**
     * Called from onCleared; live playback skips chaining cleanup because no chaining session was
     * created for it.
     */
    fun releaseResources() {
        playbackStatusService.stopPlayback()
        videoPlayerServiceProvider.remove(currentMediaId.get().orEmpty())
        if (!isLive) {
            chainingViewModel.set(null)
            automaticChainingViewModelProvider.stopSession()
            automaticChainingDisconnectionService.stop()
            automaticChainingService.release()
            automaticChainingServiceProvider.release(activeMediaKey.get().orEmpty())
        }
        stopPlayerIfActive()
        volumeService.stop()
    }

    companion object {
        /**
         * Log tag joined from a view model prefix and the class name, shared by every log call
         * here.
         */
        private val logTag = DefaultLogServiceTag.joinTags("ViewModel", VideoViewModel::class.java.simpleName)
    }
}
