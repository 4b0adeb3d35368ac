/*
 * Maps a NextItemDto to a NextItem and parses its air date as an ISO-8601 instant.
 */
package app.mapper

import app.converters.BaseConverter
import app.live.NextItem
import logging.Logger
import java.time.Instant
import tv.tou.android.datasources.remote.ott.models.NextItemDto

class NextItemMapper constructor(
    loggerService: Logger
) : BaseConverter<NextItemDto, NextItem>(loggerService) {
    override fun convert(model: NextItemDto): NextItem {
        // There is no runCatching here, so a malformed air date makes Instant.parse throw
        // DateTimeParseException out of convert.
        return NextItem(
            model.title,
            Instant.parse(model.airDate.requireValue("airdate"))
        )
    }
}
