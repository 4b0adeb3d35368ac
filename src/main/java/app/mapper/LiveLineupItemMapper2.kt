/*
 * Maps a lineup DTO of live items to a LiveLineup. It resolves the feed type to an EventType and
 * gives that type to each item mapping. A missing title or key becomes an empty string, and the
 * network logo is converted only when an image under that key is found.
 */
package app.mapper

import app.content.model.EventType
import app.converters.BaseConverter
import app.lineup.mapping.findImage
import app.live.LiveLineup
import app.live.LiveLineupItem
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.LiveLineupItemDtoIEnumerableLineupDto

class LiveLineupItemMapper2(
    loggerService: Logger,
    private val liveLineupItemDtoMapper: LiveLineupItemMapper,
    private val imageDtoMapper: ImageMapper
) : BaseConverter<LiveLineupItemDtoIEnumerableLineupDto, LiveLineup>(loggerService) {

    companion object {
        const val NETWORK_IMAGE = "network"
    }

    override fun convert(model: LiveLineupItemDtoIEnumerableLineupDto): LiveLineup {
        // An unmatched or null feedType yields a null eventType, which every item and the lineup
        // then carry.
        val eventType = EventType.values().firstOrNull { it.value == model.feedType }

        val items: List<LiveLineupItem>? = model.items?.map { liveLineupItemDtoMapper.withFeedType(it, eventType) }

        return LiveLineup(
            title = model.title ?: "",
            key = model.key ?: "",
            items = requireValue(items, LiveLineupItemDtoIEnumerableLineupDto::items.name),
            networkLogo = model.images.findImage(NETWORK_IMAGE)?.let { imageDtoMapper.convert(it) },
            feedType = eventType
        )
    }
}
