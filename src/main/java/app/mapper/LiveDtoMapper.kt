/*
 * Builds a Live model from a LiveDto through injected mappers: free TV and each stream go through
 * the lineup mapper, each live feed through the feed mapper.
 */
package app.mapper

import app.converters.BaseConverter
import app.live.Live
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.LiveDto

class LiveDtoMapper(
    loggerService: Logger,
    private val liveLineupDtoMapper: LiveLineupItemMapper2,
    private val liveFeedDtoMapper: LiveFeedDtoMapper
) : BaseConverter<LiveDto, Live>(loggerService) {

    override fun convert(model: LiveDto): Live {
        return Live(
            freeTv = liveLineupDtoMapper.convert(model.freeTv),
            liveStreams = model.streams?.map { liveLineupDtoMapper.convert(it) } ?: emptyList(),
            liveFeeds = model.liveFeeds.map { liveFeedDtoMapper.convert(it) }
        )
    }
}
