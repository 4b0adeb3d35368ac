package app.mapper

import app.content.model.ImageRatio
import app.content.model.LineupItem
import app.content.model.LineupItemType
import app.content.model.EventType
import app.content.model.Tier
import app.converters.BaseConverter
import app.common2.parseInstant
import logging.Logger
import app.lineup.mapping.findImage
import tv.tou.android.datasources.remote.ott.models.LineupItemDto

/**
 * Converts a LineupItemDto to a LineupItem object.
 *
 * @constructor Creates a new instance of the LineupItemMapper.
 *
 * @param imageDtoMapper Mapper used to convert the LineupItemDto's images.
 * @param badgeDtoMapper Mapper used to convert the LineupItemDto's badge.
 * @param nextItemDtoMapper Mapper used to convert the LineupItemDto's next schedule item.
 * @param loggerService The logger service used for logging errors and warnings.
 */
class LineupItemMapper(
    loggerService: Logger,
    private val imageDtoMapper: ImageMapper,
    private val badgeDtoMapper: BadgeMapper,
    private val nextItemDtoMapper: NextItemMapper,
) : BaseConverter<LineupItemDto, LineupItem>(loggerService) {
    /**
     * A missing title, info or URL falls back to an empty string here instead of throwing.
     */
    override fun convert(model: LineupItemDto): LineupItem {
        // Only a present airDate string is parsed; a null one stays null.
        val zonedDateTime =
            model.airDate?.let {
                it.parseInstant()
            }
        // Computed once because both the item and its logo image carry this type. A null type is
        // passed as an empty string.
        val type = LineupItemType.fromValue(model.type.orEmpty())
        val cardImage = model.images?.findImage(ImageRatio.CARD.value)?.let { imageDtoMapper.convert(it) }

        // A missing or unconvertible card or logo image leaves that field null. availability is
        // null when no EventType value equals the raw feedType.
        return LineupItem(
            itemId = model.formattedIdMedia,
            title = model.title.orEmpty(),
            key = model.key,
            subtitle = model.infoTitle.orEmpty(),
            description = model.description,
            thumbnail = cardImage?.url,
            tier = Tier.fromValue(model.tier),
            primaryImage = cardImage,
            logo = model.images?.findImage(ImageRatio.LOGO.value)?.let { imageDtoMapper.convert(it) }?.copy(type = type)?.url,
            type = type,
            url = model.url.orEmpty(),
            progress = model.badge?.let { badgeDtoMapper.convert(it) },
            airDate = zonedDateTime,
            availability = EventType.values().find { it.value == model.feedType },
            promo = model.nextScheduleItem?.let { nextItemDtoMapper.convert(it) },
        )
    }
}
