/*
 * Bundles playback flags with an optional PageContext; equality comes from the data class.
 */
package com.syvetro.fx.analytics.models.media

data class PlaybackContext(
    val isPassivePlay: Boolean,
    val isAutoRelay: Boolean,
    val isContinued: Boolean = false,
    val pageContext: PageContext? = null
)
