/*
 * Builds a MyFavorites model from a MyFavoritesDto: each favorite becomes a lineup item through
 * toLineupItem, and the card image type becomes an ImageRatio.
 */
package app.mapper

import app.content.model.ImageRatio
import app.converters.BaseConverter
import app.lineup.mapping.toLineupItem
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.MyFavoritesDto
import ui.favorites.model.MyFavorites

class MyFavoritesMapper constructor(
    loggerService: Logger,
    private val badgeDtoMapper: BadgeMapper,
    private val imageDtoMapper: ImageMapper,
    private val playbackStatusProfilingDtoMapper: MediaPlaybackStatusProfilingMapper
) : BaseConverter<MyFavoritesDto, MyFavorites?>(loggerService) {
    override fun convert(model: MyFavoritesDto): MyFavorites? {
        // Any exception during mapping is caught here, and the method returns null instead of a
        // partial favorites list.
        return runCatching {
            val lineupItems = model.items?.map {
                // No completion status is passed. The playback status profiling mapper takes the
                // argument slot that the other lineup mappers fill with CompletionStatusMapper.
                it.toLineupItem(
                    null,
                    playbackStatusProfilingDtoMapper,
                    imageDtoMapper,
                    badgeDtoMapper
                )
            } ?: listOf()

            MyFavorites(
                lineupItems,
                ImageRatio.fromRatio(model.cardImageType.orEmpty())
            )
        }.getOrNull()
    }
}
