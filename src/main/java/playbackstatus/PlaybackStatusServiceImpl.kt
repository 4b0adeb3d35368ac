/*
 * Reports the playback position and a stream counter for one non-live media item to a playback
 * status API on behalf of the signed-in user. startPlayback seeds a PlaybackStatusUpdate marked
 * INCREMENT_UPDATE, and the first rendered frame sends it and stores it as NO_UPDATE. Player state
 * changes and the position and started listeners then send NO_UPDATE progress, and terminal states
 * or onPlayerStopping send DECREMENT_UPDATE. Every report runs in a coroutine on applicationScope
 * and is sent only when the item is persistable and the account is authenticated with an rcid.
 * Failures from resetStatus reach the callbacks registered through requestPlaybackStatus.
 */
package playbackstatus

import adobe.result.Try
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import app.account.AccountProvider
import app.ids.stringify
import app.playback.status.PlaybackStatusApi
import app.playback3.PlaybackStatusUpdate
import app.show.ShowPlaybackController
import app.show.ShowServiceRegistry
import app.updates.UpdateNotifier
import com.syvetro.fx.core.network.extensions.models.NetworkingException
import com.syvetro.fx.player.controller.models.PlayerControllerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import media.timeline.MediaPlaybackState
import player.events.PlayerListener
import time.millisToSeconds
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType.DECREMENT_UPDATE
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType.INCREMENT_UPDATE
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType.NO_UPDATE
import tv.tou.android.video.core.exception.PlaybackStatusException
import video.player.OttMediaInfo
import video.player.PlaybackController
import video.player.VideoEventRegistry
import video.player.VideoPlayer
import video.player.VideoPlayerServiceRegistry
import java.time.ZonedDateTime
import java.util.concurrent.ConcurrentHashMap

/**
 * startPlayback must run before the listener callbacks do anything, since most of them return
 * early while playbackStatus is null.
 */
