/*
 * Wraps a single liveId string as a kotlinx-serializable content object.
 */
package tv.tou.android.datasources.remote.ott.models.adsv4

import kotlinx.serialization.Serializable

@Serializable
data class LiveContentDto(
    val liveId: String,
)
