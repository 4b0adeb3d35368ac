/*
 * Sealed base shared by every media event payload, so a `when` over the subtypes can be
 * exhaustive.
 */
package com.syvetro.fx.analytics.player.models

import com.syvetro.fx.player.media.models.PlayableMedia

sealed class MediaEventInfo<T> {
    abstract val sessionId: String
    abstract val mediaInfo: T
    abstract val playableMedia: PlayableMedia?
}
