/*
 * Drives the end-of-show chaining overlay through observable fields that a data-bound layout
 * reads: show info, recommended lineup, chaining state, autoplay checkbox and countdown text.
 * initialize must run first, because it binds the lateinit session, player and kit fields and
 * registers listeners under this object's string key. Session actions then arrive in
 * onActionChanged. A Next action shows the following show and, when canChain holds, starts a
 * ten-second countdown whose ticks update countdownText and whose end calls finishChaining.
 * finishChaining either hands off to the show service kit or records history and restarts playback
 * from zero. release removes the registrations under the same key.
 */
package solrevio

import android.os.Handler
import android.os.Looper
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import analytics.listeners.MediaTracker
import app.veldatec.VeldaTecAction
import app.veldatec.VeldaTecSession
import app.veldatec.AutomaticChainingRegistry
import app.veldatec.ChainingControl
import app.veldatec.RecommendationItem
import app.content.ShowLineupItem
import app.content.model.LineupItem
import app.history.ContinueVeldaTecAction
import app.ids.ObjectExtensions
import app.player.PlayerController
import app.show.ShowPlaybackApi
import app.show.ShowServiceKitPool
import com.syvetro.fx.player.analytics.models.AnalyticsPageContext
import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mediaprovider.ChainingStates
import video.player.ClockEvent
import video.player.CountdownClock
import video.player.PlayerAction
import video.player.VideoPlayer
import video.player.VideoPlayerServiceRegistry
import autoplay.ActivateAutomaticChainingAutoplay
import autoplay.DeactivateAutomaticChainingAutoplay
import autoplay.IsAutomaticChainingAutoplay
import autoplayevents.AutomaticChainingAutoplayEventRegistration

