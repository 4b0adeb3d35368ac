/*
 * Forwards player and ad callbacks to a single StreamingAnalytics instance, with the content
 * metadata supplied by a subclass. The init block registers the publisher on the shared Analytics
 * configuration and starts Analytics before applying per-player settings. startMedia stores the
 * QoS provider and media type, clears ad state, builds the content metadata and creates a playback
 * session. startMediaAsync only swaps the provider and type. Each callback runs under one lock,
 * and most of them call a notify method inside a try that logs any exception. The inAdBreak flag
 * is set by onAdBreakStart and decides whether onMediaEnd and onComplete report anything.
 */
package analytics.comscore

import android.content.Context
import adobe.result.ApiResult
import analytics.config.ComScoreMediaTrackerConfig
import analytics.listeners.MediaTracker
import com.comscore.Analytics
import com.comscore.Configuration
import com.comscore.PublisherConfiguration
import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics
import com.syvetro.fx.analytics.models.media.AdBreak
import com.syvetro.fx.analytics.models.media.MediaQos
import com.syvetro.fx.analytics.models.media.MediaSummary
import com.syvetro.fx.analytics.models.media.MediaType
import com.syvetro.fx.analytics.models.media.isLive
import com.syvetro.fx.analytics.models.media.secondsToMillis
import com.syvetro.fx.core.models.LogLevel
import java.time.LocalDate
import java.time.LocalTime
import logging.Logger

/**
 * Base ComScore tracker. Concrete subclasses provide the content metadata
 * by implementing [buildContentMetadata].
 */
