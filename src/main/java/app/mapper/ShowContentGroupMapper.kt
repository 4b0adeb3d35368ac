/*
 * Converts a show content group DTO and runs its nested show lineups through the injected
 * converter. This happens inside a Try block, and getOrNull turns the block's outcome into a
 * nullable group.
 */
package app.mapper

import app.content.ShowContentGroup
import app.content.ShowLineup
import app.converters.BaseConverter
import app.converters.Converter
import logging.Logger
import adobe.result.Try
import tv.tou.android.datasources.remote.ott.models.ShowContentGroupDto
import tv.tou.android.datasources.remote.ott.models.ShowLineupDto

/**
 * Mapper used to convert show content group dto into show content groups.
 * @param showLineupDtoMapper - maps [ShowContentGroupDto.showLineups]
 */
class ShowContentGroupMapper(
    loggerService: Logger,
    private val showLineupDtoMapper: Converter<ShowLineupDto, ShowLineup>,
) : BaseConverter<ShowContentGroupDto, ShowContentGroup?>(loggerService) {

    override fun convert(model: ShowContentGroupDto): ShowContentGroup? =
        Try {
            val title       = model.title.orEmpty()
            // Season title falls back to title and then to "", so a null seasonTitle with title
            // "Fall" gives "Fall".
            val seasonTitle = model.seasonTitle ?: model.title ?: ""
            // requireValue sees null only when showLineups is absent, so an empty list passes.
            val showLineups = model.showLineups
                ?.mapNotNull { showLineupDtoMapper.convert(it) }
                .requireValue("showLineups")

            ShowContentGroup(title, seasonTitle, showLineups)
        }.getOrNull()

}
