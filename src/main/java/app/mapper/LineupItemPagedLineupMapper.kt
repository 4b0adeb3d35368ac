package app.mapper

import app.content.model.Image
import app.converters.BaseConverter
import ui.LineupItem
import logging.Logger
import app.lineup.mapping.MappingUtils.logIfNull
import adobe.result.Try
import tv.tou.android.datasources.remote.ott.models.ImageDto
import tv.tou.android.datasources.remote.ott.models.LineupItemPagedLineupDto

/**
 * Converts a LineupItemPagedLineupDto to a LineupItem object.
 *
 * @subparam lineupPagedDtoMapper Mapper used to convert the LineupItemPagedDto and its items.
 * @param sponsorsDtoMapper Mapper used to convert the LineupItemPagedLineupDto's sponsors.
 * @param imageDtoMapper Mapper used to convert the LineupItemPagedLineupDto's images.
 * @param loggerService The logger service used for logging errors and warnings.
 */
class LineupItemPagedLineupMapper(
    loggerService: Logger,
    private val lineupPagedDtoMapper: LineupItemPagedMapper,
    private val sponsorsDtoMapper: SponsorsMapper,
    private val imageDtoMapper: ImageMapper,
    private val backgroundDtoMapper: BackgroundMapper,
    private val callToActionDtoMapper: CallToActionMapper,
) : BaseConverter<LineupItemPagedLineupDto, LineupItem?>(loggerService) {
    /**
     * Mapping the DtoImages -> Images in a Kotlin Map
     */
    private fun mapImages(imagesDto: Map<String, ImageDto>): Map<String, Image?> =
        imagesDto
            .mapKeys {
                // Keys are lowercased so the lookups for background, network, logo and card match
                // whatever casing the server uses. If two keys differ only by case, the later
                // entry wins.
                it.key.lowercase()
            }
            .mapValues {
                // A key can remain with a null value when its image fails to convert.
                imageDtoMapper.convert(it.value)
            }

    override fun convert(model: LineupItemPagedLineupDto): LineupItem? {
        // A missing images map leaves all four image fields null.
        val images = model.images?.let { mapImages(it) }
        return Try {
            // Nested lists and objects that are absent stay null rather than empty.
            LineupItem(
                title = model.title,
                key = model.key,
                sponsors = model.sponsors?.let { sponsorsDtoMapper.convert(it) },
                backgroundImage = images?.get("background"),
                networkImage = images?.get("network"),
                logoImage = images?.get("logo"),
                cardImage = images?.get("card"),
                background = model.background?.let { backgroundDtoMapper.convert(it) },
                callToActions = model.callToActions?.let { callToActionDtoMapper.convert(it) },
                cardImageType =
                    (model.cardImageType ?: model.cardImageType).also {
                        // A null cardImageType is logged and makes convert return null for the
                        // whole lineup.
                        logIfNull(loggerService, LineupItemPagedLineupMapper::class.java.simpleName, it, "cardImageType")
                    } ?: return null,
                items = model.items?.let { lineupPagedDtoMapper.convert(it) },
            )
        }.orNull
    }
}
