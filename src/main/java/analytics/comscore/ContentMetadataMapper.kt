/*
 * Turns a media item's flat metadata map, keyed by dotted names, into a comScore
 * ContentMetadata.Builder for BaseComscoreTracker. Raw strings pass through
 * toUntrimmedStringOrNull, so blank ones become null. The consume* helpers turn enumerated names
 * into numeric codes. Each airing datetime is split into a date part and a time part. Optional
 * fields are set only when a usable value exists. When distribution.tier equals "extra", ignoring
 * case, the episode id, season, episode number and program title all become "*null".
 */
package analytics.comscore

import android.content.Context
import com.comscore.streaming.ContentMetadata
import analytics.config.ComScoreMediaTrackerConfig
import logging.Logger

class ContentMetadataMapper(context: Context, config: ComScoreMediaTrackerConfig, logger: Logger) : BaseComscoreTracker(context, config, logger) {
    override fun buildContentMetadata(mediaName: String, mediaId: String, mediaLengthInSeconds: Double, mediaMeta: Map<String, String?>): ContentMetadata.Builder {
        // Date and time come from the same key: "2023-11-30T06:15:00-05:00" yields "2023-11-30"
        // and, through take(8), "06:15:00", which drops the offset.
        val broadCastDate = mediaMeta["distribution.lastBroadcastDatetime"].consumeDate()
        val broadCastTime = mediaMeta["distribution.lastBroadcastDatetime"].consumeTime()
        val webCastDate = mediaMeta["distribution.firstWebcastDatetime"].consumeDate()
        val webCastTime = mediaMeta["distribution.firstWebcastDatetime"].consumeTime()

        // The unique id falls back to mediaId only when content.id is absent. C4 gets "*null" only
        // when its key is missing, so a blank value still passes through.
        return ContentMetadata.Builder()
            .mediaType(mediaMeta["content.comscoreMediaType"].let(::toMediaTypeCode))
            .uniqueId(toUniqueId(mediaMeta["content.id"] ?: mediaId))
            .length(lengthToMillis(mediaLengthInSeconds))
            .dictionaryClassificationC3("tou")
            .dictionaryClassificationC4(mediaMeta["content.comscoreC4"] ?: "*null")
            .dictionaryClassificationC6(mediaMeta["content.friendlyId"])
            .stationTitle(mediaMeta["distribution.channels.station"].toUntrimmedStringOrNull())
            .stationCode(mediaMeta["distribution.channels.numerisCodeStation"].toUntrimmedStringOrNull())
            .publisherName(mediaMeta["distribution.channels.toutv.principal"].toUntrimmedStringOrNull())
            .programId(mediaMeta["show.programIdOnAir"].toUntrimmedStringOrNull())
            .episodeTitle(mediaMeta["content.title"].toUntrimmedStringOrNull())
            .episodeId(mediaMeta.episodeOnAir)
            .episodeSeasonNumber(mediaMeta.seasonNumber)
            .episodeNumber(mediaMeta.episodeNumber2)
            .genreName(mediaMeta.genreName2)
            .apply {
                // Each airing setter runs only when parsing produced a value, so a missing or
                // unreadable datetime leaves that field unset instead of failing.
                broadCastDate?.apply {
                    dateOfTvAiring(broadCastDate.year, broadCastDate.monthValue, broadCastDate.dayOfMonth)
                }
                broadCastTime?.apply {
                    timeOfTvAiring(broadCastTime.hour, broadCastTime.minute)
                }
                webCastDate?.apply {
                    dateOfDigitalAiring(webCastDate.year, webCastDate.monthValue, webCastDate.dayOfMonth)
                }
                webCastTime?.apply {
                    timeOfDigitalAiring(webCastTime.hour, webCastTime.minute)
                }
                // Only an absent key or the exact string "non" gives false; "Non", "oui" and ""
                // all count as a complete episode.
                classifyAsCompleteEpisode(mediaMeta["content.isFullContent"].let { it != null && it != "non" })
                deliveryMode(mediaMeta["distribution.mode"].consumeDeliveryMode())
            }.let {
                // In the extra tier, showTitle is the non-null "*null", so programTitle is still
                // set. Otherwise a missing show.name skips the call.
                if (mediaMeta.showTitle != null) {
                    it.programTitle(mediaMeta.showTitle)
                } else {
                    it
                }
            }.run {
                // Unknown format names map to null, which leaves the builder's media format
                // untouched.
                mediaMeta["content.comscoreMediaFormat"].consumeMediaFormat()?.let {
                    this.mediaFormat(it)
                } ?: this
            }.run {
                mediaMeta["distribution.comscoreDistributionModel"].consumeDistributionModality()?.let {
                    this.distributionModel(it)
                } ?: this
            }.run {
                // Set only when the value parses as an Int: "4" gives 4, while "4.0" or "" skip
                // the call.
                mediaMeta["content.totalSegments"]?.toIntOrNull()?.let {
                    this.totalSegments(it)
                } ?: this
            }
    }


