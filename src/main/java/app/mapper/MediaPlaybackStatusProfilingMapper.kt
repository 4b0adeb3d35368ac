/*
 * Copies playback profiling fields from the DTO into a MediaPlaybackStatusProfiling, converts the
 * completion time to a whole number of seconds and parses the timestamp.
 */
package app.mapper

import app.content.model.MediaPlaybackStatusProfiling as PlaybackProfiling
import app.converters.BaseConverter
import logging.Logger
import time.millisToSeconds
import app.common2.parseZonedDateTimeOr
import tv.tou.android.datasources.remote.ott.models.MediaPlaybackStatusProfilingDto

class MediaPlaybackStatusProfilingMapper constructor(
    loggerService: Logger
) : BaseConverter<MediaPlaybackStatusProfilingDto, PlaybackProfiling>(loggerService) {
    override fun convert(model: MediaPlaybackStatusProfilingDto): PlaybackProfiling {
        return PlaybackProfiling(
            model.completed,
            model.seekTimeInSeconds,
            model.seekTimePercentage,
            model.minimalPercentage,
            (model.completionTimeInSeconds ?: model.completionTime.millisToSeconds()).toInt(),
            model.timestamp.parseZonedDateTimeOr(loggerService)
        )
    }
}
