/*
 * Builds a media LineupItem from a profiling lineup DTO. It defaults a missing title and URL to
 * empty strings and a missing duration to 0. A missing badge falls back to the badge message.
 * Playback status is found by matching the item's URL against the keys of the status map, and the
 * first match is converted into a MediaPlaybackStatus.
 */
package app.lineup.mapping

import app.content.model.Badge
import app.content.model.BadgeType
import app.content.model.LineupItem
import app.content.model.LineupItemType
import app.content.model.Tier
import app.content.model.toMediaPlaybackStatus
import app.mapper.BadgeMapper
import app.mapper.ImageMapper
import app.mapper.MediaPlaybackStatusProfilingMapper
import tv.tou.android.datasources.remote.ott.models.LineupItemProfilingDto
import tv.tou.android.datasources.remote.ott.models.MediaPlaybackStatusProfilingDto
import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus

/**
 * Converts a [LineupItemProfilingDto] to a [LineupItem], matching its playback status by URL.
 */
fun LineupItemProfilingDto.toLineupItem(
    playbackStatusesDto: Map<String, MediaPlaybackStatusProfilingDto>?,
    playbackStatusProfilingDtoMapper: MediaPlaybackStatusProfilingMapper,
    imageDtoMapper: ImageMapper,
    badgeDtoMapper: BadgeMapper
): LineupItem {
    val title = this.title ?: ""
    val tier = Tier.fromValue(this.tier)
    val image = this.image?.let { imageDto ->
        imageDtoMapper.convert(imageDto)
    }
    val url = this.url ?: ""
    val duration = this.duration ?: 0L
    val badgeLabel = this.badgeMessage
    // The mapped DTO badge wins. Otherwise a non-null badgeMessage becomes a DEFAULT badge, and
    // with neither the progress is null.
    val badge = this.badge?.let {
        badgeDtoMapper.convert(it)
    } ?: badgeLabel?.let {
        Badge(
            type = BadgeType.DEFAULT,
            message = it,
        )
    }
    // Passes the raw nullable URL, so a missing URL gives a null status rather than a lookup with
    // an empty string.
    val playbackStatus = findPlaybackStatus(playbackStatusesDto, playbackStatusProfilingDtoMapper, this.url)
    return LineupItem(
        title = title,
        key = key,
        subtitle = infoTitle,
        description = description,
        tier = tier,
        thumbnail = image?.url,
        primaryImage = image,
        url = url,
        progress = badge,
        type = LineupItemType.MEDIA,
        duration = duration,
        playbackStatus = playbackStatus
    )
}

private fun findPlaybackStatus(
    playbackStatusesDto: Map<String, MediaPlaybackStatusProfilingDto>?,
    playbackStatusProfilingDtoMapper: MediaPlaybackStatusProfilingMapper,
    url: String?
): MediaPlaybackStatus? {
    // Returns null for a null or empty URL and for a null or empty status map.
    if (url == null || url.isEmpty() || playbackStatusesDto.isNullOrEmpty()) return null

    // A key matches when it appears anywhere in the URL: "/show/s1e2" matches key "s1e2". Every
    // match is converted, and the first in map iteration order is kept.
    val matchingPlaybackStatus = playbackStatusesDto.filter { entry ->
        url.contains(entry.key)
    }.map { entry ->
        playbackStatusProfilingDtoMapper.convert(entry.value)
    }.firstOrNull()

    return matchingPlaybackStatus?.toMediaPlaybackStatus(url)
}
