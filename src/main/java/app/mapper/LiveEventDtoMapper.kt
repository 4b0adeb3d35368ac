/*
 * Converts a LiveEventDto into a LiveEvent by combining injected mappers. Image keys are
 * lowercased, and the background and logo images are then picked out by fixed keys. Sponsors are
 * mapped only when present, and the event always goes through the live lineup item mapper.
 */
package app.mapper

import app.content.model.ContentItem
import app.content.model.Image
import app.content.model.SponsorGroup
import app.converters.BaseConverter
import app.live.LiveEvent
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.ImageDto
import tv.tou.android.datasources.remote.ott.models.LineupDto
import tv.tou.android.datasources.remote.ott.models.LiveEventDto

class LiveEventDtoMapper(
    loggerService: Logger,
    private val imageDtoMapper: ImageMapper,
    private val sponsorsDtoMapper: SponsorsMapper,
    private val lineupDtoMapper: LineupMapper,
    private val liveLineupItemDtoMapper: LiveLineupItemMapper
) : BaseConverter<LiveEventDto, LiveEvent>(loggerService) {

    companion object {
        private const val BACKGROUND_KEY = "background"
        private const val LOGO_KEY = "logo"
    }

    // Image keys are lowercased so lookups by key are case-insensitive
    private fun mapImages(imagesDto: Map<String, ImageDto>): Map<String, Image?> = imagesDto.mapKeys {
        it.key.lowercase()
    }.mapValues {
        imageDtoMapper.convert(it.value)
    }


    /**
     * A null lineup gives null items through the safe call, so it returns null just like an empty
     * items list. Only a lineup with at least one item reaches the lineup mapper.
     */
    private fun mapRecommendations(recommendations: LineupDto?): ContentItem.ContentItemContent? = if (recommendations?.items.isNullOrEmpty()) {
        null
    } else {
        lineupDtoMapper.convert(recommendations)
    }

    override fun convert(model: LiveEventDto): LiveEvent {
        // With no image map, images stays null and both image fields become null.
        val images = model.images?.let { mapImages(it) }
        return LiveEvent(
            title = model.title,
            backgroundImage = images?.get(BACKGROUND_KEY),
            logoImage = images?.get(LOGO_KEY),
            sponsors = if (model.sponsors == null) null else sponsorsDtoMapper.convert(model.sponsors),
            event = liveLineupItemDtoMapper.convert(model.event),
            recommendations = mapRecommendations(model.recommendations)
        )
    }
}
