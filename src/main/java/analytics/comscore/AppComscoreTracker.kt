/*
 * Builds the ComScore content metadata for the base tracker from a string map of media metadata,
 * using fixed publisher and station labels and a platform label derived from the device.
 * BaseComscoreTracker calls buildContentMetadata once per startMedia and keeps the returned
 * builder unbuilt, so a clip URL added later still applies. Map entries that are absent or null
 * are sent as the "*null" placeholder. The length comes from resolveLengthMillis, and the C4
 * classification comes from an override entry or from the platform name.
 */
package analytics.comscore

import android.content.Context
import android.content.pm.PackageManager
import analytics.config.ComScoreMediaTrackerConfig
import com.comscore.streaming.ContentMetadata
import device.DeviceInfo
import logging.Logger

/**
 * ComScore tracker that fills the content metadata from the media metadata map.
 */
class AppComscoreTracker(
    private val context: Context,
    config: ComScoreMediaTrackerConfig,
    logger: Logger,
) : BaseComscoreTracker(context, config, logger) {

    /** Android value varies per device type (AndroidMobile, FireTV). */
    private fun platformName(): String = when {
        // The checks run in order, so a device for which isFireTv is true gets this label even if
        // it also has the leanback feature. The leanback label needs both isAndroid and the system
        // feature, and every other device gets the plain Android label.
        DeviceInfo.isFireTv(context) -> "ott-firetv-app"
        DeviceInfo.isAndroid() &&
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) -> "ott-androidtv-app"
        else -> "ott-android-app"
    }

    /**
     * A null value stored under the length key takes the same fallback as a missing key, because
     * the ?.let chain stops on null.
     */
    private fun resolveLengthMillis(mediaMeta: Map<String, String?>, defaultMediaLengthInSeconds: Double): Long =
        when {
            // Live content always reports length 0. Otherwise the length entry, read by toIntOrNull, is
            // scaled by 1000. If the entry is absent or toIntOrNull gives null, the argument is used
            // instead: 90.5 gives 90500.
            mediaMeta["cms.content.media.liveondemand"] == "live" -> 0L
            else -> mediaMeta["cms.content.media.length"]?.let { it.toIntOrNull() }?.toLong()?.times(1000)
                ?: (defaultMediaLengthInSeconds * 1000).toLong()
        }

    override fun buildContentMetadata(
        mediaName: String,
        mediaId: String,
        mediaLengthInSeconds: Double,
        mediaMeta: Map<String, String?>
    ): ContentMetadata.Builder {
        // Any non-null value under this key, even a blank one, replaces the label derived from the
        // device.
        val c4Override = mediaMeta["content.comscoreC4"]
        val c4Value = c4Override ?: platformName()

        // The uniqueId reads cms.content.id and falls back to mediaId, and toUniqueId turns a
        // blank result into "0". A missing or unrecognised media type string maps to 111.
        return ContentMetadata.Builder()
            .mediaType(toMediaTypeCode(mediaMeta["cms.content.media.comscoreMediaType"]))
            .uniqueId(
                toUniqueId(mediaMeta["cms.content.id"] ?: mediaId)
            )
            .length(resolveLengthMillis(mediaMeta, mediaLengthInSeconds))
            .dictionaryClassificationC3("AcmePlay")
            .dictionaryClassificationC4(c4Value)
            .dictionaryClassificationC6("*null")
            .stationTitle("Acme")
            .stationCode(mediaMeta["cms.content.station_code"].orNullPlaceholder())
            .publisherName("Acme")
            .programTitle(mediaMeta["cms.content.media.media_title"].orNullPlaceholder())
            .programId(mediaMeta["cms.content.media.programIdOnAir"].orNullPlaceholder())
            .episodeTitle(mediaMeta["cms.content.title"].orNullPlaceholder())
            .episodeId(mediaMeta["cms.content.media.episode"].orNullPlaceholder())
            .episodeSeasonNumber(mediaMeta["cms.content.media.season"].orNullPlaceholder())
            .episodeNumber(mediaMeta["cms.content.media.episode"].orNullPlaceholder())
            .genreName(mediaMeta["cms.content.genre.level1"].orNullPlaceholder())
            .classifyAsCompleteEpisode(
                mediaMeta["cms.content.media.is_full_episode"] == "true",
            )
    }

}
