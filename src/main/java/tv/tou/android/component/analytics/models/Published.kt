/*
 * Serializable wrapper holding one required date, kept as a raw string.
 */
package tv.tou.android.component.analytics.models

import kotlinx.serialization.Serializable

@Serializable
data class Published(
    val date: String
)
