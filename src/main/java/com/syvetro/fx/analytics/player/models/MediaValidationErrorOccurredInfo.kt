package com.syvetro.fx.analytics.player.models

import com.syvetro.fx.player.media.models.PlayableMedia

/**
 * Payload for a validation error: identifiers and the media only.
 */
data class MediaValidationErrorOccurredInfo<T>(
    val sessionId: String,
    val mediaInfo: T,
    val playableMedia: PlayableMedia?
) : MediaEventInfo<T>()
