/*
 * Serializable action item in which every field has a default, so any subset of keys decodes, and
 * missing tiers become an empty list.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class ActionItemDto(
    val url: String? = null,
    val label: String? = null,
    val applicableTiers: List<String> = emptyList(),
    val type: String? = null,
    val action: String? = null,
    val isExternal: Boolean = false,
)
