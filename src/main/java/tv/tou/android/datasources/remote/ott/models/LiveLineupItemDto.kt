/*
 * Describes one live lineup entry as decoded from a remote OTT JSON payload, with optional titles,
 * images keyed by string, badge, next schedule item and accessibility flags.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from the JSON, but tier, closedCaptionAvailable and
 * videoDescriptionAvailable have none, so kotlinx.serialization fails decoding when they are
 * missing. idMedia is read from the "formattedIdMedia" key.
 */
@Serializable
data class LiveLineupItemDto(
    val key: String? = null,
    @SerialName("formattedIdMedia")
    val idMedia: String? = null,
    val title: String? = null,
    val infoTitle: String? = null,
    val callToActionTitle: String? = null,
    val streamTitle: String? = null,
    val description: String? = null,
    val url: String? = null,
    val type: String = "",
    val tier: String,
    val images: Map<String, ImageDto>? = null,
    val closedCaptionAvailable: Boolean,
    val videoDescriptionAvailable: Boolean,
    val rating: String? = null,
    val badge: BadgeDto? = null,
    val airDate: String? = null,
    val nextScheduleItem: NextItemDto? = null,
    val gracenoteId: Int? = null,
    val isVodEnabled: Boolean = false
)