class PlaybackStatusServiceImpl(
    private val videoPlayerServiceProvider: VideoPlayerServiceRegistry,
    private val showServiceProvider: ShowServiceRegistry,
    private val playbackStatusRepository: PlaybackStatusApi,
    private val authenticationServiceProvider: AccountProvider,
    private val playbackStatusEventNotifier: UpdateNotifier,
    private val applicationScope: CoroutineScope
) : PlayerListener, PlaybackController {

    private var itemUrl: String? = null
    private var showUrl: String? = null
    private var isPersistable: Boolean = false
    /**
     * Holds the completion time rather than a start point: completionTime if given, else the
     * duration, e.g. null completionTime and a duration of 1,200,000 give 1,200,000; it is sent as
     * completionTimeInMs and ends the progression listener once reached.
     */
    private var startPosition: Long? = null
    private var mediaDuration: Long? = null
    /**
     * The last known status; all reports are copies of it, and its streamUpdateType stays
     * INCREMENT_UPDATE until the first-frame sync succeeds in reaching the save step.
     */
    private var playbackStatus: PlaybackStatusUpdate? = null
    private var showInfo: ShowPlaybackController? = null
    private var videoPlayer: VideoPlayer? = null
    /**
     * Gates onPlayerStateChanged reports so nothing is sent before the first frame has sent the
     * INCREMENT_UPDATE.
     */
    private var firstFrameRendered = false
    /**
     * Together with progressionRegistered, keeps PLAYING_CONTENT events from adding the same
     * listener again.
     */
    private var completionRegistered = false
    private var progressionRegistered = false
    /**
     * Null until onPlayerTypeChanged reports a type, so isRemotePlayerActive is false in that
     * window.
     */
    private var playerType: Int? = null
    /**
     * Keyed by the caller's unique key; registering the same key again replaces the earlier
     * callback.
     */
    private val errorListeners: ConcurrentHashMap<String, (PlaybackStatusException) -> Unit> = ConcurrentHashMap()

    override fun startPlayback(mediaInfo: OttMediaInfo?) {
        // Clears the previous item's URLs, status and first-frame flag first, so a null or live
        // item leaves nothing to report.
        reset()
        if (mediaInfo == null || mediaInfo.isLive) return
        // The throw happens after reset, so a caller catching it is left with no active status.
        itemUrl = mediaInfo.itemUrl ?: run {
            throw PlaybackStatusException.UnexpectedPlaybackStatusException(
                message = "${OttMediaInfo::itemUrl} is required to send playback status"
            )
        }
        showUrl = mediaInfo.showUrl
        startPosition = mediaInfo.completionTime?.toLong() ?: mediaInfo.durationInMs
        isPersistable = mediaInfo.isPlaybackStatusSupported
        mediaDuration = mediaInfo.durationInMs
        videoPlayer = videoPlayerServiceProvider.get(mediaInfo.mediaId)
        showUrl?.let { url ->
            showInfo = showServiceProvider.getShowService(showUrl = url)
        }
        // Uses the player's position when it already has media playing, otherwise the requested
        // start seek time; the seconds field is derived from the same value.
        val positionInMs = videoPlayer?.playingMedia?.currentPositionMs ?: mediaInfo.startSeekTimeMs
        val seekTimeInSeconds = positionInMs.millisToSeconds().toInt()
        playbackStatus = PlaybackStatusUpdate(
            episodeUrl = itemUrl.orEmpty(),
            positionInMs = positionInMs,
            seekTimeInSeconds = seekTimeInSeconds,
            streamUpdateType = INCREMENT_UPDATE,
            durationInMs = mediaDuration ?: -1L
        )
        playerType = null
    }

    override fun stopPlayback() {
        // Both listeners share the stringify(this) key, so removal uses that same key;
        // playbackStatus is kept so onPlayerStopping can still send it.
        videoPlayer?.eventRegistry?.let { eventsRegister ->
            unregisterCompletionListener(eventsRegister)
            unregisterProgressionListener(eventsRegister)
        }
        showInfo = null
        videoPlayer = null
    }

    override fun cancelPlaybackStatus(uniqueKey: String) {
        errorListeners.remove(uniqueKey)
    }

    override fun requestPlaybackStatus(uniqueKey: String, onFailed: (PlaybackStatusException) -> Unit) {
        errorListeners[uniqueKey] = onFailed
    }

    override fun onPlayerStateChanged(playerState: PlayerControllerState, currentMediaCallback: MediaPlaybackState) {
        // The status is captured here so the coroutine below works on this snapshot, not on
        // whatever the field holds when it resumes.
        val lastPlaybackStatus = playbackStatus ?: return
        val videoEventsRegister = videoPlayer?.eventRegistry ?: return
        // Observe completion time only while playing.
        if (!completionRegistered && playerState == PlayerControllerState.PLAYING_CONTENT) {
            registerCompletionListener(videoEventsRegister)
        }
        // Observe the position of the progression in the case it needs to update the playback status.
        if (!progressionRegistered && playerState == PlayerControllerState.PLAYING_CONTENT) {
            registerProgressionListener(videoEventsRegister)
        }
        // Listeners are removed synchronously, before the coroutine's suspending checks run.
        if (playerState == PlayerControllerState.STOPPED || playerState == PlayerControllerState.END_OF_MEDIA || playerState == PlayerControllerState.IDLE) {
            unregisterCompletionListener(videoEventsRegister)
            unregisterProgressionListener(videoEventsRegister)
        }
        applicationScope.launch {
            if (!canPersistPlaybackStatus()) return@launch
            if (!firstFrameRendered) return@launch
            val rcId = getUserRcId() ?: return@launch
            when (playerState) {
                PlayerControllerState.PLAYING_CONTENT, PlayerControllerState.BUFFERING, PlayerControllerState.SEEKING -> {
                    // For other player types these states send nothing; position then only flows
                    // through the listeners.
                    if (isRemotePlayerActive()) {
                        val status = lastPlaybackStatus.copy(
                            positionInMs = currentMediaCallback.positionInMs(),
                            streamUpdateType = NO_UPDATE
                        )
                        playbackStatus = status
                        savePlaybackStatus(rcId, showUrl, itemUrl, status)
                    }
                }
                PlayerControllerState.PAUSED -> {
                    if (isRemotePlayerActive()) {
                        // Paused sends the stored status unchanged apart from the counter type,
                        // without reading a new position.
                        savePlaybackStatus(rcId, showUrl, itemUrl, lastPlaybackStatus.copy(streamUpdateType = NO_UPDATE))
                    }
                }
                // Terminal states release the stream with DECREMENT_UPDATE. Both listeners are
                // dropped above, so the next PLAYING_CONTENT registers them again.
                PlayerControllerState.STOPPED, PlayerControllerState.END_OF_MEDIA, PlayerControllerState.IDLE -> {
                    val status = lastPlaybackStatus.copy(streamUpdateType = DECREMENT_UPDATE)
                    saveAndSyncPlaybackStatus(rcId = rcId, showUrl = showUrl, itemUrl = itemUrl, status)
                    playbackStatusEventNotifier.notifyUpdated()
                }
                else -> Unit
            }
        }
    }

    override fun onPlayerStopping() {
        // All fields are copied before launching, so a startPlayback reset during the suspending
        // checks does not change what is sent.
        val lastPlaybackStatus = playbackStatus
        val lastShowUrl = showUrl
        val lastItemUrl = itemUrl
        val persistable = isPersistable
        applicationScope.launch {
            if (!canPersistPlaybackStatus(persistable)) return@launch
            lastPlaybackStatus ?: return@launch
            val rcId = getUserRcId() ?: return@launch
            val playbackStatusUpdate = lastPlaybackStatus.copy(streamUpdateType = DECREMENT_UPDATE)
            saveAndSyncPlaybackStatus(rcId, lastShowUrl, lastItemUrl, playbackStatusUpdate)
            playbackStatusEventNotifier.notifyUpdated()
        }
        // Runs right away, without waiting for the launched report to finish.
        showUrl?.let { url ->
            showServiceProvider.removeShowServiceIfNoLongerUsed(showUrl = url)
        }
    }

    override fun onPlayerTypeChanged(playerType: Int) {
        super.onPlayerTypeChanged(playerType)
        this.playerType = playerType
    }

    override fun onRenderedFirstFrame(
        eventTime: EventTime,
        output: Any,
        renderTimeMs: Long
    ) {
        super.onRenderedFirstFrame(eventTime, output, renderTimeMs)
        // Set even when no status exists, so a later state change can report once a status is
        // seeded.
        firstFrameRendered = true
        val playbackStatusFirstFrame = playbackStatus ?: return
        applicationScope.launch {
            if (!canPersistPlaybackStatus()) return@launch
            val rcId = getUserRcId() ?: return@launch
            // Only the first send after startPlayback goes through saveAndSyncPlaybackStatus;
            // storing it as NO_UPDATE makes any later first-frame event a plain save.
            if (INCREMENT_UPDATE != playbackStatusFirstFrame.streamUpdateType) {
                savePlaybackStatus(rcId, showUrl, itemUrl, playbackStatusFirstFrame)
            } else {
                saveAndSyncPlaybackStatus(rcId, showUrl, itemUrl, playbackStatusFirstFrame)
                playbackStatus = playbackStatusFirstFrame.copy(streamUpdateType = NO_UPDATE)
            }
        }
    }

    /**
     * Reports the completion time as the position; e.g. a player without a completion time and a
     * duration of 1,200,000 reports position 1,200,000.
     */
    private suspend fun saveCurrentPosition(rcId: String) {
        val lastPlaybackStatus = playbackStatus ?: return
        val durationInMilliseconds = mediaDuration ?: return

        val lastShowUrl = showUrl
        val lastItemUrl = itemUrl
        // Falls back to the media duration when the player has no completion time
        val completionTimeInMilliseconds = videoPlayer?.playingMedia?.completionTimeInMs ?: durationInMilliseconds
        savePlaybackStatus(
            rcId = rcId,
            showUrl = lastShowUrl,
            itemUrl = lastItemUrl,
            playbackStatus = lastPlaybackStatus.copy(
                positionInMs = completionTimeInMilliseconds,
                streamUpdateType = NO_UPDATE
            )
        )
    }

    private fun onCompletionTimeReached() {
        val lastPlaybackStatus = playbackStatus ?: return
        applicationScope.launch {
            if (!canPersistPlaybackStatus()) return@launch
            val rcId = getUserRcId() ?: return@launch
            // Get the current position from the media instead of relying on the one that is received from continuous position updates
            val currentPositionMs = videoPlayer?.playingMedia?.currentPositionMs ?: lastPlaybackStatus.positionInMs
            val lastShowUrl = showUrl
            val lastItemUrl = itemUrl
            saveAndSyncPlaybackStatus(
                rcId = rcId,
                showUrl = lastShowUrl,
                itemUrl = lastItemUrl,
                playbackStatus = lastPlaybackStatus.copy(positionInMs = currentPositionMs, streamUpdateType = NO_UPDATE)
            )
        }
    }

    private fun reportError(exception: Throwable) {
        notifyError(exception.toPlaybackStatusException())
    }

    private fun registerCompletionListener(eventsRegister: VideoEventRegistry) {
        // Fires onCompletionTimeReached for each started event while registered.
        eventsRegister.addStartedListener(stringify(this)) {
            onCompletionTimeReached()
        }
        completionRegistered = true
    }

    private fun registerProgressionListener(eventsRegister: VideoEventRegistry) {
        eventsRegister.addPositionListener(stringify(this)) { positionInMs ->
            // Update the last playback status position with the position received from the remote player
            if (isRemotePlayerActive() && positionInMs > 0L) {
                playbackStatus = playbackStatus?.copy(positionInMs = positionInMs)
            }
            // E.g. startPosition 1,200,000 and position 1,200,500 give true; a null startPosition
            // never counts as reached.
            val completionTimeReached = startPosition?.let { positionInMs >= it } ?: false
            if (completionTimeReached) {
                applicationScope.launch {
                    if (!canPersistPlaybackStatus()) return@launch
                    val rcId = getUserRcId() ?: return@launch
                    saveCurrentPosition(rcId)
                }
                // Removing the listener clears progressionRegistered, so the next PLAYING_CONTENT
                // registers it again.
                unregisterProgressionListener(eventsRegister)
            }
        }
        progressionRegistered = true
    }

    /**
     * startPosition, mediaDuration, videoPlayer and playerType are set by startPlayback itself,
     * not here.
     */
    private fun reset() {
        itemUrl = null
        showUrl = null
        isPersistable = false
        playbackStatus = null
        firstFrameRendered = false
    }

    private suspend fun saveAndSyncPlaybackStatus(
        rcId: String,
        showUrl: String?,
        itemUrl: String?,
        playbackStatus: PlaybackStatusUpdate
    ) {
        // The save runs first; only a failed resetStatus is turned into a PlaybackStatusException
        // for the error listeners.
        savePlaybackStatus(rcId, showUrl, itemUrl, playbackStatus)
        when (val result = playbackStatusRepository.resetStatus(rcId)) {
            is Try.Success -> Unit
            is Try.Failure -> reportError(result.exception)
        }
    }

    private suspend fun savePlaybackStatus(
        rcId: String,
        showUrl: String?,
        itemUrl: String?,
        playbackStatus: PlaybackStatusUpdate
    ) {
        showUrl ?: return
        itemUrl ?: return
        // A status with a negative position or duration, such as the -1 duration from
        // startPlayback, is skipped silently.
        if (playbackStatus.positionInMs < 0L || playbackStatus.durationInMs < 0) return
        // createdAt is stamped at send time, not when the status was captured.
        val status = playbackStatus.copy(createdAt = ZonedDateTime.now())
        playbackStatusRepository.reportPlaybackStatus(
            rcId = rcId,
            mediaPlaybackStatus = status.toPlaybackStatus(completionTimeInMs = startPosition ?: -1L),
            itemUrl = itemUrl,
            showUrl = showUrl,
            streamCounterType = playbackStatus.streamUpdateType
        )
    }

    private fun Throwable.toPlaybackStatusException(): PlaybackStatusException =
        when {
            // A networking error with code 409 becomes StreamsLimitExceededException; every other
            // throwable is wrapped as unexpected.
            this is NetworkingException && errorCode == 409 -> PlaybackStatusException.StreamsLimitExceededException(
                message = "Maximum stream limit reached out",
                cause = this
            )
            else -> PlaybackStatusException.UnexpectedPlaybackStatusException(
                message = this.message,
                cause = this
            )
        }

    private fun unregisterCompletionListener(eventsRegister: VideoEventRegistry) {
        eventsRegister.removeStartedListener(stringify(this))
        completionRegistered = false
    }

    private fun unregisterProgressionListener(eventsRegister: VideoEventRegistry) {
        eventsRegister.removePositionListener(stringify(this))
        progressionRegistered = false
    }

    /**
     * Determines if the playback status can be persisted based on the persistence flag and authentication status.
     *
     * @param persistable the persistence flag; onPlayerStopping passes the one it read before a reset could clear it
     * @return `true` if the current episode can be persisted and the user is authenticated, otherwise `false`
     */
    private suspend fun canPersistPlaybackStatus(persistable: Boolean = isPersistable): Boolean {
        // A false flag returns before waiting for the account manager.
        if (!persistable) return false
        val accountAuthenticationManager =
            authenticationServiceProvider.awaitAccountManager()
        return accountAuthenticationManager.isAuthenticated
    }

    private suspend fun getUserRcId(): String? =
        authenticationServiceProvider.awaitAccountManager().user?.rcid

    private fun isRemotePlayerActive(): Boolean =
        playerType == 2

    private fun notifyError(exception: PlaybackStatusException) {
        // Callbacks run on the calling coroutine's thread; iterating ConcurrentHashMap values
        // tolerates keys being added or removed meanwhile.
        errorListeners.values.forEach { onFailed ->
            onFailed.invoke(exception)
        }
    }

}
