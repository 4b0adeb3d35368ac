package app.content.model

import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus

/**
 * The caller supplies the URL, and seekTimePercentage becomes percentageSeen. completed is not
 * carried over.
 */
fun MediaPlaybackStatusProfiling.toMediaPlaybackStatus(episodeUrl: String): MediaPlaybackStatus =
    MediaPlaybackStatus(
        episodeUrlType = episodeUrl,
        percentageSeen = seekTimePercentage,
        seekTimeInSeconds = seekTimeInSeconds,
        completionTimeInSeconds = completionTimeInSeconds,
        createdAt = createdAt,
        minimalPercentage = minimalPercentage,
    )
