/*
 * Holds a skin's show-on-touch flag and its playback-mode bit mask.
 */
package com.syvetro.fx.player.skins.models

data class SkinConfiguration(
    val showSkinOnScreenTouch: Boolean = true,
    val toDisplayOver: Int = 6
)
