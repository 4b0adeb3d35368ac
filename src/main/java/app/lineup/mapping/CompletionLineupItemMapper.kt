/*
 * Builds a media LineupItem from a playback lineup DTO and its optional completion status. Missing
 * title and URL become empty strings, the "card" image supplies both thumbnail and primary image,
 * and the badge becomes progress. Duration is always 0 here, and playback status comes from the
 * completion DTO keyed by the item's URL.
 */
package app.lineup.mapping

import app.content.model.LineupItem
import app.content.model.LineupItemType
import app.content.model.Tier
import app.content.model.toMediaPlaybackStatus
import app.mapper.BadgeMapper
import app.mapper.CompletionStatusMapper
import app.mapper.ImageMapper
import tv.tou.android.datasources.remote.ott.models.CompletionStatusDto
import tv.tou.android.datasources.remote.ott.models.MediaPlaybackLineupItemDto
import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus

/**
 * Converts a [MediaPlaybackLineupItemDto] with its associated completion status
 * to a [LineupItem].
 */
fun MediaPlaybackLineupItemDto.toLineupItem(
    completionStatusDto: CompletionStatusDto?,
    completionStatusDtoMapper: CompletionStatusMapper,
    imageDtoMapper: ImageMapper,
    badgeDtoMapper: BadgeMapper
): LineupItem {
    val title = this.title ?: ""
    val tier = Tier.fromValue(this.tier)
    // Exact-case lookup of "card", unlike the case-insensitive findImage.
    val image = this.images?.get("card")?.let { imageDto ->
        imageDtoMapper.convert(imageDto)
    }
    val url = this.url ?: ""
    val badge = this.badge?.let {
        badgeDtoMapper.convert(it)
    }
    // Passes the raw nullable URL, not the defaulted one, so a missing URL yields a null status.
    val playbackStatus = findCompletionStatus(completionStatusDto, completionStatusDtoMapper, this.url)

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
        duration = 0L,
        playbackStatus = playbackStatus
    )
}

private fun findCompletionStatus(
    completionStatusDto: CompletionStatusDto?,
    completionStatusDtoMapper: CompletionStatusMapper,
    url: String?
): MediaPlaybackStatus? {
    // A null or empty URL returns null without calling the mapper, and a null completion DTO also
    // yields null.
    if (url == null || url.isEmpty()) return null
    val playbackStatus = completionStatusDto?.let {
        completionStatusDtoMapper.convert(it)
    }
    return playbackStatus?.toMediaPlaybackStatus(url)
}
