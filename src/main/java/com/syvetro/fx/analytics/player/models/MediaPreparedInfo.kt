/*
 * Payload for prepared media that adds the duration in milliseconds to the common session fields.
 */
package com.syvetro.fx.analytics.player.models

import com.syvetro.fx.player.media.models.PlayableMedia

data class MediaPreparedInfo<T>(
    override val sessionId: String,
    override val mediaInfo: T,
    override val playableMedia: PlayableMedia?,
    val durationMs: Long
) : MediaEventInfo<T>()
