/*
 * Builds a SearchItem from a SearchDto. It resolves type and tier through their fromValue
 * factories and picks a single image.
 */
package app.mapper

import app.content.model.Tier
import app.content.model.LineupItemType
import app.converters.Converter
import app.lineup.mapping.MappingUtils
import app.search.SearchItem
import app.common2.parseInstant
import tv.tou.android.datasources.remote.ott.models.SearchDto

/**
 * Mapper for search items
 */
class SearchItemMapper constructor(
    private val imageDtoMapper: ImageMapper
) : Converter<SearchDto, SearchItem> {
    override fun convert(model: SearchDto): SearchItem {
        // The single image field wins. When it is null, MappingUtils.findImage looks for the
        // "card" entry in images, and if neither is found the item has no image.
        val image = model.image?.let { imageDtoMapper.convert(it) } ?: MappingUtils.findImage(model.images, "card")?.let { imageDtoMapper.convert(it) }

        return SearchItem(
            model.title,
            model.infoTitle,
            LineupItemType.fromValue(model.type),
            Tier.fromValue(model.tier),
            image,
            model.url,
            model.airDate?.let { airDate ->
                airDate.parseInstant()
            },
            model.isVodEnabled
        )
    }

    companion object
}
