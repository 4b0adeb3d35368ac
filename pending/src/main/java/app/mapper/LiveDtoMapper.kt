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

    /**
     * freeTv and every stream pass through the same lineup mapper; null streams become an empty
     * list, not null.
     */
    override fun toDomain(model: LiveDto): Live {
        return Live(
            freeTv = liveLineupDtoMapper.toDomain(model.freeTv),
            streams = model.streams?.map { liveLineupDtoMapper.toDomain(it) } ?: emptyList(),
            quickSearchHints = model.liveFeeds.map { liveFeedDtoMapper.toDomain(it) }
        )
    }
}
