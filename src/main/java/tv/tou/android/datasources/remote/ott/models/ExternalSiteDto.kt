/*
 * Serializable pair of an optional title and URL; a field missing from the input decodes as null.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class ExternalSiteDto(
    val title: String? = null,
    val url: String? = null
)
