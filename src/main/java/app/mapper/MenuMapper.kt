/*
 * Builds the browse menu from a menu DTO by converting each of four lists, types, genres, networks
 * and subjects, with the shared menu item mapper. A missing list is passed to
 * MappingUtils.logIfNull under its name and then replaced by an empty list, so BrowseMenu always
 * gets four non-null lists.
 */
package app.mapper

import app.converters.Converter
import app.lineup.mapping.MappingUtils
import logging.Logger
import browse.menu.BrowseMenu
import tv.tou.android.datasources.remote.ott.models.MenuDto

class MenuMapper(
    private val loggerService: Logger,
    private val menuItemDtoMapper: MenuItemDtoMapper
) : Converter<MenuDto, BrowseMenu> {

    override fun convert(model: MenuDto): BrowseMenu {
        val typesItems = model.types?.map { menuDto -> menuItemDtoMapper.convert(menuDto) }

        MappingUtils.logIfNull(loggerService, TAG, typesItems, "types")

        // genres can be represented with different keys we need to handle them both
        val typesGenres = model.genres ?: model.genre

        // genres wins whenever it is non-null, even when it is empty and genre has items; genre is
        // used only when genres is null.
        val genreItems = typesGenres?.map { menuDto -> menuItemDtoMapper.convert(menuDto) }

        MappingUtils.logIfNull(loggerService, TAG, genreItems, "genres")

        val networkItems = model.network?.map { menuNetworksDto -> menuItemDtoMapper.convert(menuNetworksDto) }

        MappingUtils.logIfNull(loggerService, TAG, networkItems, "network")

        val subjectItems = model.subject?.map { menuNetworksDto -> menuItemDtoMapper.convert(menuNetworksDto) }

        MappingUtils.logIfNull(loggerService, TAG, subjectItems, "subject")

        // Missing lists become empty here, after they have been logged.
        return BrowseMenu(
            types = typesItems ?: emptyList(),
            genres = genreItems ?: emptyList(),
            networks = networkItems ?: emptyList(),
            subjects = subjectItems ?: emptyList()
        )
    }

    companion object {

        private val TAG: String = MenuMapper::class.java.simpleName
    }
}
