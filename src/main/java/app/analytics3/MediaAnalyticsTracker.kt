/*
 * Reports one contentStart analytics event per started media and ignores every other playback and
 * ad callback. startMedia clears the sent flag and reads show.trackForAds from the metadata,
 * onSummary stores the latest MediaSummary, and onReset logs the event built from that summary.
 * The expected order is therefore startMedia, onSummary, then onReset. validateSession drops the
 * stored summary, so a reset after it logs nothing.
 */
package app.analytics3

import adobe.result.ApiResult

import analytics.listeners.MediaTracker

import androidx.core.os.bundleOf

import app.analytics8.AnalyticsTracker

import com.syvetro.fx.analytics.models.media.MediaQos
import com.syvetro.fx.analytics.models.media.MediaSummary
import com.syvetro.fx.analytics.models.media.MediaType

class MediaAnalyticsTracker(private val analyticsService: AnalyticsTracker): MediaTracker {

    private var trackForAds = true
    /**
     * Set by the first onReset after startMedia, even when no summary was there to log, so later
     * resets send nothing until startMedia runs again.
     */
    private var contentStartSent = false

    private var mediaSummary: MediaSummary? = null
    override fun onSummary(mediaSummary: MediaSummary) {
        this.mediaSummary = mediaSummary
    }

    override fun onPlay() {
        return
    }
    override fun onPause() {
        return
    }
    override fun onResume() {
        return
    }
    override fun onBuffering() {
        return
    }
    override fun onSeek() {
        return
    }

    override fun onAdStart(adName: String, adId: String, adPositionInBreak: Long, adLengthInSeconds: Double, breakName: String) {
        return
    }

    override fun onAdEnd() {
        return
    }

    override fun onAdSkip() {
        return
    }

    override fun onMediaEnd() {
        return

    }
    override fun onReset() {
        if (!contentStartSent) {
            // The bundle carries the type name, the media id, itemUrl (empty if absent) and the
            // trackForAds flag captured by startMedia.
            mediaSummary?.let { summary ->
                analyticsService.logEvent(
                    event = "contentStart",
                    bundle = bundleOf(
                        "type".to(summary.mediaInfo.type.name),
                        "mediaId".to(summary.mediaInfo.mediaId),
                        "itemUrl".to(summary.mediaInfo.completeMetadata?.get("itemUrl").orEmpty()),
                        "show.trackForAds".to(trackForAds)
                    )
                )
            }
            contentStartSent = true
        }
    }

    override fun onError() {
        return
    }
    override fun onComplete() {
        return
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
        contentStartSent = false
        // When the key is present, only a case-insensitive "true" gives true, so "yes" gives
        // false; an absent key keeps the default true.
        trackForAds = mediaMeta["show.trackForAds"]?.toBoolean() ?: true
        return ApiResult.Success(true)
    }

    override suspend fun validateSession(): ApiResult<Boolean, Error> {
        mediaSummary = null
        return ApiResult.Success(true)
    }

    override suspend fun startMediaAsync(
        mediaQosProvider: () -> MediaQos,
        mediaName: String,
        mediaId: String,
        mediaLengthInSeconds: Double,
        mediaMeta: Map<String, String>,
        mediaType: MediaType,
        mediaGlobalId: String
    ): ApiResult<Boolean, Error> {
        // Unlike startMedia, this leaves the sent flag and trackForAds unchanged.
        return ApiResult.Success(true)
    }

    override fun onStop() {
        return
    }
    override fun onAdBreakStart(breakName: String, breakPosition: Long, breakStartTimeInSeconds: Double) {
        return
    }
    override fun onAdBreakEnd() {
        return
    }
}
