/*
 * Turns player and ad events into media-analytics calls on mediaTracker, one MediaTrackingSession
 * per requested media. A request puts a session at the head of the sessions list and fetches its
 * metadata in a coroutine. The metadata fills the session's customData, and the session then
 * starts or resumes remote tracking, which drops every other session and subscribes the new one on
 * the two schedulers. Player callbacks act only on the newest session (firstSession), mostly
 * through its postAction. lastSession, the oldest entry, decides whether a new start resumes,
 * replaces or simply starts. Coroutines run under a SupervisorJob that execute() replaces once it
 * is cancelled or completed, and a paused live-audio session is kept in sessionToRestore so the
 * next PLAYING_CONTENT with no session rebuilds it.
 */
package analytics.logstash

import adobe.result.ApiResult
import adobe.result.errorOrNull
import adobe.result.successOrNull
import analytics.listeners.MediaTracker
import analytics.metadata.PageMetadataMapper
import analytics3.Trigger
import events.AnalyticsListener
import app.range.TimeRange
import identity.IdentifiedUserService
import com.syvetro.fx.analytics.models.media.AdBreak
import com.syvetro.fx.analytics.models.media.MediaInfo
import com.syvetro.fx.analytics.models.media.MediaSummary
import com.syvetro.fx.analytics.models.media.MediaType
import com.syvetro.fx.analytics.models.media.PlaybackContext
import com.syvetro.fx.analytics.models.media.isLiveAudio
import com.syvetro.fx.analytics.models.media.millisToSeconds
import com.syvetro.fx.analytics.models.player.Player
import com.syvetro.fx.analytics.models.player.PlayerState
import com.syvetro.fx.analytics.player.models.MediaTrackingSession
import com.syvetro.fx.core.models.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import kotlin.coroutines.CoroutineContext
import java.util.ArrayList
import java.util.Calendar
import io.reactivex.rxjava3.core.Scheduler
import dispatchers.CoroutineDispatchers
import dispatchers.DefaultDispatchers
import analytics.metadata.MediaMetadataProvider

/**
 * identifiedUserService is optional, so sessions carry a null identifiedUser when it is absent;
 * dispatchers supplies the dispatcher for every coroutine launched in this scope.
 */
