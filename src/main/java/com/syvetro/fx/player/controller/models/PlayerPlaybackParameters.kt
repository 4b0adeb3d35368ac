/*
 * Wraps the playback speed; the internal constructor limits creation to this module.
 */
package com.syvetro.fx.player.controller.models

data class PlayerPlaybackParameters
internal constructor(
    val speed: Float
)
