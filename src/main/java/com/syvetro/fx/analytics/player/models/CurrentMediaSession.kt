package com.syvetro.fx.analytics.player.models

import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.media.models.PlayableMedia

/**
 * Generic data class for a media session.
 */
data class CurrentMediaSession<T>(
    val sessionId: String? = null,
    val mediaInfo: T? = null,
    val playableMedia: PlayableMedia? = null,
    val isFirstFrameDisplayed: Boolean = false,
    val isSeekCompleted: Boolean = false,
    val isInitialBufferingCompleted: Boolean = false,
    val onMediaRequestedTimeMs: Long = 0L,
    val firstFrameStartTimestampInSeconds: Long = 0L,
    val playerException: PlayerException? = null,
    val currentPlayerState: CurrentPlayerState = CurrentPlayerState(),
    val bufferingStartTimestampMs: Long = 0L,
    val backgroundTimestamp: Long = 0L, // Timestamp when app went to background
    val backgroundTimeInMs: Long = 0L,
)
