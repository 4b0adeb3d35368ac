/*
 * Assembles a ContentCollection from a collection dto by sending each part to its own injected
 * mapper. Images are collected into a name-keyed map, and the named slots are filled from it. The
 * header, paged content, the first content lineup and actions each go through a separate
 * converter. Optional lists stay null when the dto lacks them.
 */
package app.mapper

import ui.ContentCollection
import app.content.model.Image
import app.converters.Converter
import tv.tou.android.datasources.remote.ott.models.CollectionDto
import tv.tou.android.datasources.remote.ott.models.ImageDto
import tv.tou.android.datasources.remote.ott.models.LineupDto
import tv.tou.android.datasources.remote.ott.models.LineupItemPagedLineupDto

class CollectionMapper(
    private val imageDtoMapper: ImageMapper,
    private val sponsorsDtoMapper: SponsorsMapper,
    private val actionDtoMapper: ActionMapper,
    private val ottLineupItemDtoIEnumerableLineupDtoMapper: LineupWithUrlMapper,
    private val lineupItemDtoPagedDtoLineupDtoMapper: LineupItemPagedLineupMapper,
    private val ottLineupDtoMapper: LineupMapper
) : Converter<CollectionDto, ContentCollection> {

    /**
     * Keys are lowercased so that lookups such as "background" work whatever casing the server
     * uses; if two keys differ only in case, mapKeys keeps the later entry.
     */
    private fun mapImages(imagesDto: Map<String, ImageDto>): Map<String, Image?> {
        return imagesDto
            .mapKeys { (key, _) -> key.lowercase() }
            .mapValues { imageDtoMapper.convert(it.value) }
    }

    override fun convert(model: CollectionDto): ContentCollection {
        // images is null when the dto has none, so every image slot below is null; a name missing
        // from the map also gives null.
        val images = model.images?.let { mapImages(it) }
        // content and actions drop items their converters map to null. contents is built only from
        // the first paged lineup and is null when content is null or empty. hasAds falls back to
        // false.
        return ContentCollection(
            title = model.title,
            description = model.description,
            backgroundImage = images?.get("background"),
            networkImage = images?.get("network"),
            cardImage = images?.get("card"),
            logoImage = images?.get("logo"),
            sponsors = if (model.sponsors != null) sponsorsDtoMapper.convert(model.sponsors) else null,
            header = model.header?.let(ottLineupItemDtoIEnumerableLineupDtoMapper::convert),
            content = model.content?.mapNotNull(lineupItemDtoPagedDtoLineupDtoMapper::convert),
            // The first lineup's results are wrapped in a bare lineup to map its content
            contents = model.content?.getOrNull(0)?.let { item: LineupItemPagedLineupDto ->
                ottLineupDtoMapper.convert(LineupDto(items = item.items?.results))
            },
            actions = model.actions?.mapNotNull { action -> actionDtoMapper.convert(action) },
            hasAds = model.hasAds ?: false
        )
    }
}
