/*
 * Pairs a media entry with an optional playable form and an optional analytics context.
 */
package com.syvetro.fx.player.media.models

import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext

data class PlaylistItem(
    val mediaInfo: MediaInfo,
    val playableMedia: PlayableMedia? = null,
    val playbackContext: AnalyticsPlaybackContext? = null
)
