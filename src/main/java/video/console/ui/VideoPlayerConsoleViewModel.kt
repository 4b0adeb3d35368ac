/*
 * Backs a debug console shown over the video player: it receives player events through
 * PlayerListener and turns them into timestamped lines in consoleLog, newest first. The
 * ObservableBoolean toggles decide which event groups get logged, and the data-binding layout
 * reads the same observable fields. Other actions come from the console: copying the log to the
 * clipboard, hiding the console, overwriting the user's stored tokens, and raising a chosen
 * PlayerException through the controller's error handler. Coroutines launched here run on
 * dispatchers.scopeContext.
 */
package video.console.ui

import androidx.media3.exoplayer.analytics.AnalyticsListener
import android.accounts.AccountManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import dispatchers.CoroutineDispatchers
import app.errors.displayErrorCode
import app.lifecycle2.ActivityProvider
import app.player.PlayerController
import app.resources2.ResourceProvider
import com.syvetro.fx.api.login.models.TokenGrantType
import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.drm.models.DrmInfo
import com.syvetro.fx.player.media.models.MediaInfo
import com.syvetro.fx.player.tracks.models.Track
import com.syvetro.fx.player.tracks.models.TrackType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import membership.UserMembershipStatus
import player.events.PlayerListener
import settings2.AppSettings
import ui.toast.Toaster
import video.console.R
import handler.BindingCallback
import video.player.ErrorDialogAction
import video.player.OttMediaInfo
import video.player.VideoPlayer
import video.player.VideoPlayerServiceRegistry
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class VideoPlayerConsoleViewModel(
    appContext: Context,
    private val playerController: PlayerController,
    private val preferences: AppSettings,
    private val topActivityService: ActivityProvider,
    private val videoPlayerServiceProvider: VideoPlayerServiceRegistry,
    private val userMembershipStatusService: UserMembershipStatus,
    private val dispatchers: CoroutineDispatchers,
    private val toastService: Toaster,
    private val resourcesService: ResourceProvider
) : ViewModel(), Observable, PlayerListener, CoroutineScope {

    private var videoPlayer: VideoPlayer? = null

    /**
     * Observable callbacks are handed to this BaseObservable, so registration and removal follow
     * its rules.
     */
    private val propertyChangeRegistry = BaseObservable()

    /**
     * Only hideConsole writes the persisted console setting; showConsole changes this flag alone.
     */
    val consoleVisible = ObservableBoolean(false)
    /**
     * Checked only by onPlayerError, to decide whether the stack trace is added after the error
     * line.
     */
    val stackTraceEnabled = ObservableBoolean(false)
    val playerLogEnabled = ObservableBoolean(false)
    val adLogEnabled = ObservableBoolean(false)
    val drmLogEnabled = ObservableBoolean(false)
    val trackLogEnabled = ObservableBoolean(false)

    /**
     * Holds the whole log as one string; appendLog puts each new entry in front of the old text.
     */
    val consoleLog = ObservableField("")
    val playerState = ObservableField<BindingCallback>()
    val sessionState = ObservableField<BindingCallback>()
    val errorState = ObservableField<BindingCallback>()
    val adState = ObservableField<BindingCallback>()
    val trackState = ObservableField<BindingCallback>()

    val simulateErrorEvent = ObservableArrayList<ErrorDialogAction>()
    /**
     * Chosen error type for simulateError; when it is null, simulateError does nothing.
     */
    val simulatedError = ObservableField<ErrorDialogAction>()

    private val accountManager = AccountManager.get(appContext)
    /**
     * The accounts are read once, at construction, so accounts added later are not found by
     * invalidateTokens.
     */
    private val accounts = accountManager.getAccountsByType("${appContext.packageName}.account")

    /**
     * The timestamp uses day/month and 24-hour time with no year. For example, if the log holds
     * "X" and text is "Y \n", the result is "<dd/MM HH:mm:ss> Y \nX". If consoleLog was set to
     * null, the entry is dropped.
     */
    private fun appendLog(text: String) {
        if (consoleLog.get() == null) return
        Calendar.getInstance().time.let {
            consoleLog.set(
                "${SimpleDateFormat("dd/MM HH:mm:ss", Locale.CANADA).format(it)} $text${consoleLog.get()}"
            )
        }
    }

    /**
     * If there is no current activity or clipboard service, the safe-call chain stops and nothing
     * is copied.
     */
    fun copyLogsToClipboard() {
        topActivityService.currentActivity
            ?.getSystemService(Context.CLIPBOARD_SERVICE)
            ?.let { it as? ClipboardManager }
            ?.setPrimaryClip(ClipData.newPlainText("Video console logs", consoleLog.get()))
    }

    fun showConsole() = consoleVisible.set(true)
    fun hideConsole() {
        consoleVisible.set(false)
        preferences.playerDebugConsoleActivated.setValue(false)
    }

    fun invalidateTokens() {
        // Runs in this ViewModel's own scope, whose context comes from dispatchers.scopeContext.
        launch {
            val userAccount = userMembershipStatusService.userId

            // Accounts are matched by name to the user id, ignoring case. If nothing matches,
            // neither token changes and no toast is shown.
            accounts.find { it.name.equals(userAccount, ignoreCase = true) }
                ?.let { acc ->
                    accountManager.setAuthToken(
                        acc,
                        TokenGrantType.ACCESS_TOKEN.value,
                        "fakeToken"
                    )
                    // Both the access token and the refresh token are overwritten with the same
                    // fixed string.
                    accountManager.setAuthToken(
                        acc,
                        TokenGrantType.REFRESH_TOKEN.value,
                        "fakeToken"
                    )
                    toastService.show(resourcesService.getString(R.string.invalidateTokensSuccess))
                }
        }
    }

    fun simulateError() {
        val simulatedError = simulatedError.get() ?: return
        // The when covers every ErrorDialogAction value, so each choice maps to exactly one
        // exception. For example, OK_BUTTON produces WidevineNotSupportedException.
        val error = when (simulatedError) {
            ErrorDialogAction.NONE -> PlayerException.DaiAdsException.DaiFatalContentException(
                "Simulate: DAI Fatal Content Exception"
            )
            ErrorDialogAction.OK_BUTTON -> PlayerException.DrmException.WidevineNotSupportedException(
                "Simulate: Widevine Not Supported Exception"
            )
            ErrorDialogAction.RETRY_BUTTON -> PlayerException.ExoPlayerException.SourceExoPlayerException.UnknownSourceExoPlayerException(
                "Simulate: Source exception",
                null
            )
            ErrorDialogAction.CUSTOM -> PlayerException.ExoPlayerException.RendererExoPlayerException.CryptoRendererExoPlayerException(
                "Simulate: Crypto Renderer ExoPlayer Exception"
            )
        }
        // The exception goes to the controller's error handler, not straight to onPlayerError. If
        // errorHandler is null, nothing happens.
        playerController.errorHandler?.onPlayerError(error)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyChangeRegistry.addOnPropertyChangedCallback(callback)
    }

    /**
     * Supplies the context for launch calls made on this CoroutineScope.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatchers.scopeContext

    override fun onAdBreakCompleted(
        adBreakPosition: Int,
        totalAdsInAdBreak: Int,
        adTimeOffset: Double,
        adBreakDuration: Double
    ) {
        if (!adLogEnabled.get()) return

        // trimIndent drops the blank first and last lines of the raw string, leaving "State :
        // AdBreak ENDED\n". That trailing newline matches the other log entries.
        appendLog("""
            State : AdBreak ENDED
            
        """.trimIndent())
    }

    override fun onAdBreakStarted(
        adBreakPosition: Int,
        totalAdsInAdBreak: Int,
        adTimeOffset: Double,
        adBreakDuration: Double
    ) {
        if (!adLogEnabled.get()) return

        // The count shown is totalAdsInAdBreak as passed in; position and duration are not logged.
        appendLog("""
            State : AdBreak STARTED - $totalAdsInAdBreak ads to play
            
        """.trimIndent())
    }

    override fun onAdCompleted(
        adId: String,
        adPosition: Int,
        adBreakPosition: Int,
        adDuration: Double,
        totalAdsInAdBreak: Int,
        adTimeOffset: Double
    ) {
        if (!adLogEnabled.get()) return

        // For example, adPosition 2 and totalAdsInAdBreak 3 give "Ad ENDED - Ad 2/3".
        appendLog("""
            State : Ad ENDED - Ad $adPosition/$totalAdsInAdBreak
            
        """.trimIndent())
    }

    override fun onAdStarted(
        adId: String,
        adPosition: Int,
        adBreakPosition: Int,
        adDurationInSeconds: Double,
        totalAdsInAdBreak: Int,
        adTimeOffset: Double
    ) {
        if (!adLogEnabled.get()) return

        // The duration is printed as a Double followed by "s", for example "15.0s".
        appendLog("""
            State : Ad STARTED - Ad $adPosition/$totalAdsInAdBreak - ${adDurationInSeconds}s
            
        """.trimIndent())
    }

    /**
     * All DRM handlers return early when drmLogEnabled is off, except the session manager error
     * handler.
     */
    override fun onDrmInfoChanged(drmInfo: DrmInfo) {
        if (!drmLogEnabled.get()) return

        appendLog("Drm info REFRESHED \n")
    }

    override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) {
        if (!drmLogEnabled.get()) return

        appendLog("Drm keys LOADED \n")
    }

    override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) {
        if (!drmLogEnabled.get()) return

        appendLog("Drm keys REMOVED \n")
    }

    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) {
        if (!drmLogEnabled.get()) return

        appendLog("Drm keys RESTORED \n")
    }

    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime, state: Int) {
        if (!drmLogEnabled.get()) return

        appendLog("Drm Session ACQUIRED \n")
    }

    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) {
        // Logged whatever drmLogEnabled says, and always with the full stack trace.
        appendLog("DRM Exception : ${error.message} \n${Log.getStackTraceString(error)} \n")
    }

    override fun onDrmSessionReleased(eventTime: AnalyticsListener.EventTime) {
        if (!drmLogEnabled.get()) return

        appendLog("Drm Session RELEASED \n")
    }

    /**
     * Not gated by any toggle. Media that is not an OttMediaInfo is ignored.
     */
    override fun onMediaRequested(mediaInfo: MediaInfo, playbackContext: AnalyticsPlaybackContext?) {
        (mediaInfo as? OttMediaInfo)?.let {
            appendLog("Playing : ${it.title} | ${it.subTitle} \n")
        }
    }

    override fun onPlayerError(error: PlayerException) {
        // The error code comes from the displayErrorCode extension in app.errors.
        var errorMessage = "Exception : ERROR ${error.displayErrorCode()}: ${error.message} \n"

        // The stack trace is added only when stackTraceEnabled is on; the error line itself is
        // always logged.
        if (stackTraceEnabled.get()) {
            errorMessage += "${Log.getStackTraceString(error)} \n"
        }
        appendLog(errorMessage)
    }

    /**
     * Only VIDEO and AUDIO tracks produce a log line; every other TrackType is ignored.
     */
    override fun onPlayingTrackChanged(track: Track) {
        if (!trackLogEnabled.get()) return

        when (track.type) {
            TrackType.VIDEO -> {
                // The name comes from the player's controls, matched by track id. If videoPlayer
                // or the match is missing, the name prints as "null".
                val trackName = videoPlayer?.controls?.getSubtitleTracks()?.find { it.id == track.id }?.title
                // The bitrate is divided by 1000 using integer division, so 2500000 prints as
                // 2500. A null bitrate prints as "null".
                appendLog("Track : ${track.type} $trackName - ${track.bitrate?.let { it / 1000 }} \n")
            }
            TrackType.AUDIO -> {
                // For audio, the language is logged instead of a title.
                val trackName = videoPlayer?.controls?.getAudioTracks()?.find { it.id == track.id }?.lang
                appendLog("Track : ${track.type} $trackName - ${track.bitrate?.let { it / 1000 }} \n")
            }
            else -> {}
        }
    }

    /**
     * Removal goes to the same registry that addOnPropertyChangedCallback used.
     */
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyChangeRegistry.removeOnPropertyChangedCallback(callback)
    }

    companion object
}
