/*
 * Fans each media tracking event out to every tracker in the constructor's list, in list order, so
 * callers can drive several trackers as one. Event methods pass their arguments through unchanged
 * and return nothing. The three suspend methods call every tracker, then fold the results into one
 * ApiResult that fails if any tracker failed. No state is kept besides the list, and a tracker
 * that throws stops the loop, so trackers after it miss that call.
 */
package app.analytics12

import adobe.result.ApiResult
import adobe.result.errorOrNull
import analytics.listeners.MediaTracker
import com.syvetro.fx.analytics.models.media.MediaQos
import com.syvetro.fx.analytics.models.media.MediaSummary
import com.syvetro.fx.analytics.models.media.MediaType

/**
 * With an empty list every event does nothing and each suspend method returns Success(true), since
 * no errors are found.
 */
class MediaTrackersWrapper(private val mediaTrackers: List<MediaTracker>) : MediaTracker {
    override fun onPlay() {
        mediaTrackers.forEach {
            it.onPlay()
        }
    }

    override fun onSummary(mediaSummary: MediaSummary) {
        mediaTrackers.forEach {
            it.onSummary(
                mediaSummary
            )
        }
    }

    override fun onPause() {
        mediaTrackers.forEach {
            it.onPause()
        }
    }

    override fun onResume() {
        mediaTrackers.forEach {
            it.onResume()
        }
    }

    override fun onBuffering() {
        mediaTrackers.forEach {
            it.onBuffering()
        }
    }

    override fun onSeek() {
        mediaTrackers.forEach {
            it.onSeek()
        }
    }

    /**
     * The ad details reach every tracker unchanged; nothing here checks the position or length.
     */
    override fun onAdStart(
        adName: String,
        adId: String,
        adPositionInBreak: Long,
        adLengthInSeconds: Double,
        breakName: String
    ) {
        mediaTrackers.forEach {
            it.onAdStart(
                adName,
                adId,
                adPositionInBreak,
                adLengthInSeconds,
                breakName
            )
        }
    }

    override fun onAdEnd() {
        mediaTrackers.forEach {
            it.onAdEnd()
        }
    }

    override fun onAdSkip() {
        mediaTrackers.forEach {
            it.onAdSkip()
        }
    }

    override fun onMediaEnd() {
        mediaTrackers.forEach {
            it.onMediaEnd()
        }
    }

    override fun onError() {
        mediaTrackers.forEach {
            it.onError()
        }
    }

    override fun onAdBreakStart(breakName: String, breakPosition: Long, breakStartTimeInSeconds: Double) {
        mediaTrackers.forEach {
            it.onAdBreakStart(breakName, breakPosition, breakStartTimeInSeconds)
        }
    }

    override fun onAdBreakEnd() {
        mediaTrackers.forEach {
            it.onAdBreakEnd()
        }
    }

    override suspend fun startMedia(
        mediaQosProvider: () -> MediaQos,
        mediaName: String,
        mediaId: String,
        mediaLengthInSeconds: Double,
        mediaMeta: Map<String, String>,
        mediaType: MediaType,
        mediaGlobalId: String
    ): ApiResult<Boolean, Error> {
        // Calls each tracker in turn and merges all failures into a single error
        val results = mediaTrackers.map {
            // map awaits each suspend call before starting the next, so trackers run one after
            // another; they share the same mediaQosProvider, which is passed on without being
            // invoked here.
            it.startMedia(mediaQosProvider, mediaName, mediaId, mediaLengthInSeconds, mediaMeta, mediaType, mediaGlobalId)
        }
        // Any result that is not an ApiResult.Error counts as success.
        val errors = results.filterIsInstance<ApiResult.Error<Boolean, Error>>()
        return if (errors.isNotEmpty()) {
            // Each failure's errorOrNull() is turned into text, a null giving "null", and the
            // list's toString joins them, so failures x and y yield a message of the form "[x,
            // y]".
            ApiResult.Error(Error(errors.map { it.errorOrNull().toString() }.toString()))
        } else {
            // Successful values are never read: a tracker returning Success(false) still leads to
            // Success(true).
            ApiResult.Success(true)
        }
    }

    override fun onStop() {
        mediaTrackers.forEach {
            it.onStop()
        }
    }

    override fun onReset() {
        mediaTrackers.forEach {
            it.onReset()
        }
    }

    override fun onComplete() {
        mediaTrackers.forEach {
            it.onComplete()
        }
    }

    override suspend fun validateSession(): ApiResult<Boolean, Error> {
        // Calls each tracker in turn and merges all failures into a single error
        val results = mediaTrackers.map {
            // Same rule as in startMedia: all trackers are called, then failures are
            // merged.
            it.validateSession()
        }
        // Same filter and message building as in startMedia, so the two results are shaped alike.
        val errors = results.filterIsInstance<ApiResult.Error<Boolean, Error>>()
        return if (errors.isNotEmpty()) {
            ApiResult.Error(Error(errors.map { it.errorOrNull().toString() }.toString()))
        } else {
            ApiResult.Success(true)
        }
    }

    /**
     * The trackers' startMediaAsync calls are still awaited one at a time by map, not launched
     * concurrently.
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
        // Calls each tracker in turn and merges all failures into a single error
        val results = mediaTrackers.map {
            // Same rule as in startMedia: all trackers are called, then failures are
            // merged.
            it.startMediaAsync(mediaQosProvider, mediaName, mediaId, mediaLengthInSeconds, mediaMeta, mediaType, mediaGlobalId)
        }
        val errors = results.filterIsInstance<ApiResult.Error<Boolean, Error>>()
        return if (errors.isNotEmpty()) {
            ApiResult.Error(Error(errors.map { it.errorOrNull().toString() }.toString()))
        } else {
            ApiResult.Success(true)
        }
    }
}
