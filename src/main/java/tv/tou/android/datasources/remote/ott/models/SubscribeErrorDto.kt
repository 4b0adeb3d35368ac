/*
 * Holds an optional numeric code and message, each defaulting to null when absent from the input.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class SubscribeErrorDto(
    val code: Int? = null,
    val message: String? = null
)
