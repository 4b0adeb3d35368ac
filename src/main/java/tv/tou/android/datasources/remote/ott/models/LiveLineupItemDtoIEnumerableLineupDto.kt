/*
 * Describes one lineup section decoded with kotlinx.serialization: live lineup items plus optional
 * title, key, sponsors, images, background and call-to-action data.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so payloads that omit fields still decode.
 */
@Serializable
data class LiveLineupItemDtoIEnumerableLineupDto(
    val title: String? = null,
    val key: String? = null,
    val sponsors: SponsorsDto? = null,
    val images: Map<String, ImageDto>? = null,
    val items: List<LiveLineupItemDto>? = null,
    val background: BackgroundDto? = null,
    val callToActions: CallToActionDto? = null,
    val cardImageType: String? = null,
    val feedType: String? = null,
)
