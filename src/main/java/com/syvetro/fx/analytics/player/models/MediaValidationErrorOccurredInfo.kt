/*
 * Payload for a media validation error that carries only the common session, media info and
 * playable media fields.
 */
package com.syvetro.fx.analytics.player.models

import com.syvetro.fx.player.media.models.PlayableMedia

data class MediaValidationErrorOccurredInfo<T>(
    override val sessionId: String,
    override val mediaInfo: T,
    override val playableMedia: PlayableMedia?
) : MediaEventInfo<T>()
