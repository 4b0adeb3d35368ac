/*
 * Describes one content item for the analytics data layer, decoded with kotlinx serialization.
 * Fields with defaults may be missing from input, while all others, including the nullable
 * comscoreC4, must appear.
 */
package tv.tou.android.component.analytics.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Content(
    val id: String? = null,
    @SerialName(value = "station_code")
    val stationCode: String? = null,
    val title: String? = null,
    val genre: Genre,
    val media: Media,
    val area: String,
    val cms: String,
    val published: Published,
    val tier: String,
    val format: String,
    val keywords: String? = null,
    val comscoreC4: String?
)
