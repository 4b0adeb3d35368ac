/*
 * Carries sponsor title, URLs and alt text through kotlinx.serialization; any absent key decodes
 * as null.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class SponsorDto(
    val title: String? = null,
    val url: String? = null,
    val altText: String? = null,
    val destinationUrl: String? = null,
)
