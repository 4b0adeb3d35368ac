/*
 * Describes one media item for playback, adding app-specific fields to what the base MediaInfo
 * needs. The constructor passes mediaId, the start seek position, analytics info and a content
 * language to MediaInfo, with false as its second argument. The language comes from mapping
 * contentLanguage through the companion's private extension. Live status is derived once from
 * mediaType when the object is built.
 */
package video.player

import com.syvetro.fx.api.media.models.ManifestType
import com.syvetro.fx.player.analytics.models.AnalyticsMediaInfo
import com.syvetro.fx.player.media.models.ContentLanguage
import com.syvetro.fx.player.media.models.MediaInfo

/**
 * manifestType defaults to the mobile platform string of ManifestType and contentLanguage to
 * French, so callers set them only to override those values.
 */
data class OttMediaInfo (
            override val mediaId: String,
            val appCode: String,
            val tech: StreamTech,
            val manifestType: String = ManifestType.mobile.platform,
            val title: String,
            val mediaType: MediaType2,
            val subTitle: String? = null,
            val tier: String,
            val itemUrl: String? = null,
            val showUrl: String? = null,
            val durationInMs: Long? = null,
            val completionTime: Int? = null,
            val isPlaybackStatusSupported: Boolean = false,
            val contentLanguage: Language2  =  Language2.FRENCH,
            val liveStreamId: Int? = null,
            override val startSeekTimeMs: Long = 0L,
            override val analyticsInfo: AnalyticsMediaInfo? = null
) : MediaInfo( mediaId = mediaId, false, startSeekTimeMs = startSeekTimeMs, analyticsInfo =  analyticsInfo, language = contentLanguage.toContentLanguage()) {
    /**
     * True for both LIVE and LIVE_EVENT; it is fixed at construction, like the mediaType it comes
     * from.
     */
    val isLive: Boolean = mediaType == MediaType2.LIVE || mediaType == MediaType2.LIVE_EVENT

    /**
     * Narrower than isLive: true only for LIVE_EVENT.
     */
    private val liveEvent: Boolean = mediaType == MediaType2.LIVE_EVENT

    companion object {
        // Maps the app's language to the player's content language
        private fun Language2.toContentLanguage(): ContentLanguage = when (this) {
            // There is no else branch, so a new Language2 value will not compile until it is mapped
            // here.
            Language2.FRENCH -> ContentLanguage.FRENCH
            Language2.ENGLISH -> ContentLanguage.ENGLISH
        }
    }
}
