/*
 * Implements the media tracker interface with every call doing nothing: the two start calls and
 * session validation return a success of true, and each playback, ad, error and summary callback
 * returns Unit without reading its arguments. It holds no state, so its methods can be called in
 * any order, any number of times.
 */
package analytics.media

import com.syvetro.fx.analytics.models.media.MediaQos
import com.syvetro.fx.analytics.models.media.MediaSummary
import com.syvetro.fx.analytics.models.media.MediaType
import adobe.result.ApiResult
import analytics.listeners.MediaTracker

class NoOpMediaTracker : MediaTracker {
    /**
     * Returns success without invoking mediaQosProvider, so the provider is never called by this
     * tracker.
     */
    override suspend fun startMedia(
        mediaQosProvider: () -> MediaQos,
        mediaName: String,
        mediaId: String,
        mediaLengthInSeconds: Double,
        mediaMeta: Map<String, String>,
        mediaType: MediaType,
        mediaGlobalId: String
    ): ApiResult<Boolean, Error> = ApiResult.Success(true)

    override suspend fun startMediaAsync(
        mediaQosProvider: () -> MediaQos,
        mediaName: String,
        mediaId: String,
        mediaLengthInSeconds: Double,
        mediaMeta: Map<String, String>,
        mediaType: MediaType,
        mediaGlobalId: String
    ): ApiResult<Boolean, Error> = ApiResult.Success(true)

    override fun onSummary(mediaSummary: MediaSummary) = Unit

    override fun onPlay() = Unit

    override fun onPause() = Unit

    override fun onResume() = Unit

    override fun onStop() = Unit

    override fun onComplete() = Unit

    override fun onBuffering() = Unit

    override fun onReset() = Unit

    override fun onSeek() = Unit

    override fun onAdStart(
        adName: String,
        adId: String,
        adPositionInBreak: Long,
        adLengthInSeconds: Double,
        breakName: String
    ) = Unit

    override fun onAdEnd() = Unit

    override fun onAdSkip() = Unit

    /**
     * Session validation always reports success, so a caller that checks the session before
     * tracking goes ahead.
     */
    override suspend fun validateSession(): ApiResult<Boolean, Error> = ApiResult.Success(true)

    override fun onMediaEnd() = Unit

    override fun onError() = Unit

    override fun onAdBreakStart(
        breakName: String,
        breakPosition: Long,
        breakStartTimeInSeconds: Double
    ) = Unit

    override fun onAdBreakEnd() = Unit
}
