/*
 * Serializable playback update payload; deviceId is required, and every other field defaults to
 * null when absent from input.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class PlaybackStatusUpdateDto(
    val seekTime: Int? = null,
    val streamUpdateType: String? = null,
    val deviceId: String,
    val eventDateTime: String? = null,
)
