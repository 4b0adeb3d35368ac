/*
 * Payload for a media request that can be built from just the session and media info, because
 * playableMedia defaults to null.
 */
package com.syvetro.fx.analytics.player.models

import com.syvetro.fx.player.media.models.PlayableMedia

data class MediaRequestedInfo<T>(
    override val sessionId: String,
    override val mediaInfo: T,
    override val playableMedia: PlayableMedia? = null
) : MediaEventInfo<T>()
