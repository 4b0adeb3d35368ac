package com.syvetro.fx.cast.models

/**
 * The state of the playing media's closed captions and described video (descriptive audio) tracks
 * on the cast device.
 */
data class AccessibilityOptions(
    val closedCaptions: AccessibilityOptionState,
    val descriptiveAudio: AccessibilityOptionState,
)
