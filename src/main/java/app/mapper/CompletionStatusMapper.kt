package app.mapper

import app.content.model.MediaPlaybackStatusProfiling as PlaybackProfiling
import app.converters.BaseConverter
import logging.Logger
import java.time.ZonedDateTime
import tv.tou.android.datasources.remote.ott.models.CompletionStatusDto

class CompletionStatusMapper(
    loggerService: Logger
) : BaseConverter<CompletionStatusDto, PlaybackProfiling>(loggerService) {

    override fun convert(model: CompletionStatusDto): PlaybackProfiling {
        // createdAt is the moment of mapping in the system zone, not a time taken from the
        // dto.
        return PlaybackProfiling(
            completed = model.completed,
            seekTimeInSeconds = model.seekTimeInSeconds,
            seekTimePercentage = model.seekTimePercentage.toInt(),
            minimalPercentage = 3,
            completionTimeInSeconds = model.completionTimeSec,
            createdAt = ZonedDateTime.now()
        )
    }
}
