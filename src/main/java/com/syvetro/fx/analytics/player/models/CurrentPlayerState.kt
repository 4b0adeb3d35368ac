package com.syvetro.fx.analytics.player.models

import com.syvetro.fx.player.controller.models.PlayerControllerState

/**
 * Data class for player state.
 */
data class CurrentPlayerState(
    val playerState: PlayerControllerState = PlayerControllerState.IDLE,
    val currentPositionCallback: (() -> Long)? = null,
    val playerType: Int = 2,
    val networkBandwidthKbps: Long = 0,
    val currentBitrateInKbps: Long = 0
)