class AutomaticChainingViewModel(
    private val playerController: PlayerController,
    private val automaticChainingServiceProvider: AutomaticChainingRegistry,
    private val isAutomaticChainingAutoplayInteractor: IsAutomaticChainingAutoplay,
    private val activateAutomaticChainingAutoplayInteractor: ActivateAutomaticChainingAutoplay,
    private val deactivateAutomaticChainingAutoplayInteractor: DeactivateAutomaticChainingAutoplay,
    private val automaticChainingAutoplayEventRegistration: AutomaticChainingAutoplayEventRegistration,
    private val videoPlayerServiceProvider: VideoPlayerServiceRegistry,
    private val automaticChainingDisconnectionService: ChainingControl,
    private val mediaTracker: MediaTracker,
    private val addSolrevioHistoryAction: ContinueVeldaTecAction,
    private val analyticsPageContext: AnalyticsPageContext,
    private val showServiceKitProvider: ShowServiceKitPool,
    private val countdownClock: CountdownClock,
    private val countdownClockDispatcher: CoroutineDispatcher,
) : ViewModel(), Observable {

    /**
     * Set only in initialize; any call that reaches these fields before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var automaticChainingService: VeldaTecSession
    private lateinit var videoPlayerService: VideoPlayer
    private lateinit var showServiceKit: ShowPlaybackApi

    private var programKey: String? = null
    /**
     * Read only in initialize; later autoplay events change autoplayChecked but not this flag, so
     * they move the countdown clock only if autoplay was on at initialize.
     */
    private var autoplayEnabled: Boolean = false

    /**
     * The scope the countdown flow was launched in; cancelling it stops collection of clock
     * events. It is null when no countdown is being collected.
     */
    private var countdownJob: CoroutineScope? = null

    private val propertyChangeRegistry = BaseObservable()

    val lineupLoaded = ObservableBoolean()
    val solrevioVisible = ObservableBoolean()
    val showTitle = ObservableField<String?>()
    val showDescription = ObservableField<String?>()
    /**
     * Starts as an empty string rather than null, and resetState puts it back to empty.
     */
    val countdownText = ObservableField<String?>("")
    val chainingAvailable = ObservableBoolean(false)
    val chainingState = ObservableInt()
    val autoplayChecked = ObservableBoolean(false)
    val lineupItems = ObservableField<List<RecommendationItem>>()

    private fun updateShowInfo(followingShowLineupItem: ShowLineupItem) {
        // The title field takes the image card's url and becomes null when there is no image card.
        showTitle.set(followingShowLineupItem.imageCard?.url)
        showDescription.set(followingShowLineupItem.callToActionTitle)
    }

    private fun applyAutoplayState(isChecked: Boolean) {
        autoplayChecked.set(isChecked)

        if (autoplayEnabled) {
            if (isChecked) {
                countdownClock.resume()
            } else {
                countdownClock.pause()
            }
        }
    }

    /**
     * Overlay state is torn down only when a lineup or overlay is showing, but closePlayer is
     * always called with the flag passed through.
     */
    private fun stopChaining(shouldClosePlayer: Boolean) {
        if (lineupLoaded.get() || solrevioVisible.get()) {
            cancelCountdownJob()
            resetLineup()
            resetState()
        }
        automaticChainingService.closePlayer(shouldClosePlayer)
    }

    /**
     * A non-null next item first interrupts the disconnection service; the player is closed in
     * either case.
     */
    private fun onNextMediaSelected(next: ShowLineupItem?) {
        next?.let {
            this@AutomaticChainingViewModel.automaticChainingDisconnectionService.interrupt()
        }
        stopChaining(true)
    }

    private fun trackEvent() {
        mediaTracker.onPlay()
    }

    /**
     * Finished ends chaining as not user-triggered. A Tick count of 9500 floorDivs by 1000 to "9",
     * and 999 gives "0".
     */
    private fun handleCountdownEvent(clockEvent: ClockEvent) {
        when (clockEvent) {
            ClockEvent.Finished -> onCountdownFinished()
            is ClockEvent.Tick -> {
                val count = clockEvent.count.floorDiv(COUNTDOWN_FACTOR).toString()
                countdownText.set(count)
            }
        }
    }

    private fun resetLineup() {
        lineupLoaded.set(false)
        automaticChainingService.interrupt()
        solrevioVisible.set(false)
    }

    private fun openServiceKit(analyticsPlaybackContext: AnalyticsPlaybackContext) {
        showServiceKit.showService.eventRegistry.onInterrupted(
            PlayerAction.PlayNextMedia(
                analyticsPlaybackContext
            )
        )
    }

    /**
     * Blocked actions return before handling and are not tracked; every other action is handled
     * first and then reported through mediaTracker.onPlay.
     */
    private fun onActionChanged(action: VeldaTecAction) {

        if (action.blocked) {
            return
        }

        when (action) {
            is VeldaTecAction.None -> {
                // The close flag is the autoplay setting read at this moment, not the copy taken
                // at initialize.
                stopChaining(isAutomaticChainingAutoplayInteractor.isEnabled())
            }

            is VeldaTecAction.Next -> {
                startLineup(action.showLineupItem)
            }

            is VeldaTecAction.Recommendation -> {
                setLineupItems(action.lineupItems)
            }

            is VeldaTecAction.Exit -> {
                onNextMediaSelected(action.showLineupItem)
            }
        }

        trackEvent()
    }

    /**
     * Runs from the player's started listener registered in initialize.
     */
    private fun notifyVideoEnded() {
        automaticChainingService.reset()
    }

    private fun onCountdownFinished() {
        finishChaining(false)
    }

    /**
     * The rewind to 0 happens only when stopPlayback reports success, and it is posted to the main
     * looper instead of running inside the callback.
     */
    private fun requestPlayback(analyticsPlaybackContext: AnalyticsPlaybackContext) {
        playerController.stopPlayback(analyticsPlaybackContext) { success ->
            if (success) {
                Handler(Looper.getMainLooper()).post {
                    playerController.seekTo(0L)
                }
            }
        }
    }

    /**
     * Cancels both the clock and the collecting scope, then clears the reference, so a second call
     * finds nothing to cancel.
     */
    private fun cancelCountdownJob() {
        countdownClock.cancel()
        countdownJob?.let {
            it.cancel()
        }
        countdownJob = null
    }

    /**
     * Chaining counts as possible only when the session is both blocked and chaining.
     */
    private fun canChain(): Boolean =
        automaticChainingService.isBlocked() && automaticChainingService.isChaining()


    private fun updateChainingState() {

        // Autoplay on and chaining gives AUTOPLAY_ON, autoplay on and not chaining gives
        // AUTOPLAY_PENDING, and autoplay off gives AUTOPLAY_OFF.
        val newState = when {
            isAutomaticChainingAutoplayInteractor.isEnabled() && automaticChainingService.isChaining() -> ChainingStates.AUTOPLAY_ON
            isAutomaticChainingAutoplayInteractor.isEnabled() -> if (!automaticChainingService.isChaining())
                ChainingStates.AUTOPLAY_PENDING
            else
                ChainingStates.AUTOPLAY_OFF

            else -> ChainingStates.AUTOPLAY_OFF
        }

        chainingState.set(newState)
        chainingAvailable.set(canChain())
        // State and availability are read before the session is stopped; the overlay is then
        // shown.
        automaticChainingService.stop()
        solrevioVisible.set(true)
    }

    private fun startLineup(showLineupItem: ShowLineupItem?) {
        showLineupItem?.let {
            updateShowInfo(it)
            updateChainingState()

            // With canChain false, the show info and overlay still appear, but no countdown runs.
            if (canChain()) {
                // Only the previous collecting scope is cancelled here, not the clock; a new scope
                // on the injected dispatcher then collects the fresh events.
                countdownJob?.cancel()
                val scope = CoroutineScope(countdownClockDispatcher)

                // Ten-second countdown ticking every second
                countdownClock.events(10_000L, 1_000L)
                    .onEach(this@AutomaticChainingViewModel::handleCountdownEvent)
                    .launchIn(scope)

                countdownJob = scope
            }
        }
    }

    /**
     * Each lineup entry becomes a RecommendationItem: title twice, url, primary image url, premium
     * flag, and whether the show service marks the url as selected. The session is stopped before
     * lineupLoaded turns true.
     */
    private fun setLineupItems(lineup: List<LineupItem>) {
        lineupItems.set(lineup.map {
            RecommendationItem(it.title,
                it.url,
                it.title,
                it.primaryImage?.url,
                it.tier.isPremium,
                showServiceKit.showService.isItemSelected(it.url)
            )
        })

        automaticChainingService.stop()
        lineupLoaded.set(true)
    }

    /**
     * The session is fetched and started before listeners are registered on it. All registrations
     * use objectStringify(this), which must match the key release unregisters with.
     */
    fun initialize(programKey: String, mediaId: String) {
        this.programKey = programKey
        automaticChainingService = automaticChainingServiceProvider.getOrCreate(programKey)
        automaticChainingService.start(programKey)
        automaticChainingService.chainingRegistry.registerAutomaticChainingListener(ObjectExtensions.objectStringify(this)) { onActionChanged(it) }
        automaticChainingAutoplayEventRegistration.register(ObjectExtensions.objectStringify(this)) { applyAutoplayState(it) }

        videoPlayerService = videoPlayerServiceProvider.get(mediaId)
        // The started listeners fire when the media reaches its completion point.
        videoPlayerService.eventRegistry.addStartedListener(ObjectExtensions.objectStringify(this)) { notifyVideoEnded() }

        showServiceKit = showServiceKitProvider.acquireKit(programKey)

        // The checkbox starts from the stored setting, and autoplayEnabled keeps this value for
        // the rest of the session.
        autoplayEnabled = isAutomaticChainingAutoplayInteractor.isEnabled()
        autoplayChecked.set(autoplayEnabled)
    }

    /**
     * Only changes the stored setting; autoplayChecked changes only through the autoplay event
     * registered in initialize.
     */
    fun setAutoplay(isChecked: Boolean) {
        if (isChecked) {
            activateAutomaticChainingAutoplayInteractor.activate()
        } else {
            deactivateAutomaticChainingAutoplayInteractor.deactivate()
        }
    }

    fun cancelCountdown() {
        cancelCountdownJob()
    }

    fun pauseCountdown() {
        countdownClock.pause()
    }

    /**
     * Resume is refused unless canChain holds; pause has no such check.
     */
    fun resumeCountdown() {
        if (canChain()) {
            countdownClock.resume()
        }
    }

    /**
     * The countdown and lineup are cleared before the hand-off. The countdown end passes false; a
     * blocked disconnection service sends PlayNextMedia to the show service kit instead of
     * recording history and restarting playback.
     */
    fun finishChaining(userTriggered: Boolean) {
        cancelCountdownJob()
        resetLineup()

        val analyticsPlaybackContext = AnalyticsPlaybackContext(
            userTriggered,
            true,
            analyticsPageContext
        )

        if (automaticChainingDisconnectionService.isBlocked()) {
            openServiceKit(analyticsPlaybackContext)
        } else {
            addSolrevioHistoryAction.continueVeldaTec()
            requestPlayback(analyticsPlaybackContext)
        }
    }

    /**
     * Cancels the countdown, removes both session-side registrations, releases the session by
     * programKey (empty if unset), then removes the player listener.
     */
    fun release() {
        cancelCountdownJob()
        automaticChainingService.chainingRegistry.unregisterAutomaticChainingListener(ObjectExtensions.objectStringify(this))
        automaticChainingAutoplayEventRegistration.unregister(ObjectExtensions.objectStringify(this))
        automaticChainingServiceProvider.release(programKey.orEmpty())
        videoPlayerService.eventRegistry.removeStartedListener(ObjectExtensions.objectStringify(this))
    }

    /**
     * Clears countdown and overlay visibility but not lineupLoaded, which resetLineup handles.
     */
    fun resetState() {
        cancelCountdownJob()
        countdownClock.reset()
        countdownText.set("")
        chainingAvailable.set(false)
        solrevioVisible.set(false)
    }

    /**
     * Callbacks go to a separate BaseObservable; the Observable fields above notify their own
     * observers.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyChangeRegistry.addOnPropertyChangedCallback(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyChangeRegistry.removeOnPropertyChangedCallback(callback)
    }

    /**
     * Same path as an Exit action with no next item: tears down the overlay and closes the player.
     */
    fun dismiss() {
        stopChaining(true)
    }

    companion object {
        /**
         * Divisor that turns a tick count into the whole number shown in countdownText.
         */
        private const val COUNTDOWN_FACTOR = 1000L
    }
}
