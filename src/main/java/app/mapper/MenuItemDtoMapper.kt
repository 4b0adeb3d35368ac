/*
 * Converts a menu item dto into a BrowseMenuItem, delegating the image and background to injected
 * converters. Missing title and url become empty strings, and the mapper logs them. A missing
 * image is also logged. Sub menu items are mapped one level deep.
 */
package app.mapper

import app.content.model.BackgroundModel
import app.content.model.Image
import app.converters.Converter
import app.lineup.mapping.MappingUtils
import logging.Logger
import browse.menu.BrowseMenuItem
import tv.tou.android.datasources.remote.ott.models.BackgroundDto
import tv.tou.android.datasources.remote.ott.models.MenuItemDto

class MenuItemDtoMapper(
    private val loggerService: Logger,
    private val imageDtoMapper: ImageMapper,
    private val backgroundDtoMapper: Converter<BackgroundDto, BackgroundModel>
) : Converter<MenuItemDto, BrowseMenuItem> {
    /**
     * Tag passed to MappingUtils so that logged missing fields name this mapper.
     */
    companion object {
        private val TAG = MenuItemDtoMapper::class.java.simpleName
    }

    /**
     * A missing sub item list becomes an empty list; mapSubMenuItem does not map its own sub
     * items, so nesting stops at one level.
     */
    private fun mapSubMenuItems(dto: MenuItemDto): List<BrowseMenuItem> {
        return dto.subMenuItems?.map { mapSubMenuItem(it) } ?: emptyList()
    }

    // Sub menu items only carry a title and a url, the rest keeps its defaults
    private fun mapSubMenuItem(dto: MenuItemDto): BrowseMenuItem {
        return BrowseMenuItem(
            title = mapTitle(dto),
            url = mapUrl(dto)
        )
    }

    /**
     * The converter is skipped when the dto has no image; a null result is logged whether the
     * image was absent or the mapper returned null.
     */
    private fun mapImage(dto: MenuItemDto): Image? {
        var image: Image? = null
        if (dto.image != null) {
            image = imageDtoMapper.convert(dto.image!!)
        }
        MappingUtils.logIfNull(loggerService, TAG, image, "image")
        return image
    }

    /**
     * Unlike the image, a missing background is returned as null without being logged.
     */
    private fun mapBackground(dto: MenuItemDto): BackgroundModel? {
        if (dto.background == null) return null
        return backgroundDtoMapper.convert(dto.background)
    }

    /**
     * Title and url are logged when null or empty, and null falls back to an empty string, so
     * BrowseMenuItem never receives null for them.
     */
    private fun mapTitle(dto: MenuItemDto): String {
        val str = dto.title
        MappingUtils.logIfNullOrEmpty(loggerService, TAG, str, "title")
        return str ?: ""
    }

    private fun mapUrl(dto: MenuItemDto): String {
        val str = dto.url
        MappingUtils.logIfNullOrEmpty(loggerService, TAG, str, "url")
        return str ?: ""
    }

    /**
     * Arguments are positional, so their order must match BrowseMenuItem's constructor: title,
     * image, url, sub items, background.
     */
    override fun convert(model: MenuItemDto): BrowseMenuItem {
        return BrowseMenuItem(
            mapTitle(model),
            mapImage(model),
            mapUrl(model),
            mapSubMenuItems(model),
            mapBackground(model)
        )
    }
}
