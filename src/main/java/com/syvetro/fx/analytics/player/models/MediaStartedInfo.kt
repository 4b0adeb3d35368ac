package com.syvetro.fx.analytics.player.models

import com.syvetro.fx.player.media.models.PlayableMedia

/**
 * Payload for the started event, with the media duration in milliseconds.
 */
data class MediaStartedInfo<T>(
    val sessionId: String,
    val mediaInfo: T,
    val playableMedia: PlayableMedia?,
    val durationMs: Long
) : MediaEventInfo<T>()