class MediaAnalyticsTrackingService(
        private val mediaMetadataProvider: MediaMetadataProvider,
        private val mediaTracker: MediaTracker,
        private val timeService: TimeRange,
        private val subscriberScheduler: Scheduler,
        private val observerScheduler: Scheduler,
        private val logger: Logger,
        private val identifiedUserService: IdentifiedUserService? = null,
        private val dispatchers: CoroutineDispatchers = DefaultDispatchers()
) : Trigger, AnalyticsListener, CoroutineScope {

    /**
     * Newest session, because new and restored sessions are inserted at index 0; every player
     * callback targets it, and it is null when the list is empty.
     */
    internal val firstSession: MediaTrackingSession?
        get() = sessions.firstOrNull()

    /**
     * Oldest session still in the list; when only one session exists it equals firstSession, which
     * startOrResumeRemoteSession treats as a plain start.
     */
    internal val lastSession: MediaTrackingSession?
        get() = sessions.lastOrNull()

    /**
     * Set only when a LIVE_AUDIO session is paused and ended, read by onPlayerStateChanged to
     * rebuild it, and cleared at the start of every startOrResumeRemoteSession coroutine.
     */
    private var sessionToRestore: MediaTrackingSession? = null

    /**
     * Shared by all sessions rather than kept per session, so the buffering-exit check compares
     * against the state last recorded by whichever session was first at that time.
     */
    private var lastPlayerState: PlayerState? = null

    /**
     * Ordered newest first; start and resume shrink it to the single session being started.
     */
    private val sessions: MutableList<MediaTrackingSession> = ArrayList()

    /**
     * A var so execute() can swap in a fresh SupervisorJob; as a supervisor, one failing launch
     * does not cancel its siblings.
     */
    private var job: Job = SupervisorJob()

    /**
     * Rebuilds a session with the saved media, context, user and customData, so no metadata
     * request is made. The copy starts disabled, posts a tracker reset, goes to the head of the
     * list and is started at once.
     */
    private fun restoreSession(restored: MediaTrackingSession) {
        MediaTrackingSession(restored.mediaInfo, restored.playbackContext, restored.identifiedUser).apply {
            customData = restored.customData
            isEnabled = false
            postAction { mediaTracker.onReset() }
        }.also {
            sessions.add(0, it)
            startOrResumeRemoteSession(it)
        }
    }

    /**
     * For PROGRAMME_EPISODE_AUDIO both mediaId and globalId must match, so the same globalId with
     * a different mediaId counts as different media. Every other type compares globalId alone,
     * where two null values would match, which is why the caller drops a null globalId first.
     */
    private fun isSameMedia(media: MediaInfo, other: MediaInfo): Boolean = when (media.type) {
        MediaType.PROGRAMME_EPISODE_AUDIO -> media.mediaId == other.mediaId && media.globalId == other.globalId
        else -> media.globalId == other.globalId
    }

    /**
     * The session was already added to the list by onMediaRequested; a success result goes to
     * onMetadataReceived and an error result to onMetadataFailed.
     */
    private suspend fun initMediaMetadata(trackingSession: MediaTrackingSession) {
        logDebug("New media metadata initialization.")
        mediaMetadataProvider.initMediaMetadata(trackingSession.mediaInfo).apply {
            successOrNull()?.run {
                onMetadataReceived(trackingSession, this)
            }
            errorOrNull()?.run {
                onMetadataFailed(trackingSession)
            }
        }
    }

    /**
     * Called only after the tracker start in startRemoteSession or resumeRemoteSession, and
     * skipped there when customData is null.
     */
    private fun initTrackingQueue(trackingSession: MediaTrackingSession) {
        logDebug("Initializing new media tracking session queue.")
        trackingSession.subscribe(subscriberScheduler, observerScheduler)
    }

    /**
     * LIVE_AUDIO is not in this list, so the duplicate check, onPlaybackStopped and the
     * PLAYBACK_COMPLETED branch do not treat it as audio.
     */
    private fun isAudioMedia(mediaInfo: MediaInfo) =
            mediaInfo.type in listOf(
                    MediaType.WEBRADIO,
                    MediaType.ALBUM,
                    MediaType.WEBRADIO_ANNOUNCEMENT,
                    MediaType.PROGRAMME_EPISODE_AUDIO
            )

    private fun logDebug(message: String) {
        logger.log(LogLevel.DEBUG, logTag, message)
    }

    /**
     * Undoes the registration from onMediaRequested: the session is unsubscribed and dropped, so
     * later callbacks reach whatever session is then first, or none.
     */
    private fun onMetadataFailed(trackingSession: MediaTrackingSession) {
        logger.run {
            log(LogLevel.WARN, logTag, "Meta initialization failed. Will not track media.")
            log(LogLevel.DEBUG, logTag, "Terminating current media tracking session queue.")
            trackingSession.unsubscribe()
            sessions.remove(trackingSession)
        }
    }

    /**
     * The received map is copied into a mutable customData before enrichment, because the mapper
     * and provider calls write into it; the session is then started or resumed with that data.
     */
    private fun onMetadataReceived(trackingSession: MediaTrackingSession, metadata: Map<String, String>) {
        logger.run {
            log(LogLevel.DEBUG, logTag, "Media meta received.")
            trackingSession.apply {
                customData = metadata.toMutableMap()
                applyMetadata(this)
                startOrResumeRemoteSession(this)
            }
        }
    }

    /**
     * Writes the current device time as the consultation date under the provider's prefix; this
     * runs on every start or resume, so a restored session gets a fresh date.
     */
    private fun stampMetadata(metadata: MutableMap<String, String>) {
        Calendar.getInstance().time.also { timestamp ->
            PageMetadataMapper.putConsultationDate(
                    metadata = metadata,
                    accessDatetime = timestamp,
                    appMetaPrefix = mediaMetadataProvider.providerName
            )
        }
    }

    /**
     * Adds the download status and the media's additional metadata, using an empty map when that
     * is null; nothing is written if customData or mediaInfo is null.
     */
    private fun applyTrackingInfo(trackingSession: MediaTrackingSession) {
        trackingSession.customData?.also { customData ->
            trackingSession.mediaInfo?.also { mediaInfo ->
                PageMetadataMapper.putDownloadStatus(customData, mediaInfo.isDownloaded)
                PageMetadataMapper.putAdditionalMetadata(
                        metadata = customData,
                        additionalMetadata = mediaInfo.additionalMetadata ?: mapOf(),
                        appMetaPrefix = mediaMetadataProvider.providerName
                )
            }
        }
    }

    /**
     * TOU_TV video and live get playback context plus provider user metadata; every other type
     * gets playback context, tracking info and, only when a user is identified, that user's rcId.
     */
    private fun applyMetadata(trackingSession: MediaTrackingSession) {
        when (trackingSession.mediaInfo.type) {
            MediaType.VIDEO_TOU_TV, MediaType.LIVE_TOU_TV -> {
                applyPlaybackContext(trackingSession)
                applyUserData(trackingSession)
            }
            else -> {
                applyPlaybackContext(trackingSession)
                applyTrackingInfo(trackingSession)
                trackingSession.customData?.also { customData ->
                    trackingSession.identifiedUser?.also { identifiedUser ->
                        PageMetadataMapper.putRcId(
                                metadata = customData,
                                userRcId = identifiedUser.rcId,
                                appMetaPrefix = mediaMetadataProvider.providerName
                        )
                    }
                }
            }
        }
    }

    /**
     * The provider adds playback fields first, then page context is added when the playback
     * context has one; nothing is written when customData or playbackContext is null.
     */
    private fun applyPlaybackContext(trackingSession: MediaTrackingSession) {
        trackingSession.customData?.also { customData ->
            trackingSession.playbackContext?.also { playbackContext ->
                mediaMetadataProvider.addPlaybackMetadata(customData, playbackContext)
                playbackContext.pageContext?.also { pageContext ->
                    PageMetadataMapper.putPageContext(
                            metadata = customData,
                            pageContext = pageContext,
                            appMetaPrefix = mediaMetadataProvider.providerName
                    )
                }
            }
        }
    }

    /**
     * The identified user may be null and is passed to the provider as is.
     */
    private fun applyUserData(trackingSession: MediaTrackingSession) {
        trackingSession.customData?.also { customData ->
            mediaMetadataProvider.addUserMetadata(
                    metadata = customData,
                    user = trackingSession.identifiedUser
            )
        }
    }

    /**
     * Coroutines launched under a cancelled or completed job do not run, so a new SupervisorJob is
     * needed before later launches can work.
     */
    private fun resetJobIfCancelled() {
        if (job.isCancelled or job.isCompleted) {
            job = SupervisorJob()
        }
    }

    /**
     * Follows the same steps as startRemoteSession but calls startMediaAsync. Every other session
     * is dropped first, and the meta built from customData supplies name, id and length. The
     * session is subscribed afterwards; without customData nothing is started or subscribed.
     */
    private suspend fun resumeRemoteSession(trackingSession: MediaTrackingSession) {
        sessions.removeAll { it != trackingSession }
        trackingSession.customData?.also { customData ->
            mediaMetadataProvider.buildMediaMeta(
                    metadata = customData,
                    isMediaTypeAudio = trackingSession.mediaInfo.type.isLiveAudio()
            ).also {
                mediaTracker.startMediaAsync(
                        mediaQosProvider = { trackingSession.currentQos },
                        mediaName = it.name,
                        mediaId = trackingSession.selectMetadataValue(it),
                        mediaLengthInSeconds = it.duration.toDouble(),
                        mediaMeta = customData,
                        mediaType = trackingSession.mediaInfo.type,
                        mediaGlobalId = trackingSession.mediaInfo.globalId.orEmpty()
                )
            }
            initTrackingQueue(trackingSession)
        }
    }

    /**
     * True only when the last session is a different, non-null, still-enabled session with the
     * same mediaId. For example, a new request for mediaId 42 while an enabled session for 42 is
     * last gives true.
     */
    private fun isSameLiveSession(currentSession: MediaTrackingSession, lastSession: MediaTrackingSession?): Boolean {
        return lastSession != currentSession && lastSession != null && lastSession.isEnabled && currentSession.mediaInfo.mediaId == lastSession.mediaInfo.mediaId
    }

    /**
     * Runs in a coroutine, so the branch below is chosen from the list as it stands when the
     * coroutine runs, not when this method is called.
     */
    private fun startOrResumeRemoteSession(trackingSession: MediaTrackingSession) {
        launch {
            logDebug("Media tracking session will start / resume.")

            // Any start or resume cancels a pending restore.
            sessionToRestore = null

            trackingSession.customData?.run { stampMetadata(this) }

            when {
                // Resume when the same media id is still enabled as the last session; start
                // plainly when there is no other last session; otherwise validate and remove the
                // last session, then start this one.
                isSameLiveSession(trackingSession, lastSession) -> {
                    resumeRemoteSession(trackingSession)
                }
                lastSession == null || lastSession == trackingSession -> {
                    startRemoteSession(trackingSession)
                }
                else -> {
                    logDebug("Ending last media tracking session, then terminate queue.")
                    // lastSession is read again here; it is non-null because the previous branch
                    // took the null case.
                    terminateSessionBeforeStart(lastSession!!)
                    startRemoteSession(trackingSession)
                }
            }
        }
    }

    /**
     * Drops every other session and builds the media meta from customData. The tracker then starts
     * with a QoS provider that reads the session's currentQos each time it is invoked. The session
     * is subscribed afterwards.
     */
    private suspend fun startRemoteSession(trackingSession: MediaTrackingSession) {
        sessions.removeAll { it != trackingSession }
        trackingSession.customData?.also { customData ->
            mediaMetadataProvider.buildMediaMeta(
                    metadata = customData,
                    isMediaTypeAudio = trackingSession.mediaInfo.type.isLiveAudio()
            ).also {
                mediaTracker.startMedia(
                        mediaQosProvider = { trackingSession.currentQos },
                        mediaName = it.name,
                        mediaId = trackingSession.selectMetadataValue(it),
                        mediaLengthInSeconds = it.duration.toDouble(),
                        mediaMeta = customData,
                        mediaType = trackingSession.mediaInfo.type,
                        mediaGlobalId = trackingSession.mediaInfo.globalId.orEmpty()
                )
            }
            initTrackingQueue(trackingSession)
        }
    }

    /**
     * The seek call and the unsubscribe are handed to postAction in that order, while the list
     * removal happens right away and not through postAction.
     */
    private fun endSession(trackingSession: MediaTrackingSession) {
        trackingSession.postAction { mediaTracker.onSeek() }
        trackingSession.postAction { trackingSession.unsubscribe() }
        sessions.remove(trackingSession)
    }

    /**
     * Asks the tracker to validate, then unsubscribes and removes the given session whatever the
     * result is; startOrResumeRemoteSession does not use the returned result.
     */
    private suspend fun terminateSessionBeforeStart(trackingSession: MediaTrackingSession): ApiResult<Boolean, Error> {
        return mediaTracker.validateSession().apply {
            trackingSession.unsubscribe()
            sessions.remove(trackingSession)
        }
    }

    /**
     * Only recreates the coroutine job when the current one is cancelled or completed.
     */
    override fun execute() {
        resetJobIfCancelled()
    }

    /**
     * Read on each launch, so replacing job changes the parent only for coroutines launched
     * afterwards.
     */
    override val coroutineContext: CoroutineContext
        get() = job + dispatchers.getDispatcher()

    /**
     * For example, if the last session holds an album with globalId G and an ALBUM with globalId G
     * is requested, the request is dropped; a VIDEO with the same globalId is not audio and gets a
     * new session.
     */
    override fun onMediaRequested(media: MediaInfo, playbackContext: PlaybackContext) {

        // A new request for the audio media already tracked last is ignored
        val duplicated = lastSession?.mediaInfo?.takeIf { it.globalId != null }?.let { isSameMedia(media, other = it) && isAudioMedia(media) } ?: false

        if(duplicated) {
            return
        }

        logDebug("onMediaRequested event")
        // The new session goes to index 0 at once, so player events that arrive before the
        // metadata already target it; metadata loading and the start follow in a coroutine.
        MediaTrackingSession(
                mediaInfo = media,
                playbackContext = playbackContext,
                identifiedUser = identifiedUserService?.getIdentifiedUser()
        ).also {
            logDebug("Registering new media tracking session.")
            sessions.add(0, it)
            launch {
                initMediaMetadata(it)
            }
        }

    }

    /**
     * Like the other callbacks below, nothing happens when there is no session.
     */
    override fun onMediaReady(mediaSummary: MediaSummary) {
        firstSession?.postAction {
            logDebug(eventLabelFormatter("onMediaReady", it.player))
            mediaTracker.onSummary(mediaSummary)
        }
    }

    /**
     * Ends the newest session only when it is not audio per isAudioMedia and is already disabled.
     */
    override fun onPlaybackStopped() {
        firstSession?.takeIf { isAudioMedia(it.mediaInfo).not() && it.isEnabled.not() }?.also {
            endSession(it)
        }
    }

    override fun onAudioTrackUnderrun(bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {
        firstSession?.postAction {
            logDebug(eventLabelFormatter("onAudioTrackUnderrun", it.player))
        }
    }

    /**
     * A restore happens only with an empty list, a saved session and PLAYING_CONTENT; that event
     * is consumed and is not passed on to the restored session.
     */
    override fun onPlayerStateChanged(playerState: PlayerState) {
        if (firstSession == null && sessionToRestore != null && playerState == PlayerState.PLAYING_CONTENT) {
            restoreSession(sessionToRestore!!)
            return
        }
        firstSession?.postAction action@{
            logDebug("${eventLabelFormatter("onPlayerStateChanged", it.player)}, playerState=${playerState.name}")

            // Leaving the buffering state
            if (lastPlayerState == PlayerState.BUFFERING && playerState != lastPlayerState) mediaTracker.onBuffering()

            // Recorded inside the posted action, so the value changes only when the action runs.
            lastPlayerState = playerState

            // Ad-player pauses go to onComplete. A paused LIVE_AUDIO content session is saved for
            // restore and ended instead of paused.
            when (playerState) {
                PlayerState.PLAYING_CONTENT -> {
                    // Disabling here also keeps a later isSameLiveSession check from resuming
                    // against this session.
                    it.isEnabled = false
                    mediaTracker.onReset()
                }
                PlayerState.PLAYING_AD -> mediaTracker.onMediaEnd()
                PlayerState.PAUSED -> {
                    when {
                        it.player == Player.ADVERTISEMENT -> mediaTracker.onComplete()
                        it.mediaInfo.type == MediaType.LIVE_AUDIO -> {
                            // Saved before endSession removes it, so the next PLAYING_CONTENT with
                            // an empty list can rebuild it.
                            sessionToRestore = it
                            endSession(it)
                        }
                        else -> mediaTracker.onPause()
                    }
                }
                PlayerState.BUFFERING -> mediaTracker.onResume()
                PlayerState.PLAYBACK_COMPLETED -> {
                    // Media that isAudioMedia lists ignore a single-item completion.
                    if (isAudioMedia(it.mediaInfo)) return@action
                    mediaTracker.onPlay()
                }
                PlayerState.PLAYLIST_PLAYBACK_COMPLETED -> {
                    // Only albums react to the end of a playlist, and their session is then ended.
                    if (it.mediaInfo.type != MediaType.ALBUM) return@action
                    mediaTracker.onPlay()
                    endSession(it)
                }
                else -> {}
            }
        }
    }

    /**
     * A blank adId becomes "-1", and breakTime picks the break name: 0.0 gives preroll, 15.0
     * midroll and -1.0 endroll.
     */
    override fun onAdStarted(adId: String, position: Long, duration: Double, breakTime: Double) {
        firstSession?.postAction {
            logDebug(eventLabelFormatter("onAdStarted", it.player))
            mediaTracker.onAdStart(
                    adName = "non disponible",
                    adId = if (adId.isBlank()) "-1" else adId,
                    adPositionInBreak = position,
                    adLengthInSeconds = duration,
                    breakName = breakTime.toBreakName()
            )
        }
    }

    /**
     * The session's ad QoS is cleared after the tracker call, ready for the next ad.
     */
    override fun onAdCompleted() {
        firstSession?.postAction {
            logDebug(eventLabelFormatter("onAdCompleted", it.player))
            mediaTracker.onStop()
            it.resetAdQos()
        }
    }

    /**
     * The break name comes from breakTime, and the session is disabled after the tracker call.
     */
    override fun onAdBreakStarted(position: Long, breakTime: Double) {
        firstSession?.postAction {
            logDebug(eventLabelFormatter("onAdBreakStarted", it.player))
            mediaTracker.onAdBreakStart(breakTime.toBreakName(), position, breakTime)
            it.isEnabled = false
        }
    }

    override fun onAdBreakCompleted() {
        firstSession?.postAction {
            logDebug(eventLabelFormatter("onAdBreakCompleted", it.player))
            mediaTracker.onError()
        }
    }

    /**
     * Each event replaces the stored count rather than adding to it.
     */
    override fun onDroppedFrames(count: Int) {
        firstSession?.postAction {
            logDebug(eventLabelFormatter("onDroppedFrames", it.player))
            it.currentQos.playbackQuality.droppedFrameCount = count.toLong()
        }
    }

    override fun onFirstFrameRendered() {
        firstSession?.postAction {
            logDebug(eventLabelFormatter("onFirstFrameRendered", it.player))
        }
    }

    /**
     * The player is set inside the posted action, so event labels show the new player only once
     * the action runs.
     */
    override fun onPlayerAttached(player: Player) {
        firstSession?.postAction {
            it.player = player
        }
    }

    /**
     * Startup time takes two calls. Loading true stores timeService.getEnd(), and loading false
     * replaces it with the elapsed value: 1000 then 1450 gives 450. A false with no true before it
     * subtracts whatever value is stored, and events on the ad player are skipped.
     */
    override fun onPlayerLoadingChanged(isLoading: Boolean) {
        firstSession?.postAction action@{
            logDebug("${eventLabelFormatter("onPlayerLoadingChanged", it.player)}, isLoading=$isLoading")
            if (it.player == Player.ADVERTISEMENT) return@action
            it.currentQos.playbackQuality.apply {
                if (isLoading) {
                    startupTimeInMs = timeService.getEnd().toDouble()
                } else {
                    startupTimeInMs = timeService.getEnd() - startupTimeInMs
                }
            }
        }
    }

    override fun onPlayerTimelineChanged() {
        firstSession?.postAction {
            logDebug(eventLabelFormatter("onPlayerTimelineChanged", it.player))
        }
    }

    override fun onVideoEnabled(isEnabled: Boolean) {
        firstSession?.postAction {
            logDebug("${eventLabelFormatter("onVideoEnabled", it.player)} isEnabled=$isEnabled")
        }
    }

    override fun onAudioEnabled(isEnabled: Boolean) {
        firstSession?.postAction {
            logDebug("${eventLabelFormatter("onAudioEnabled", it.player)} isEnabled=$isEnabled")
        }
    }

    /**
     * Each progress event overwrites the QoS fields from its arguments and then notifies the
     * tracker.
     */
    override fun onPlayerProgressChanged(position: Long, duration: Long, windowDuration: Long, liveOffset: Long, segmentCount: Int) {
        firstSession?.postAction {
            logDebug("${eventLabelFormatter("onPlayerProgressionChanged", it.player)} position=$position, duration=$duration, windowDuration=$windowDuration, liveOffset=$liveOffset, segmentCount=$segmentCount")
            it.currentQos.apply {
                // Video uses timeService.getStart(). Other media use the player position converted from
                // milliseconds to seconds.
                playbackRatio = if (it.isVideoMedia()) timeService.getStart().toDouble() else position.millisToSeconds()
                startPosition = duration
                bufferDuration = windowDuration
                seekPosition = liveOffset
                dropCount = segmentCount
            }.run { mediaTracker.onAdSkip() }
        }
    }

    /**
     * Overwrites the bitrate in the session's QoS.
     */
    override fun onBitrateChanged(bitrate: Long) {
        firstSession?.postAction {
            logDebug(eventLabelFormatter("onBitrateChanged", it.player))
            it.currentQos.playbackQuality.bitRateInBps = bitrate
        }
    }

    override fun onVideoFrameRateChanged(frameRate: Double) {
        firstSession?.postAction {
            logDebug(eventLabelFormatter("onVideoFrameRateChanged", it.player))
            it.currentQos.playbackQuality.frameRateInFps = frameRate
        }
    }

    /**
     * The rewind, seek and forward taps below are ignored on the ad player; on content they only
     * notify the tracker.
     */
    override fun onRewindTapped() {
        firstSession?.postAction action@{
            logDebug(eventLabelFormatter("onRewindTapped", it.player))
            if (it.player == Player.ADVERTISEMENT) return@action
            mediaTracker.onAdBreakEnd()
            mediaTracker.onAdEnd()
        }
    }

    override fun onSeekPressed() {
        firstSession?.postAction action@{
            logDebug(eventLabelFormatter("onSeekPressed", it.player))
            if (it.player == Player.ADVERTISEMENT) return@action
            mediaTracker.onAdBreakEnd()
        }
    }

    override fun onSeekReleased() {
        firstSession?.postAction action@{
            logDebug(eventLabelFormatter("onSeekReleased", it.player))
            if (it.player == Player.ADVERTISEMENT) return@action
            mediaTracker.onAdEnd()
        }
    }

    override fun onForwardTapped() {
        firstSession?.postAction action@{
            logDebug(eventLabelFormatter("onForwardTapped", it.player))
            if (it.player == Player.ADVERTISEMENT) return@action
            mediaTracker.onAdBreakEnd()
            mediaTracker.onAdEnd()
        }
    }

    /**
     * Writes playback metadata from a copy of the context with isPassivePlay false; the session's
     * own playbackContext is left unchanged.
     */
    override fun onNextTrackTapped() {
        firstSession?.postAction action@{
            logDebug(eventLabelFormatter("onNextTrackTapped", it.player))
            if (it.player == Player.ADVERTISEMENT) return@action
            it.customData?.run { mediaMetadataProvider.addPlaybackMetadata(this, it.playbackContext.copy(isPassivePlay = false)) }
        }
    }

    /**
     * Pause is the only tap that writes isPassivePlay as true.
     */
    override fun onPauseTapped() {
        firstSession?.postAction action@{
            logDebug(eventLabelFormatter("onPauseTapped", it.player))
            if (it.player == Player.ADVERTISEMENT) return@action
            it.customData?.run { mediaMetadataProvider.addPlaybackMetadata(this, it.playbackContext.copy(isPassivePlay = true)) }
        }
    }

    override fun onPlayTapped() {
        firstSession?.postAction action@{
            logDebug(eventLabelFormatter("onPlayTapped", it.player))
            if (it.player == Player.ADVERTISEMENT) return@action
            it.customData?.run { mediaMetadataProvider.addPlaybackMetadata(this, it.playbackContext.copy(isPassivePlay = false)) }
        }
    }

    override fun onPreviousTrackTapped() {
        firstSession?.postAction action@{
            logDebug(eventLabelFormatter("onPreviousTrackTapped", it.player))
            if (it.player == Player.ADVERTISEMENT) return@action
            it.customData?.run { mediaMetadataProvider.addPlaybackMetadata(this, it.playbackContext.copy(isPassivePlay = false)) }
        }
    }

    companion object {
        /**
         * The class's simple name, used as the tag of every log line.
         */
        private val logTag = MediaAnalyticsTrackingService::class.java.simpleName

        /**
         * For example, an ADVERTISEMENT player with onAdStarted gives "ADVERTISEMENT
         * PLAYER::onAdStarted event".
         */
        private val eventLabelFormatter: (String, Player) -> String =
                { eventName: String, from: Player -> "${from.playerLabelFormatter()}::$eventName event" }

        private val playerLabelFormatter: Player.() -> String = { "$name PLAYER" }

        /**
         * Exactly 0.0 is preroll, any negative value is endroll and any positive value is midroll;
         * NaN fails both comparisons and falls to midroll.
         */
        private fun Double.toBreakName() = when {
            this == 0.0 -> AdBreak.PREROLL.breakName
            this < 0.0 -> AdBreak.ENDROLL.breakName
            else -> AdBreak.MIDROLL.breakName
        }
    }
}
