/*
 * Converts a lineup DTO that carries a url into a ContentItem.CarouselItem and passes each entry
 * of its item list to LineupItemMapper.
 */
package app.mapper

import app.content.model.ContentItem
import app.content.model.ImageRatio
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.LineupItemDtoIEnumerableLineupDto

/**
 * Mapper for lineups
 */
class LineupWithUrlMapper constructor(
    loggerService: Logger,
    private val lineupItemDtoMapper: LineupItemMapper
) : BaseConverter<LineupItemDtoIEnumerableLineupDto, ContentItem>(loggerService) {
    override fun convert(model: LineupItemDtoIEnumerableLineupDto): ContentItem.CarouselItem {
        // Arguments are positional: title, key, url, items, ratio. A null title or url becomes an
        // empty string, and the ratio is fixed at sixteen by nine.
        return ContentItem.CarouselItem(
            model.title.orEmpty(),
            model.key,
            model.url.orEmpty(),
            model.items.requireValue("Lineup Item").map { lineupItemDtoMapper.convert(it) },
            ImageRatio.SIXTEEN_BY_NINE,
        )
    }
}
