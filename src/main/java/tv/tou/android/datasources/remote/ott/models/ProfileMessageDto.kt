/*
 * Holds a serializable profile message with a title, paragraphs, section, level and two optional
 * call-to-action entries.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input missing any key still decodes.
 */
@Serializable
data class ProfileMessageDto(
    val title: String? = null,
    val paragraphs: List<ParagraphDto>? = null,
    val section: String? = null,
    val level: String? = null,
    val primaryCallToAction: ProfileCallToActionDto? = null,
    val secondaryCallToAction: ProfileCallToActionDto? = null
)
