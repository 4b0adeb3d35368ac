package app.playback3

import java.time.ZonedDateTime
import time.TimeUnits
import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType

/**
 * Intermediate structure gathering a playback status update, converted into a [MediaPlaybackStatus].
 */
data class PlaybackStatusUpdate(
    val episodeUrl: String,
    val positionInMs: Long,
    val seekTimeInSeconds: Int = 0,
    val streamUpdateType: VideoStreamCounterType,
    val durationInMs: Long = 0,
    val createdAt: ZonedDateTime = ZonedDateTime.now()
) {
    /**
     * The argument becomes completionTimeInSeconds (the total), while positionInMs feeds
     * seekInSeconds; createdAt defaults to construction time.
     */
    fun toPlaybackStatus(completionTimeInMs: Long): MediaPlaybackStatus = MediaPlaybackStatus(
        episodeUrl = episodeUrl,
        seekInPercent = if (durationInMs == 0L) {
            // A zero duration reports 0 instead of dividing by zero.
            0
        } else {
            (positionInMs * 100 / durationInMs).toInt()
        },
        seekInSeconds = TimeUnits.millisToSeconds(positionInMs).toInt(),
        completionTimeInSeconds = TimeUnits.millisToSeconds(completionTimeInMs).toInt(),
        createdAt = createdAt
    )
}
