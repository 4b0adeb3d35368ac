/*
 * Serializable holder of optional next, previous and action strings, each defaulting to null when
 * absent.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class ChainingDto(
    val next: String? = null,
    val previous: String? = null,
    val action: String? = null,
)