    /**
     * The date part of an ISO datetime such as "2024-01-05T20:00:00"; null when absent or unreadable.
     */
    private fun String?.consumeDate() = parseDate(this?.substringBefore('T'))

    /**
     * The time part (hours, minutes, seconds) of an ISO datetime; null when absent or unreadable.
     */
    private fun String?.consumeTime() = parseTime(this?.substringAfter('T', "")?.take(8))

    /**
     * The value as given, spaces kept; null when it is missing or blank.
     */
    private fun String?.toUntrimmedStringOrNull() = this?.takeIf { it.isNotBlank() }

    /**
     * Case-sensitive: only "Linear" gives 501, while null, "linear" or any other text gives 502.
     */
    private fun String?.consumeDeliveryMode() = when (this) {
        "Linear" -> 501
        else -> 502
    }


    /**
     * Unmatched values return null, so the caller skips distributionModel.
     */
    private fun String?.consumeDistributionModality(): Int? {
        return when (this) {
            "TV_AND_ONLINE" -> 901
            "EXCLUSIVELY_ONLINE" -> 902
            else -> null
        }
    }

    /**
     * Exact, case-sensitive match on the format name; anything else returns null.
     */
    private fun String?.consumeMediaFormat(): Int? {
        return when (this) {
            "PARTIAL_CONTENT_EPISODE" -> 1005
            "FULL_CONTENT_EPISODE" -> 1002
            "PREVIEW_GENERIC" -> 1007
            "PARTIAL_CONTENT_MOVIE" -> 1006
            "PARTIAL_CONTENT_PODCAST" -> 1015
            "FULL_CONTENT_PODCAST" -> 1014
            "PARTIAL_CONTENT_GENERIC" -> 1004
            "FULL_CONTENT_MOVIE" -> 1003
            "FULL_CONTENT_GENERIC" -> 1001
            "EXTRA_EPISODE" -> 1012
            "PREVIEW_MOVIE" -> 1009
            "EXTRA_MOVIE" -> 1013
            "PREVIEW_EPISODE" -> 1008
            "EXTRA_GENERIC" -> 1010
            else -> null
        }
    }

    /**
     * The tier check comes before the stored value, so an extra-tier item always reports "*null"
     * here.
     */
    private val Map<String, String?>.episodeOnAir: String?
        get() = if (this.isExtraTier) {
            "*null"
        } else {
            this["content.episodeOnAir"].toUntrimmedStringOrNull()
        }
    private val Map<String, String?>.episodeNumber2: String?
        get() = if (this.isExtraTier) {
            "*null"
        } else {
            this["content.episode"].toUntrimmedStringOrNull()
        }
    private val Map<String, String?>.seasonNumber: String?
        get() = if (this.isExtraTier) {
            "*null"
        } else {
            this["content.season"].toUntrimmedStringOrNull()
        }
    /**
     * Only a null genre falls back to subjects. A blank genre is passed as it is, while the
     * subject fallback is blank-filtered.
     */
    private val Map<String, String?>.genreName2
        get() = this["show.genres.principal"] ?: this["show.subjects.principal"].toUntrimmedStringOrNull()
    private val Map<String, String?>.showTitle: String?
        get() = if (isExtraTier) {
            "*null"
        } else {
            this["show.name"]
        }

    /**
     * A missing tier compares as false, while "EXTRA" or "Extra" count as extra.
     */
    private val Map<String, String?>.isExtraTier: Boolean
        get() = this["distribution.tier"].equals(
            "extra",
            ignoreCase = true
        )
}
