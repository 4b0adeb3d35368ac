/*
 * Resolves program analytics for a media item as a string map through
 * ProgramMetadataSource.fetchProgramDetails, using the item's "itemUrl" metadata as the lookup
 * key. getMediaAnalyticsFromInfo only pulls out the URL and delegates. getMediaAnalytics picks the
 * fetch arguments by media type, and when the result fails it logs a warning and returns an empty
 * map.
 */
package app.analytics.media

import analytics.repository.ProgramMetadataSource
import tv.tou.android.video.CalendarFilterDtoMapper
import com.syvetro.fx.analytics.models.media.MediaInfo
import com.syvetro.fx.analytics.models.media.MediaType
import com.syvetro.fx.core.models.LogLevel
import live.feeds.LiveFeedLookup
import logging.Logger
import java.util.LinkedHashMap

suspend fun ProgramMetadataSource.getMediaAnalyticsFromInfo(
    mediaInfo: MediaInfo,
    loggerService: Logger  // Passer LoggerService directement ici
): Map<String, String> {
    val mediaType = mediaInfo.type
    // A missing additionalMetadata or "itemUrl" entry gives null, which yields an empty map below.
    val featureUrn = mediaInfo.additionalMetadata?.get("itemUrl")

    return getMediaAnalytics(mediaType, featureUrn, loggerService)
}

suspend fun ProgramMetadataSource.getMediaAnalytics(
    type: MediaType,
    itemUrl: String?,
    loggerService: Logger  // Passer LoggerService directement ici
): Map<String, String> {
    if (itemUrl == null) {
        return LinkedHashMap()
    }

    val data = when (type) {
        // Live TOU TV items are fetched with the fixed first argument "live" and the id parsed
        // from the URL, passed in its string form.
        MediaType.LIVE_TOU_TV ->
            fetchProgramDetails("live", LiveFeedLookup.parseLiveId(itemUrl).toString())
        else -> {
            // Other media types take both fetch arguments from the URL itself: a card id and a
            // slug.
            val cardId = CalendarFilterDtoMapper.extractCardId(itemUrl)
            val genslug = CalendarFilterDtoMapper.extractSlug(itemUrl)
            fetchProgramDetails(cardId, genslug)
        }
    }

    // The failure caught here comes from getOrThrow on the fetched result, so a failed fetch is
    // logged and gives an empty map rather than an exception. Throws from the fetch or URL parsing
    // above happen outside this try.
    return try {
        data.getOrThrow().toMutableMap()
    } catch (t: Throwable) {
        // Utiliser LoggerService pour gérer l'erreur
        loggerService.log(
            LogLevel.WARN,
            "MediaAnalyticsExtensions",
            "Failed to retrieve media analytics",
            t
        )
        LinkedHashMap()
    }
}
