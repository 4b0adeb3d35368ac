/*
 * Serializable badge with an optional message and type; absent keys decode to null.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class BadgeDto(
    val message: String? = null,
    val type: String? = null
)