abstract class BaseComscoreTracker(
    context: Context,
    private val config: ComScoreMediaTrackerConfig,
    private val logger: Logger
) : MediaTracker {

    /**
     * Set by startMedia and startMediaAsync and read only in applyStartPosition. While it is null,
     * no start position is sent.
     */
    private var qosProvider: (() -> MediaQos?)? = null
    /**
     * Kept as a builder so onSummary can still add the clip URL. It is built again in onReset and
     * in buildAdMetadata, and before the first startMedia both of them pass null.
     */
    private var contentMetadata: ContentMetadata.Builder? = null
    /**
     * Read by applyStartPosition and adBreakCode to decide whether the stream is live.
     */
    private var mediaType: MediaType? = null
    /**
     * True from onAdBreakStart until onError or the next startMedia.
     */
    private var inAdBreak = false
    private var startPosition: Long? = null

    private val analytics = StreamingAnalytics()
    /**
     * All player callbacks synchronize on this object, so their notify calls and flag updates
     * never interleave.
     */
    private val lock = Any()

    /**
     * The Configuration comes from the static Analytics.getConfiguration, so every tracker
     * instance adds its publisher client to the same shared configuration before Analytics.start.
     */
    init {
        val clientInfo = PublisherConfiguration.Builder()
            .publisherId(config.publisherId)
            .secureTransmission(true)
            .build()
        val sdkConfig: Configuration = Analytics.getConfiguration()
        sdkConfig.addClient(clientInfo)
        sdkConfig.setApplicationName(config.appName)
        // Null config values fall back to the fixed defaults 20500 for the mode and 60 for the
        // interval.
        sdkConfig.setUsagePropertiesAutoUpdateMode(
            config.usagePropertiesAutoUpdateMode ?: 20500
        )
        sdkConfig.setUsagePropertiesAutoUpdateInterval(config.usagePropertiesAutoUpdateInterval ?: 60)
        Analytics.start(context)

        // Each optional player setting is applied only when the config value is non-null;
        // otherwise the setter is not called.
        config.implementationId?.let(analytics::setImplementationId)
        config.projectId?.let(analytics::setProjectId)
        config.playerName?.let(analytics::setMediaPlayerName)
        config.playerVersion?.let(analytics::setMediaPlayerVersion)
    }

    private fun logDebug(message: String) = logger.log(LogLevel.DEBUG, TAG, message)

    /** Clears the playback state that must reset whenever a new media session starts. */
    private fun resetPlaybackState() {
        inAdBreak = false
        startPosition = null
    }

    /**
     * Sets the start position of [analytics] from the current QoS position.
     * Skipped for live streams.
     */
    private fun applyStartPosition() {
        // Live streams never get a start position.
        if (mediaType.isLive()) {
            return
        }

        // If the provider is unset, its result is null, or playbackRatio is null, no start
        // position is sent.
        qosProvider
            ?.invoke()
            ?.playbackRatio
            ?.let {

                // The value is converted with secondsToMillis before it is passed to
                // startFromPosition.
                val offsetMillis = it.secondsToMillis()
                logDebug("startFromPosition=$offsetMillis")
                analytics.startFromPosition(offsetMillis)
            }
    }

    /**
     * The content builder is built again for each ad, so the related content includes any clip URL
     * set by then. It is null when no startMedia has run.
     */
    private fun buildAdMetadata(adId: String, adLengthInSeconds: Double, breakName: String): AdvertisementMetadata.Builder {
        return AdvertisementMetadata.Builder()
            .mediaType(adBreakCode(breakName))
            .uniqueId(toUniqueId(adId))
            .length(lengthToMillis(adLengthInSeconds))
            .relatedContentMetadata(contentMetadata?.build())
    }

    // ComScore advertisement media type codes
    private fun adBreakCode(breakName: String): Int = when {
        // A live stream takes precedence over the break name, so a live preroll gets 221. Any
        // break name that matches none of the three AdBreak names gets 200.
        mediaType.isLive() -> 221
        breakName == AdBreak.PREROLL.breakName -> 211
        breakName == AdBreak.MIDROLL.breakName -> 212
        breakName == AdBreak.ENDROLL.breakName -> 213
        else -> 200
    }


    /**
     * Only null is replaced; an empty string is passed on unchanged.
     */
    protected fun String?.orNullPlaceholder(): String = this ?: "*null"

    /**
     * LocalDate.parse takes ISO yyyy-MM-dd text. A null input or any parse failure throws, and the
     * catch turns that into null.
     */
    protected fun parseDate(s: String?): LocalDate? = try {
        LocalDate.parse(s)
    } catch (e: Exception) {
        null
    }

    /**
     * Takes ISO time text; null input or unparsable text gives null, the same way as parseDate.
     */
    protected fun parseTime(s: String?): LocalTime? = try {
        LocalTime.parse(s)
    } catch (e: Exception) {
        null
    }

    override fun onPlay() {
        // Every callback follows the same pattern: the lock serializes it with the others, and the
        // try logs any analytics exception instead of passing it to the player. A missing
        // localizedMessage is logged as an empty string.
        synchronized(lock) {
            try {
                logDebug("TrackComplete")
                analytics.notifyEnd()
            } catch (e: Exception) {
                logger.logError(e.localizedMessage ?: "", e)
            }
        }
    }

    override fun onSummary(mediaSummary: MediaSummary) {
        synchronized(lock) {
            try {
                // This changes the stored builder in place, so the URL reaches the SDK only when
                // onReset or onAdStart next builds it. The safe call does nothing before the first
                // startMedia.
                contentMetadata?.clipUrl(mediaSummary.url)
            } catch (e: Exception) {
                logger.logError(e.localizedMessage ?: "", e)
            }
        }
    }

    override fun onPause() {
        synchronized(lock) {
            try {
                logDebug("TrackPause")
                analytics.notifyPause()
            } catch (e: Exception) {
                logger.logError(e.localizedMessage ?: "", e)
            }
        }
    }

    override fun onResume() {
        synchronized(lock) {
            try {
                logDebug("TrackBufferStart")
                analytics.notifyBufferStart()
            } catch (e: Exception) {
                logger.logError(e.localizedMessage ?: "", e)
            }
        }
    }

    override fun onBuffering() {
        synchronized(lock) {
            try {
                logDebug("TrackBufferStop")
                analytics.notifyBufferStop()
            } catch (e: Exception) {
                logger.logError(e.localizedMessage ?: "", e)
            }
        }
    }

    override fun onSeek() {
        synchronized(lock) {
            try {
                logDebug("EndMediaSession")
                analytics.notifyEnd()
            } catch (e: Exception) {
                logger.logError(e.localizedMessage ?: "", e)
            }
        }
    }

    override fun onAdStart(
        adName: String,
        adId: String,
        adPositionInBreak: Long,
        adLengthInSeconds: Double,
        breakName: String
    ) {
        synchronized(lock) {
            try {
                logDebug("TrackAdStart")
                // The ad metadata is set before notifyPlay, so the play event is attributed to the
                // ad rather than to the content.
                analytics.setMetadata(
                    buildAdMetadata(adId, adLengthInSeconds, breakName)
                        .build()
                )
                analytics.notifyPlay()
            } catch (e: Exception) {
                logger.logError(e.localizedMessage ?: "", e)
            }
        }
    }

    override fun onAdEnd() {
        synchronized(lock) {
            try {
                logDebug("TrackSeekComplete")
            } catch (e: Exception) {
                logger.logError(e.localizedMessage ?: "", e)
            }
        }
    }

    override fun onAdSkip() {
        synchronized(lock) {
            // Nothing is reported for this event.
        }
    }

    override fun onMediaEnd() {
        synchronized(lock) {
            try {
                // This has an effect only between onAdBreakStart and onError, or before the next
                // startMedia clears the flag.
                if (inAdBreak) {
                    logDebug("TrackAdPlay")
                    analytics.notifyPlay()
                }
            } catch (e: Exception) {
                logger.logError(e.localizedMessage ?: "", e)
            }
        }
    }

    override fun onError() {
        synchronized(lock) {
            // There is no analytics call here, so no try is needed. Clearing the flag turns later
            // onMediaEnd and onComplete calls into no-ops.
            logDebug("TrackAdBreakComplete")
            inAdBreak = false
        }
    }

    override fun onAdBreakStart(
        breakName: String,
        breakPosition: Long,
        breakStartTimeInSeconds: Double
    ) {
        synchronized(lock) {
            try {
                logDebug("TrackAdBreakStart")
                // The flag is set before notifyEnd, so it stays true even if notifyEnd throws.
                inAdBreak = true
                analytics.notifyEnd()
            } catch (e: Exception) {
                logger.logError(e.localizedMessage ?: "", e)
            }
        }
    }

    override fun onAdBreakEnd() {
        synchronized(lock) {
            try {
                logDebug("TrackSeekStart")
                analytics.notifySeekStart()
            } catch (e: Exception) {
                logger.logError(e.localizedMessage ?: "", e)
            }
        }
    }

    /**
     * Starts a new playback session for the given media.
     */
    override suspend fun startMedia(
        mediaQosProvider: () -> MediaQos,
        mediaName: String,
        mediaId: String,
        mediaLengthInSeconds: Double,
        mediaMeta: Map<String, String>,
        mediaType: MediaType,
        mediaGlobalId: String,
    ): ApiResult<Boolean, Error> {
        logDebug("StartOnDemandMediaSession for mediaId $mediaId")

        // Only resetPlaybackState runs under the lock; the other fields are assigned outside it.
        qosProvider = mediaQosProvider
        this.mediaType = mediaType
        synchronized(lock) { resetPlaybackState() }
        // The metadata is built here but given to analytics only in onReset. An exception from
        // buildContentMetadata is not caught and reaches the caller of this suspend function.
        contentMetadata = buildContentMetadata(
            mediaName,
            mediaId,
            mediaLengthInSeconds,
            mediaMeta
        )

        // Each startMedia creates a new playback session. The function then always returns
        // Success(true).
        analytics.createPlaybackSession()

        return ApiResult.Success(true)
    }

    override fun onStop() {
        synchronized(lock) {
            try {
                logDebug("TrackAdComplete")
                analytics.notifyEnd()
            } catch (e: Exception) {
                logger.logError(e.localizedMessage ?: "", e)
            }
        }
    }

    override fun onReset() {
        synchronized(lock) {
            try {
                logDebug("TrackPlay")
                // Building the stored builder here picks up any clip URL that onSummary added
                // after startMedia.
                analytics.setMetadata(contentMetadata?.build())

                // The start position is applied after the metadata and before notifyPlay, so the
                // play event starts from that offset.
                applyStartPosition()

                analytics.notifyPlay()
            } catch (e: Exception) {
                logger.logError(e.localizedMessage ?: "", e)
            }
        }
    }

    override fun onComplete() {
        synchronized(lock) {
            try {
                // Pauses are reported only while inAdBreak is true.
                if (inAdBreak) {
                    logDebug("TrackAdPause")
                    analytics.notifyPause()
                }
            } catch (e: Exception) {
                logger.logError(e.localizedMessage ?: "", e)
            }
        }
    }

    /**
     * Ends the current playback session.
     */
    override suspend fun validateSession(): ApiResult<Boolean, Error> {
        logDebug("EndMediaSession")
        // This runs outside the lock and without a try, so an exception from notifyEnd reaches the
        // caller rather than being logged.
        analytics.notifyEnd()
        return ApiResult.Success(true)
    }

    /**
     * Resumes tracking of a media session; keeps the current playback session and metadata.
     */
    override suspend fun startMediaAsync(
        mediaQosProvider: () -> MediaQos,
        mediaName: String,
        mediaId: String,
        mediaLengthInSeconds: Double,
        mediaMeta: Map<String, String>,
        mediaType: MediaType,
        mediaGlobalId: String,
    ): ApiResult<Boolean, Error> {
        logDebug("ResumeOnDemandMediaSession for mediaId $mediaId")

        // The content metadata, inAdBreak and the existing playback session are kept; only the
        // provider and media type are replaced.
        qosProvider = mediaQosProvider
        this.mediaType = mediaType
        return ApiResult.Success(true)
    }

    /**
     * Builds per-content metadata for the ComScore schema.
     */
    abstract fun buildContentMetadata(
        mediaName: String,
        mediaId: String,
        mediaLengthInSeconds: Double,
        mediaMeta: Map<String, String?>
    ): ContentMetadata.Builder

    /**
     * Ids for which isBlank returns true are reported as "0". Any other id is kept unchanged.
     */
    protected fun toUniqueId(id: String): String = if (id.isBlank()) "0" else id

    // ComScore content media type codes
    protected fun toMediaTypeCode(mediaType: String?): Int = when (mediaType) {
        "LONG_FORM_ON_DEMAND" -> 112
        "LIVE" -> 113
        else -> 111
    }

    /**
     * Zero or negative lengths give 0. Otherwise toLong truncates toward zero: 12.3456 gives 12345
     * and 0.0005 gives 0.
     */
    protected fun lengthToMillis(mediaLengthInSeconds: Double): Long =
        if (mediaLengthInSeconds <= 0.0) 0L else (mediaLengthInSeconds * 1000L).toLong()

    companion object {
        // The class literal names the base class, so every subclass logs under the tag
        // "BaseComscoreTracker".
        private val TAG = BaseComscoreTracker::class.java.simpleName
    }
}
