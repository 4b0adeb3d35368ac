/*
 * Converts a show lineup DTO inside a Try block, and getOrNull reduces the block's outcome to a
 * nullable lineup. Items go through ShowLineupItemMapper, and items that map to null are dropped.
 */
package app.mapper

import app.content.ShowLineup
import app.converters.BaseConverter
import logging.Logger
import app.content.model.Tier
import adobe.result.Try
import tv.tou.android.datasources.remote.ott.models.ShowLineupDto

/**
 * Mapper which converts [ShowLineupDto] into [ShowLineup].
 * Items are mapped with [ShowLineupItemMapper].
 */
class ShowLineupMapper(
    loggerService: Logger,
    private val showLineupItemDtoMapper: ShowLineupItemMapper,
) : BaseConverter<ShowLineupDto, ShowLineup?>(loggerService) {

    override fun convert(model: ShowLineupDto): ShowLineup? {
        return Try {
            val title         = model.title.requireValue("title")
            // The lineup's description is the title text itself.
            val description   = title
            val tier          = Tier.fromValue(model.tier)
            val seasonNumber  = model.seasonNumber
            // Only a missing items list reaches requireValue as null. An empty list, or one whose
            // items all map to null, still builds a lineup.
            val showLineupItems = model.items
                ?.mapNotNull { showLineupItemDtoMapper.convert(it) }
                .requireValue("showLineupItems")
            val selectedTrailerUrl = model.selectedTrailerUrl
            val url           = model.url

            ShowLineup(title, description, tier, seasonNumber,
                showLineupItems, selectedTrailerUrl, url)
        }.getOrNull()
    }

}
