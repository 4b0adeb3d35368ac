/*
 * Holds one lineup item decoded from JSON with kotlinx.serialization; nested badge, image, link,
 * metadata, message and external-site values decode through their own DTO types.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON that leaves out a key still decodes; idMedia maps to
 * the JSON key formattedIdMedia, not its property name.
 */
@Serializable
data class ShowLineupItemDto(
    val title: String? = null,
    val infoTitle: String? = null,
    val badge: BadgeDto? = null,
    val callToActionTitle: String? = null,
    val description: String? = null,
    val images: Map<String, ImageDto>? = null,
    val url: String? = null,
    val episodeNumber: Int? = null,
    @SerialName("formattedIdMedia")
    val idMedia: String? = null,
    val tier: String? = null,
    val links: ChainingDto? = null,
    val completionTime: Int? = null,
    val metadata: MetadataDto? = null,
    val messages: List<MessageDto>? = null,
    val mediaType: String? = null,
    val externalSite: ExternalSiteDto? = null,
    val closedCaptionAvailable: Boolean? = null,
    val videoDescriptionAvailable: Boolean? = null,
    val isPlaybackStatusSupported: Boolean? = null,
)
