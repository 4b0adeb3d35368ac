package com.syvetro.fx.cast.models

/**
 * Media currently playing on the cast device.
 */
@Suppress("MagicNumber")
data class PlayingMedia(
    val mediaId: String,
    val title: String,
    val subtitle: String?,
    val summaryImageUrl: String?,
    val progressMs: Long,
    val isPlaying: Boolean,
    val isPlayingAds: Boolean,
    val isLive: Boolean,
    val accessibilityOptions: AccessibilityOptions
)
