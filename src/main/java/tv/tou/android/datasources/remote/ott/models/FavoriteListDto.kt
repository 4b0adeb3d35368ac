/*
 * Serializable wrapper around an optional string-to-string map, which decodes as null when
 * missing.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteListDto(
    val content: Map<String, String>? = null
)
