/*
 * Turns media player callbacks into named analytics events, each tagged with the current media
 * session id. startMedia clears the content-start flag and installs the QoS provider on this
 * object and on the media event service. It then asks that service to open a session; on success
 * it stores the id and sends a mediaStart event. Later callbacks build a bundle from the stored
 * sessionId, push userProperties, then log their event. Some callbacks hold a shared lock and send
 * exceptions to the logger, while others run unguarded.
 */
package app.firebase.tracking

import logging.Logger
import kotlin.coroutines.CoroutineContext
import adobe.result.ApiResult
import analytics.listeners.MediaTracker
import android.os.Bundle
import app.analytics8.AnalyticsTracker
import com.syvetro.fx.analytics.models.media.MediaQos
import com.syvetro.fx.analytics.models.media.MediaSummary
import com.syvetro.fx.analytics.models.media.MediaType
import com.syvetro.fx.core.models.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import app.analytics.api.MediaAnalyticsService
import dispatchers.CoroutineDispatchers
import dispatchers.DefaultDispatchers

/**
 * Acts as its own CoroutineScope, with the context built below.
 */
class FirebaseMediaTracker(
    private val playerName: String,
    private val userProperties: MutableMap<String, String>,
private val firebaseService: AnalyticsTracker,
    private val mediaEventService: MediaAnalyticsService,
    private val logger: Logger,
    private val dispatchers: CoroutineDispatchers = DefaultDispatchers()
) : MediaTracker, CoroutineScope {
    /**
     * Null until startMedia or startMediaAsync installs a provider; getSessionId then reads the
     * seek position from it.
     */
    private var mediaQosProvider: (() -> MediaQos?)? = null
    /**
     * Starts empty and is replaced only when startSession succeeds; every bundle copies whatever
     * value it holds at call time.
     */
    private var sessionId = ""
    /**
     * Guards the bodies of onStop, onReset, onPlay, onError, onPause, onAdStart and
     * onAdBreakStart; the suspend methods and the other callbacks read or write the same fields
     * without taking it.
     */
    private val lock = Any()

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or its siblings;
     * work runs on the IO dispatcher that dispatchers supplies.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatchers.getIO()

    // "contentStart" is sent only on the first play of each media session
    private var contentStarted: Boolean = false

    /**
     * Returns a fresh Bundle on each call, so onAdStart and onAdBreakStart can add their own keys
     * without touching any other event's bundle.
     */
    private fun buildSessionBundle(): Bundle {
        return Bundle().apply {
            putString("sessionId", sessionId)
        }
    }

    /**
     * The same provider is kept locally for the start position and handed to the service, so both
     * read the same playback state.
     */
    private fun setMediaQosProvider(provider: () -> MediaQos) {
        mediaQosProvider = provider
        mediaEventService.setQosProvider(provider)
    }
    /**
     * Opens a session and returns Success(true), not the id; the id is kept only in sessionId.
     */
    private suspend fun getSessionId(
        mediaName: String,
        mediaId: String,
        mediaLengthInSeconds: Double,
        mediaMeta: Map<String, String>?,
        mediaType: MediaType
    ): ApiResult<Boolean, Error> {
        // Falls back to 0.0 when no provider is installed or the provider yields null; the ratio
        // is read once, at start.
        val seekPosition = mediaQosProvider?.invoke()?.playbackRatio ?: 0.0
        val timestamp = System.currentTimeMillis()
        // Null metadata becomes an empty map before the call, so the service never receives null.
        val result = mediaEventService.startSession(
            seekPosition,
            timestamp,
            mediaName,
            mediaId,
            mediaLengthInSeconds,
            mediaMeta.orEmpty(),
            mediaType
        )
        return when (result) {
            is ApiResult.Success -> {
                sessionId = result.value

                // Properties are set before mediaStart so that event carries them, the same order
                // every other event uses.
                firebaseService.setUserProperties(userProperties)

                logger.log(LogLevel.WARN, TAG, "New SessionId fetched: $sessionId")
                firebaseService.logEvent("mediaStart", buildSessionBundle())
                ApiResult.Success(true)
            }
            is ApiResult.Error -> {
                val error = result.error
                logger.log(LogLevel.ERROR, TAG, "Error : $error")
                // The error is rewrapped unchanged, sessionId keeps its previous value, and no
                // mediaStart event is sent.
                ApiResult.Error(error)
            }
        }
    }

    /**
     * Order matters: the flag reset lets the next onReset send contentStart again, and the
     * provider must be installed before getSessionId reads the seek position from it.
     */
    override suspend fun startMedia(
        mediaQosProvider: () -> MediaQos,
        mediaName: String,
        mediaId: String,
        mediaLengthInSeconds: Double,
        mediaMeta: Map<String, String>,
        mediaType: MediaType,
        mediaGlobalId: String
    ): ApiResult<Boolean, Error> {
        logger.log(LogLevel.WARN, TAG, "StartMediaSession for mediaId $mediaId")
        contentStarted = false
        setMediaQosProvider(mediaQosProvider)
        return getSessionId(mediaName, mediaId, mediaLengthInSeconds, mediaMeta, mediaType)
    }

    /**
     * Only replaces the QoS provider; sessionId and contentStarted are kept, no event is sent, and
     * the result is always Success(true).
     */
    override suspend fun startMediaAsync(
        mediaQosProvider: () -> MediaQos,
        mediaName: String,
        mediaId: String,
        mediaLengthInSeconds: Double,
        mediaMeta: Map<String, String>,
        mediaType: MediaType,
        mediaGlobalId: String
    ): ApiResult<Boolean, Error> {
        logger.log(LogLevel.WARN, TAG, "ResumeMediaSession for mediaId:$mediaId, sessionId:${sessionId}")
        setMediaQosProvider(mediaQosProvider)
        return ApiResult.Success(true)
    }

    /**
     * Sends mediaEnd with the current id and always returns Success(true); onSeek sends the same
     * event.
     */
    override suspend fun validateSession(): ApiResult<Boolean, Error> {
        logger.log(LogLevel.WARN, TAG, "EndMediaSession, sessionId:$sessionId")

        firebaseService.setUserProperties(userProperties)
        firebaseService.logEvent("mediaEnd", buildSessionBundle())
        return ApiResult.Success(true)
    }

    override fun onBuffering() {
    }

    /**
     * Sends adComplete; a failure in the tracker is logged and not rethrown.
     */
    override fun onStop() {
        synchronized(lock) {
            try {
                logger.log(LogLevel.WARN, TAG, "TrackAdComplete, sessionId:$sessionId")
                val bundle = buildSessionBundle()
                firebaseService.setUserProperties(userProperties)
                firebaseService.logEvent("adComplete", bundle)
            } catch (ex: Exception) {
                logger.error(ex.localizedMessage ?: "", ex)
            }
        }
    }

    override fun onResume() {
    }

    /**
     * Sends contentPlay on every call, preceded by contentStart only on the first call after
     * startMedia. Example: startMedia, onReset, onReset sends contentStart, contentPlay,
     * contentPlay.
     */
    override fun onReset() {
        synchronized(lock) {
            try {
                firebaseService.setUserProperties(userProperties)
                // The check and set happen inside the lock, so two concurrent calls cannot both
                // send contentStart.
                if(!contentStarted){
                    logger.log(LogLevel.WARN, TAG, "ContentStart, sessionId:$sessionId")
                    firebaseService.logEvent("contentStart", buildSessionBundle())
                    contentStarted = true;
                }

                logger.log(LogLevel.WARN, TAG, "TrackPlay, sessionId:$sessionId")
                firebaseService.logEvent("contentPlay", buildSessionBundle())
            } catch (ex: Exception) {
                logger.error(ex.localizedMessage ?: "", ex)
            }
        }
    }

    /**
     * Sends mediaComplete under the lock.
     */
    override fun onPlay() {
        synchronized(lock) {
            try {
                logger.log(LogLevel.WARN, TAG, "TrackComplete, sessionId:$sessionId")
                firebaseService.setUserProperties(userProperties)
                firebaseService.logEvent("mediaComplete", buildSessionBundle())
            } catch (ex: Exception) {
                logger.error(ex.localizedMessage ?: "", ex)
            }
        }
    }

    /**
     * Sends adPause without the lock or a try, so an exception from the tracker reaches the
     * caller.
     */
    override fun onComplete() {
        logger.log(LogLevel.WARN, TAG, "TrackAdPause, sessionId:$sessionId")
        firebaseService.setUserProperties(userProperties)
        firebaseService.logEvent("adPause", buildSessionBundle())
    }

    /**
     * Sends adBreakComplete under the lock.
     */
    override fun onError() {
        synchronized(lock) {
            try {
                logger.log(LogLevel.WARN, TAG, "TrackAdBreakComplete, sessionId:$sessionId")
                val bundle = buildSessionBundle()
                firebaseService.setUserProperties(userProperties)
                firebaseService.logEvent("adBreakComplete", bundle)
            } catch (ex: Exception) {
                logger.error(ex.localizedMessage ?: "", ex)
            }
        }
    }

    /**
     * Sends contentPause under the lock.
     */
    override fun onPause() {
        synchronized(lock) {
            try {
                logger.log(LogLevel.WARN, TAG, "TrackPause, sessionId:$sessionId")
                firebaseService.setUserProperties(userProperties)
                firebaseService.logEvent("contentPause", buildSessionBundle())
            } catch (ex: Exception) {
                logger.error(ex.localizedMessage ?: "", ex)
            }
        }
    }

    /**
     * Sends mediaEnd without the lock, the same event that validateSession sends.
     */
    override fun onSeek() {
        logger.log(LogLevel.WARN, TAG, "EndMediaSession, sessionId:$sessionId")
        firebaseService.setUserProperties(userProperties)
        firebaseService.logEvent("mediaEnd", buildSessionBundle())
    }

    /**
     * Adds ad fields to the session bundle before sending adStart.
     */
    override fun onAdStart(
        adName: String,
        adId: String,
        adPositionInBreak: Long,
        adLengthInSeconds: Double,
        breakName: String
    ) {
        synchronized(lock) {
            try {
                logger.log(LogLevel.WARN, TAG, "TrackAdStart, sessionId:$sessionId")
                val bundle = buildSessionBundle().also {
                    // toInt truncates: an ad length of 29.9 seconds is stored as 29, and a
                    // position outside Int range wraps.
                    it.putInt("media_ad_podPosition", adPositionInBreak.toInt())
                    it.putString("media_ad_id", adId)
                    it.putInt("media_ad_length", adLengthInSeconds.toInt())
                    it.putString("media_ad_playerName", playerName)
                }

                firebaseService.setUserProperties(userProperties)
                firebaseService.logEvent("adStart", bundle)
            } catch (ex: Exception) {
                logger.error(ex.localizedMessage ?: "", ex)
            }
        }
    }

    override fun onAdBreakStart(
        breakName: String,
        breakPosition: Long,
        breakStartTimeInSeconds: Double
    ) {
        // Sends adBreakStart with the pod's name, index and start second.
        synchronized(lock) {
            try {
                logger.log(LogLevel.WARN, TAG, "TrackAdBreakStart, sessionId:$sessionId")
                val bundle = buildSessionBundle()
                    .also {
                        it.putString("media_ad_podFriendlyName", breakName)
                        it.putInt("media_ad_podIndex", breakPosition.toInt())
                        // Truncates toward zero, so a break starting at 12.7 seconds is sent as
                        // 12.
                        it.putInt("media_ad_podSecond", breakStartTimeInSeconds.toInt())
                    }

                firebaseService.setUserProperties(userProperties)
                firebaseService.logEvent("adBreakStart", bundle)
            } catch (ex: Exception) {
                logger.error(ex.localizedMessage ?: "", ex)
            }
        }
    }

    /**
     * Sends seekStart without the lock or a try.
     */
    override fun onAdBreakEnd() {
        logger.log(LogLevel.WARN, TAG, "TrackSeekStart, sessionId:$sessionId")
        firebaseService.setUserProperties(userProperties)
        firebaseService.logEvent("seekStart", buildSessionBundle())
    }

    override fun onAdSkip() {
    }

    /**
     * Sends adPlay without the lock or a try.
     */
    override fun onMediaEnd() {
        logger.log(LogLevel.WARN, TAG, "TrackAdPlay, sessionId:$sessionId")
        firebaseService.setUserProperties(userProperties)
        firebaseService.logEvent("adPlay", buildSessionBundle())
    }

    /**
     * Sends seekComplete without the lock or a try.
     */
    override fun onAdEnd() {
        logger.log(LogLevel.WARN, TAG, "TrackSeekComplete, sessionId:$sessionId")
        firebaseService.setUserProperties(userProperties)
        firebaseService.logEvent("seekComplete", buildSessionBundle())
    }

    override fun onSummary(mediaSummary: MediaSummary) {
    }

    companion object {
        /**
         * Uses the simple class name as the log tag for every message from this class.
         */
        private val TAG = FirebaseMediaTracker::class.java.simpleName
    }
}
