/*
 * Holds one lineup entry decoded with kotlinx.serialization, including an optional nested paged
 * list of items.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a missing JSON key decodes as null instead of failing.
 */
@Serializable
data class LineupItemPagedLineupDto(
    val title: String? = null,
    val key: String? = null,
    val sponsors: SponsorsDto? = null,
    val images: Map<String, ImageDto>? = null,
    val items: LineupItemPagedDto? = null,
    val background: BackgroundDto? = null,
    val callToActions: CallToActionDto? = null,
    val cardImageType: String? = null
)
