package tv.tou.android.datasources.remote.ott.models

import common.toIsoInstantString
import app.playback3.PlaybackStatusUpdate

/**
 * The update's creation time becomes occurredAt as an ISO instant; the caller supplies deviceId.
 */
fun PlaybackStatusUpdate.toPlaybackStatusUpdateDto(deviceId: String): PlaybackStatusUpdateDto {
    return PlaybackStatusUpdateDto(
        seekTimeInSeconds = seekTimeInSeconds,
        streamUpdateType = streamUpdateType.value,
        deviceId = deviceId,
        occurredAt = createdAt.toIsoInstantString(),
    )
}
