/*
 * Holds one lineup item decoded from the remote OTT service, with nested images, badge and next
 * scheduled item decoded through ImageDto, BadgeDto and NextItemDto.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Each property has a default, so a key missing from the payload decodes as null, or as false for
 * the three flags, instead of failing.
 */
@Serializable
data class LineupItemDto(
    val idMedia: Long? = null,
    val formattedIdMedia: String? = null,
    val title: String? = null,
    val key: String? = null,
    val infoTitle: String? = null,
    val description: String? = null,
    val promotedContentDescription: String? = null,
    val tier: String? = null,
    val images: Map<String, ImageDto>? = null,
    val image: ImageDto? = null,
    val url: String? = null,
    val badge: BadgeDto? = null,
    val type: String? = null,
    val feedType: String? = null,
    val rating: String? = null,
    val closedCaptionAvailable: Boolean = false,
    val videoDescriptionAvailable: Boolean = false,
    val streamTitle: String? = null,
    val airDate: String? = null,
    val nextScheduleItem: NextItemDto? = null,
    val isVodEnabled: Boolean = false
)
