/*
 * Serializable value for one lineup entry: identifiers, display text, string-keyed images, a link,
 * a badge and completion status.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent JSON keys decode to null instead of failing.
 */
@Serializable
data class MediaPlaybackLineupItemDto(
    val key: String? = null,
    val idMedia: Long? = null,
    val formattedIdMedia: String? = null,
    val title: String? = null,
    val infoTitle: String? = null,
    val description: String? = null,
    val tier: String? = null,
    val images: Map<String, ImageDto>? = null,
    val url: String? = null,
    val badge: BadgeDto? = null,
    val type: String? = null,
    val completionStatus: CompletionStatusDto? = null
)
