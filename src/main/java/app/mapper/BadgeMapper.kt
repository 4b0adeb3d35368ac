/*
 * Builds a Badge from a badge DTO whose type and message are both required, and returns null when
 * either check or the BadgeType lookup throws.
 */
package app.mapper

import app.content.model.Badge
import app.content.model.BadgeType
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.BadgeDto

class BadgeMapper(
    loggerService: Logger
) : BaseConverter<BadgeDto, Badge?>(loggerService) {
    override fun convert(model: BadgeDto) = runCatching {
        Badge(
            type = BadgeType.findByName(model.type.requireValue("type")),
            message = model.message.requireValue("message")
        )
    }.getOrNull()
}
