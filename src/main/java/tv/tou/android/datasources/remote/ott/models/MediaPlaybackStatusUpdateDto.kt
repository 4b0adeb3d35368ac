package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Body of a playback status update: the player state and the position and length of the media.
 */
@Serializable
data class MediaPlaybackStatusUpdateDto(
    val deviceStatus: DeviceStatus,
    val lastPosition: Long,
    val totalTime: Long,
) {
    @Serializable
    enum class DeviceStatus { Playing, Paused }
}
