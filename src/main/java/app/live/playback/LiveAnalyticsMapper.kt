package app.live.playback

import com.syvetro.fx.player.analytics.models.AnalyticsMediaInfo
import com.syvetro.fx.player.analytics.models.AnalyticsMediaType
import device.DeviceInfo
import live.feeds.LiveFeedLookup
import app.live.PlayerLiveContent
import video.player.Language2
import video.player.OttMediaInfo
import video.player.TechHolder
import app.usecase.GetAppCode

/**
 * Encapsulates construction of [OttMediaInfo] for analytics reporting.
 */
object LiveAnalyticsMapper {

    /**
     * Builds an [OttMediaInfo] for analytics based on live playback data.
     */
    fun buildPlaybackData(
        item: PlayerLiveContent,
        channelTitle: String,
        getAppCode: GetAppCode
    ): OttMediaInfo {
        // Example for a LIVE_LINEAR feed with channel "Ch1", stream title "News" and title "Show":
        // description is "Ch1 - News", title is "Ch1" and subTitle is "Show".
        val title = getDisplayTitle(item, channelTitle)

        // The language is only English or French, chosen from DeviceInfo rather than from the
        // content.
        return OttMediaInfo(
            mediaId = item.idMedia,
            appCode = getAppCode(item.feedType.toPlaybackType()),
            tech = TechHolder.getDefaultTech(),
            title = getEventTitle(item, channelTitle),
            mediaType = item.feedType.toPlaybackType(),
            subTitle = getSubtitle(item),
            tier = item.tier.name,
            contentLanguage = if (DeviceInfo.isEnglishApp()) Language2.ENGLISH else Language2.FRENCH,
            liveStreamId = LiveFeedLookup.parseLiveId(item.url),
            analyticsInfo = AnalyticsMediaInfo(
                type = AnalyticsMediaType.LIVE_TOU_TV,
                mediaId = item.key,
                description = title,
                additionalMetadata = mapOf(
                    "itemUrl" to item.url
                )
            )
        )
    }
}
