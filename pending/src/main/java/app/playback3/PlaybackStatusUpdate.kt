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
     * The argument becomes totalTimeInSeconds, while positionInMs feeds completionTimeInSeconds;
     * createdAt defaults to construction time.
     */
    fun toPlaybackStatus(completionTimeInMs: Long): MediaPlaybackStatus = MediaPlaybackStatus(
        currentViewId = episodeUrl,
        completionPercentage = if (durationInMs == 0L) {
            // A zero duration reports 0 instead of dividing by zero.
            0
        } else {
            val progressInSeconds = TimeUnits.millisToSeconds(positionInMs)
            (progressInSeconds * 100 / durationInMs).toInt()
        },
        completionTimeInSeconds = TimeUnits.millisToSeconds(positionInMs).toInt(),
        totalTimeInSeconds = TimeUnits.millisToSeconds(completionTimeInMs).toInt(),
        timestampDate = createdAt
    )
}
