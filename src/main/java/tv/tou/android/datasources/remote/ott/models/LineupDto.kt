/*
 * Defines a kotlinx.serialization model that groups a lineup's title, key, url, string-keyed
 * images, sponsors, items, background and call-to-action objects.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so JSON missing any field still decodes, and
 * readers must handle null.
 */
@Serializable
data class LineupDto(
    val title: String? = null,
    val key: String? = null,
    val url: String? = null,
    val images: Map<String, ImageDto>? = null,
    val sponsors: SponsorsDto? = null,
    val cardImageType: String? = null,
    val imageType: String? = null,
    val items: List<LineupItemDto>? = null,
    val background: BackgroundDto? = null,
    val callToActions: CallToActionDto? = null,
    val layoutType: String? = null
)
