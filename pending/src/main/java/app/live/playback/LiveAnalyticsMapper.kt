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
        // primaryDescriptor is "Ch1 - News", videoTitle is "Ch1" and videoSubTitle is "Show".
        val title = getDisplayTitle(item, channelTitle)

        // The language is only English or French, chosen from DeviceInfo rather than from the
        // content.
        return OttMediaInfo(
            id = item.idMedia,
            appCode = getAppCode.getAppCode(item.feedType.toPlaybackType()),
            techSite = TechHolder.defaultTech,
            videoTitle = getEventTitle(item, channelTitle),
            videoType = item.feedType.toPlaybackType(),
            videoSubTitle = getSubtitle(item),
            tvTier = item.tier.name,
            language = if (DeviceInfo.isEnglishApp()) Language2.ENGLISH else Language2.FRENCH,
            liveMediaId = LiveFeedLookup.parseLiveId(item.url),
            analytics = AnalyticsMediaInfo(
                mediaType = AnalyticsMediaType.LIVE_TOU_TV,
                mediaId = item.key,
                primaryDescriptor = title,
                customData = mapOf(
                    "itemUrl" to item.url
                )
            )
        )
    }
}
