/*
 * Serializable message holding a type and text, each null when absent from input.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class MessageDto(
    val type: String? = null,
    val message: String? = null
)
