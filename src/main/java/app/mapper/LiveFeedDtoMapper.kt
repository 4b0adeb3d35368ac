package app.mapper

import app.converters.BaseConverter
import app.live.LiveFeed
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.LiveFeedDto

class LiveFeedDtoMapper(loggerService: Logger) : BaseConverter<LiveFeedDto, LiveFeed>(loggerService) {

    /**
     * A missing label becomes empty. Value goes through requireValue with its property
     * name.
     */
    override fun convert(model: LiveFeedDto): LiveFeed = LiveFeed(
        label = model.label ?: "",
        value = requireValue(model.value, LiveFeedDto::value.name)
    )
}
