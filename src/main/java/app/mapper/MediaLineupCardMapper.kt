/*
 * Turns a LineupV2Dto of media playback items into a ConfigData that holds the mapped lineup items
 * and a card image ratio, or returns null if building fails. Each item goes through the
 * toLineupItem extension with its own completion status and the injected completion status, image
 * and badge mappers.
 */
package app.mapper

import app.content.model.ImageRatio
import app.converters.BaseConverter
import app.lineup.mapping.toLineupItem
import logging.Logger
import config.ConfigData
import tv.tou.android.datasources.remote.ott.models.LineupV2Dto
import tv.tou.android.datasources.remote.ott.models.MediaPlaybackLineupItemDto

class MediaLineupCardMapper constructor(
    loggerService: Logger,
    private val imageDtoMapper: ImageMapper,
    private val completionStatusDtoMapper: CompletionStatusMapper,
    private val badgeDtoMapper: BadgeMapper
) : BaseConverter<LineupV2Dto<MediaPlaybackLineupItemDto>, ConfigData?>(loggerService) {
    override fun convert(model: LineupV2Dto<MediaPlaybackLineupItemDto>): ConfigData? {
        // runCatching catches any exception thrown while building, so one failing item makes the
        // whole result null instead of being skipped.
        return runCatching {
            // A null item list gives an empty list, and a null cardImageType reaches
            // ImageRatio.fromRatio as an empty string.
            ConfigData(
                model.items?.map { lineupItemDto ->
                    lineupItemDto.toLineupItem(
                        lineupItemDto.completionStatus,
                        completionStatusDtoMapper,
                        imageDtoMapper,
                        badgeDtoMapper
                    )
                } ?: emptyList(),
                ImageRatio.fromRatio(model.cardImageType.orEmpty())
            )
        }.getOrNull()
    }
}
