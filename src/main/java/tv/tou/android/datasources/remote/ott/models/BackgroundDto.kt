/*
 * Serializable background description with a gradient type, a solid color and start and end
 * colors; absent keys decode to null.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundDto(
    val gradientType: String? = null,
    val solidColor: String? = null,
    val colorStart: String? = null,
    val colorEnd: String? = null
)
