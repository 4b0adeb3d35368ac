/*
 * Holds a primary and a secondary labelled sponsor list. Every field defaults to null, so keys
 * missing from the input decode as null.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class SponsorsDto(
    val label: String? = null,
    val sponsors: List<SponsorDto>? = null,
    val secondaryLabel: String? = null,
    val secondarySponsors: List<SponsorDto>? = null
)
