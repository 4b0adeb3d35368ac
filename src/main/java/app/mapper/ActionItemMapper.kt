package app.mapper

import app.content.model.ActionItem
import app.content.model.IconType
import app.content.model.Tier
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.ActionItemDto

/**
 * Mapper implementation used to create Action item instance
 */
class ActionItemMapper(
    loggerService: Logger,
) : BaseConverter<ActionItemDto, ActionItem?>(loggerService) {

    /**
     * Map Action item DTO to Action item instance
     *
     * @param model An DTO used to hold data
     * @return A mapped Action item content instance
     */
    override fun convert(model: ActionItemDto) = runCatching {
        // Every applicableTiers entry goes through Tier.fromValue and none is dropped. Any
        // exception there or in IconType.findByName turns the whole item into null.
        ActionItem(
            url = model.url,
            label = model.label,
            applicableTiers = model.applicableTiers.map { Tier.fromValue(it) },
            iconType = IconType.findByName(model.type),
            action = model.action,
            isExternal = model.isExternal
        )
    }.getOrNull()
}
