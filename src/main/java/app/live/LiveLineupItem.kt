/*
 * Describes one lineup entry and flattens it into player content; nullable fields without
 * defaults, such as infoTitle, badge, rating and feedId, must still be passed.
 */
package app.live

import app.content.model.Badge
import app.content.model.EventType
import app.content.model.Image
import app.content.model.LineupItemType
import app.content.model.Tier
import java.time.Instant

data class LiveLineupItem(
    val key: String,
    val idMedia: String,
    val title: String,
    val infoTitle: String?,
    val callToActionTitle: String?,
    val streamTitle: String,
    val description: String,
    val url: String,
    val type: LineupItemType,
    val logo: Image? = null,
    val networkLogo: Image? = null,
    val cardImage: Image? = null,
    val tier: Tier,
    val badge: Badge?,
    val airDate: Instant? = null,
    val rating: String?,
    val videoDescriptionAvailable: Boolean,
    val closedCaptionAvailable: Boolean,
    val nextScheduleItem: NextItem? = null,
    val feedId: Int?,
    val feedType: EventType? = null,
    val gracenoteId: String? = null,
    val isCompleted: Boolean
) {
    fun toPlayerLiveContent() : PlayerLiveContent {
        // Arguments are positional and must follow PlayerLiveContent's parameter order; a null
        // infoTitle or card image becomes an empty string, and logos, badge, rating and schedule
        // data are dropped.
        return PlayerLiveContent(key, idMedia, feedType, tier, title, infoTitle?: "", url, streamTitle, isCompleted, cardImage?.url ?: "")
    }
}
