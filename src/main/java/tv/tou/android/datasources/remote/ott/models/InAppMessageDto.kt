/*
 * Describes one in-app message decoded with kotlinx.serialization; every property has a default,
 * so keys missing from the input still decode.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * A missing isInformative decodes as true, and a missing applicableTiers decodes as an empty list
 * rather than null.
 */
@Serializable
data class InAppMessageDto(
    val id: Int? = null,
    val title: String? = null,
    val text: String? = null,
    val imageUrl: String? = null,
    val isInformative: Boolean = true,
    val displayMode: String? = null,
    val callToActions: CallToActionDto? = null,
    val applicableTiers: List<String> = emptyList()
)
