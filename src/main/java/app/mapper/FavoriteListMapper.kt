package app.mapper

import app.converters.BaseConverter
import favorites.Favorite
import logging.Logger
import adobe.result.Try
import tv.tou.android.datasources.remote.ott.models.FavoriteListDto

/**
 * Converts an FavoriteListDto to an Favorite object.
 *
 * @constructor Creates a new instance of the FavoriteListMapper.
 *
 * @param loggerService The logger service used for logging errors and warnings.
 */
class FavoriteListMapper(
    loggerService: Logger,
) : BaseConverter<FavoriteListDto, Favorite?>(loggerService) {
    /**
     * Converts a favorite list data transfer object (DTO) to an Favorite domain model.
     *
     * @param model The favorite DTO to be converted.
     * @return The converted Favorite domain model, or null if the conversion failed.
     */
    override fun convert(model: FavoriteListDto): Favorite? {
        return Try {
            // Only the keys of content become favorite ids, and its values are ignored. A null
            // content map gives an empty set, not a null result.
            Favorite(favoriteIds = model.content?.keys ?: emptySet())
        }.orNull
    }
}
