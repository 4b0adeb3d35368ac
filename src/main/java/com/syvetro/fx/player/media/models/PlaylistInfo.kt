/*
 * Groups a media list with its start index, an optional navigator and two item-count prefetch
 * thresholds.
 */
package com.syvetro.fx.player.media.models

import playlist2.PlaylistNavigator

data class PlaylistInfo(
    val playlist: List<MediaInfo>,
    val startMediaInfoIndex: Int = 0,
    val prefetchMediaInfoService: PlaylistNavigator? = null,
    val previousItemsLeftToTriggerPrefetch: Int = 5,
    val nextItemsLeftToTriggerPrefetch: Int = 5
)
