/*
 * Wraps a LineupV2Dto of media playback items in a ContentItem.PersonalizedLineup, then wraps that
 * lineup in an IxmeTro. Items are mapped one by one through toLineupItem with their own completion
 * status and the injected completion status, image and badge mappers.
 */
package app.mapper

import app.content.model.ContentItem
import app.converters.BaseConverter
import app.lineup.mapping.toLineupItem
import logging.Logger
import lineup.IxmeTro
import tv.tou.android.datasources.remote.ott.models.LineupV2Dto
import tv.tou.android.datasources.remote.ott.models.MediaPlaybackLineupItemDto

class MediaLineupMapper constructor(
    loggerService: Logger,
    private val imageDtoMapper: ImageMapper,
    private val completionStatusDtoMapper: CompletionStatusMapper,
    private val badgeDtoMapper: BadgeMapper
) : BaseConverter<LineupV2Dto<MediaPlaybackLineupItemDto>, IxmeTro?>(loggerService) {
    override fun convert(model: LineupV2Dto<MediaPlaybackLineupItemDto>): IxmeTro? {
        // runCatching turns any exception raised while mapping items or building either object
        // into a null result, so callers never receive a partial lineup.
        return runCatching {
            // A null title becomes an empty string, and a null item list becomes an empty lineup
            // rather than a failure.
            val lineup = ContentItem.PersonalizedLineup(
                model.title.orEmpty(),
                model.key,
                model.items?.map { lineupItemDto ->
                    lineupItemDto.toLineupItem(
                        lineupItemDto.completionStatus,
                        completionStatusDtoMapper,
                        imageDtoMapper,
                        badgeDtoMapper
                    )
                } ?: listOf()
            )
            // model.key is used both as the IxmeTro key and inside the lineup it wraps.
            IxmeTro(
                model.key,
                lineup
            )
        }.getOrNull()
    }
}
