package app.content.model

import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus

/**
 * The caller supplies the URL, and seekTimePercentage becomes seekInPercent. completed is not
 * carried over.
 */
fun MediaPlaybackStatusProfiling.toMediaPlaybackStatus(episodeUrl: String): MediaPlaybackStatus =
    MediaPlaybackStatus(
        episodeUrl = episodeUrl,
        seekInPercent = seekTimePercentage,
        seekInSeconds = seekTimeInSeconds,
        completionTimeInSeconds = completionTimeInSeconds,
        createdAt = createdAt,
        minimalPercent = minimalPercentage,
    )
