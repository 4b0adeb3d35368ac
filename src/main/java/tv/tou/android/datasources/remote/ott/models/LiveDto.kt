/*
 * Holds serializable live data: freeTv and liveFeeds have no defaults and must be present when
 * decoding, but streams may be absent.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class LiveDto(
    val freeTv: LiveLineupItemDtoIEnumerableLineupDto,
    val streams: List<LiveLineupItemDtoIEnumerableLineupDto>? = null,
    val liveFeeds: List<LiveFeedDto>
)
