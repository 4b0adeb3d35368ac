/*
 * Converts a PlaybackStatusDto into a MediaSelection that holds the selected url and a map of
 * playback profiling entries, each converted by MediaPlaybackStatusProfilingMapper.
 */
package app.mapper

import app.content.model.MediaSelection
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.ott.models.PlaybackStatusDto

class PlaybackStatusMapper constructor(
    loggerService: Logger,
    private val playbackStatusProfilingDtoMapper: MediaPlaybackStatusProfilingMapper
) : BaseConverter<PlaybackStatusDto, MediaSelection?>(loggerService) {
    override fun convert(model: PlaybackStatusDto): MediaSelection? {
        return runCatching {
            // Keys are carried over unchanged. An exception from converting any single entry is
            // caught by runCatching and makes the whole selection null.
            MediaSelection(
                model.selectedUrl,
                model.mediaPlaybackStatuses
                    .mapKeys { entry -> entry.key }
                    .mapValues { entry -> playbackStatusProfilingDtoMapper.convert(entry.value) }
            )
        }.getOrNull()
    }
}
