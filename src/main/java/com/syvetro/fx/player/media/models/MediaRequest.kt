package com.syvetro.fx.player.media.models

import com.syvetro.fx.player.analytics.models.AnalyticsPlaybackContext

/**
 * Describes a playlist playback request and its initial analytics playback context.
 */
data class MediaRequest(
    val playlistInfo: PlaylistInfo,
    val shouldStartPlaybackWhenReady: Boolean = false,
    val initialAnalyticsPlaybackContext: AnalyticsPlaybackContext? = null,
)
