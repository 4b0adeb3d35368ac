/*
 * Holds a lineup with a generic item type, so one shape can carry different item kinds beside
 * shared display fields.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding succeeds when a payload omits any field.
 */
@Serializable
public data class LineupV2Dto<T>(
    val key: String? = null,
    val title: String? = null,
    val images: Map<String, ImageDto>? = null,
    val sponsors: SponsorsDto? = null,
    val background: BackgroundDto? = null,
    val items: List<T>? = null,
    val callToActions: CallToActionDto? = null,
    val cardImageType: String? = null,
    val feedType: String? = null,
)
