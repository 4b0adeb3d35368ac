/*
 * Converts a cached PlaybackStatus row into the domain MediaPlaybackStatus and into a
 * PlaybackStatusUpdate. Stored numbers are narrowed to Int, and the createdAt text is parsed into
 * a date-time with the logger that is passed in.
 */
@file:JvmName("PlaybackStatusCacheExtensionsKt")

package tv.tou.android.datasources.cache.playbackstatus

import app.common2.parseZonedDateTimeOr
import logging.Logger
import app.playback2.PlaybackStatus
import app.playback3.PlaybackStatusUpdate
import time.secondsToMillis
import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType

/**
 * rcId, programKey, streamCounterType and isSyncedWithServer are not carried over, and each toInt
 * keeps only the low 32 bits.
 */
fun PlaybackStatus.toDomainMediaPlaybackStatus(loggerService: Logger): MediaPlaybackStatus =
  MediaPlaybackStatus(
    episodeUrl, seekInPercent.toInt(), seekInSeconds.toInt(),
    completionTimeInSeconds.toInt(), createdAt.parseZonedDateTimeOr(loggerService),
    numberOfUnsyncedSaves, minimalPercentage.toInt()
  )

/**
 * valueOf throws IllegalArgumentException when the stored streamCounterType text matches no
 * VideoStreamCounterType constant.
 */
fun PlaybackStatus.toPlaybackStatusUpdate(loggerService: Logger): PlaybackStatusUpdate {
  // The fifth constructor argument is left at its default value.
  return PlaybackStatusUpdate(episodeUrl, seekInSeconds.toInt().secondsToMillis(),
    seekInSeconds.toInt(), VideoStreamCounterType.valueOf(this.streamCounterType), createdAt = createdAt.parseZonedDateTimeOr(loggerService))
}
