package com.syvetro.fx.player.ads.models

/**
 * Data class holding basic information about an ads break like its time and played status
 *
 * @param adBreakStartTimeInMs timestamp when ads break occur
 * @param isPlayed returns true if the ads have already been played
 */
data class AdsMarker(val adBreakStartTimeInMs: Long, val isPlayed: Boolean)
