/*
 * Converts a LineupDto into a ContentItem.ContentItemContent and hands each entry of its item list
 * to the injected LineupItemMapper.
 */
package app.mapper

import app.content.model.ContentItem
import app.content.model.ImageRatio
import app.content.model.LineupLayout
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.LineupDto

/**
 * Mapper for lineups
 */
class LineupMapper constructor(
    loggerService: Logger,
    private val lineupItemDtoMapper: LineupItemMapper
) : BaseConverter<LineupDto, ContentItem>(loggerService) {
    override fun convert(model: LineupDto): ContentItem.ContentItemContent {
        // A null title becomes an empty string, the image ratio is always sixteen by nine, and the
        // layout type string is resolved by LineupLayout.fromString.
        return ContentItem.ContentItemContent(title = model.title.orEmpty(),
            key = model.key,
            items = model.items.requireValue("Lineup Item").map { lineupItemDtoMapper.convert(it) },
            ratio = ImageRatio.SIXTEEN_BY_NINE,
            layoutType = LineupLayout.fromString(model.layoutType))
    }
}
