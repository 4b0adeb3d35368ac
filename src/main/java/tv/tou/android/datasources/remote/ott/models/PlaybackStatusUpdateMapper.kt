package tv.tou.android.datasources.remote.ott.models

import app.common2.toIsoInstantString
import app.playback3.PlaybackStatusUpdate

/**
 * The update's creation time becomes eventDateTime as an ISO instant; the caller supplies deviceId.
 */
fun PlaybackStatusUpdate.toPlaybackStatusUpdateDto(deviceId: String): PlaybackStatusUpdateDto {
    return PlaybackStatusUpdateDto(
        seekTime = seekTimeInSeconds,
        streamUpdateType = streamUpdateType.value,
        deviceId = deviceId,
        eventDateTime = createdAt.toIsoInstantString(),
    )
}
