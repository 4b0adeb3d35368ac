/*
 * Converts one page of lineup results into a PagedLineupItem. convert first requires the results
 * list, then turns each entry into a LineupItem through mapLineupItem, keeping their order.
 * mapLineupItem hands the images, the badge and the next schedule item to the injected mappers.
 * The page counters are copied over unchanged.
 */
package app.mapper

import app.content.model.ImageRatio
import app.content.model.LineupItem
import app.content.model.LineupItemType
import app.content.model.EventType
import app.content.model.Tier
import app.converters.BaseConverter
import java.time.Instant
import ui.PagedLineupItem
import logging.Logger
import adobe.result.Try
import tv.tou.android.datasources.remote.ott.models.LineupItemDto
import tv.tou.android.datasources.remote.ott.models.LineupItemPagedDto

/**
 * Converts a LineupItemPagedDto to a PagedLineupItem object.
 *
 * @subparam badgeDtoMapper Mapper used to convert the LineupItemPagedDto's badges.
 * @subparam imageDtoMapper Mapper used to convert the LineupItemPagedDto's images.
 * @subparam nextItemDtoMapper Mapper used to convert the LineupItemPagedDto's schedule items .
 * @subparam loggerService The logger service used for logging errors and warnings.
 */
class LineupItemPagedMapper(
    loggerService: Logger,
    private val badgeDtoMapper: BadgeMapper,
    private val imageDtoMapper: ImageMapper,
    private val nextItemDtoMapper: NextItemMapper,
) : BaseConverter<LineupItemPagedDto, PagedLineupItem?>(loggerService) {
    /**
     * Maps a single lineup item; a missing title or URL throws.
     */
    private fun mapLineupItem(lineupItemDto: LineupItemDto): LineupItem {
        val tier = Tier.fromValue(lineupItemDto.tier)
        val infoTitle = lineupItemDto.infoTitle.orEmpty()
        // Images are found by an exact key match through get. A missing key, or an image that
        // ImageMapper cannot convert, leaves the value null, and the thumbnail and primary image
        // then come out null too.
        val cardImage =
            lineupItemDto
                .images
                ?.get(ImageRatio.CARD.value)
                ?.let { imageDtoMapper.convert(it) }
        val backgroundImage =
            lineupItemDto
                .images
                ?.get(ImageRatio.BACKGROUND.value)
                ?.let { imageDtoMapper.convert(it) }
        val logoImage =
            lineupItemDto
                .images
                ?.get(ImageRatio.LOGO.value)
                ?.let { imageDtoMapper.convert(it) }
        // A null type string is passed on as an empty string, so LineupItemType.fromValue always
        // gets a non-null value.
        val type = LineupItemType.fromValue(lineupItemDto.type.orEmpty())
        // Null when no EventType value equals the raw feedType.
        val feedType = EventType.values().find { it.value == lineupItemDto.feedType }
        val id = lineupItemDto.formattedIdMedia
        val title = lineupItemDto.title.requireValue("Title")
        val description = lineupItemDto.description
        val logo = logoImage?.copy(type = type)
        val url = lineupItemDto.url.requireValue("Url")
        val badge =
            lineupItemDto.badge?.let { badgeDto ->
                badgeDtoMapper.convert(badgeDto)
            }
        // The air date is read as an ISO-8601 instant through Instant.parse, which throws
        // DateTimeParseException on any text it cannot parse.
        val airDate = lineupItemDto.airDate?.let { Instant.parse(it) }
        val nextItem = lineupItemDto.nextScheduleItem?.let { nextItemDtoMapper.convert(it) }

        return LineupItem(
            itemId = id,
            title = title,
            key = lineupItemDto.key,
            subtitle = infoTitle,
            description = description,
            thumbnail = cardImage?.url,
            tier = tier,
            primaryImage = cardImage,
            secondaryImage = backgroundImage,
            logo = logo?.url,
            url = url,
            progress = badge,
            type = type,
            airDate = airDate,
            availability = feedType,
            promo = nextItem,
        )
    }

    override fun convert(model: LineupItemPagedDto): PagedLineupItem? {
        // All items are mapped here, before the Try block, so a missing results list or a failing
        // item is not turned into a null by the Try below.
        val items = model.results.requireValue("Lineup Item").map { mapLineupItem(it) }
        // Only the building of PagedLineupItem itself is inside the Try; if it throws, convert
        // returns null.
        return Try {
            PagedLineupItem(
                totalRecords = model.totalRecords,
                pageNumber = model.pageNumber,
                totalPages = model.totalPages,
                pageSize = model.pageSize,
                results = items,
            )
        }.orNull
    }
}
