package com.syvetro.fx.player.ads.models

import com.syvetro.fx.player.media.models.MediaRequest
import com.syvetro.fx.player.media.models.PlayableMedia

/**
 * Interaction commands used to communicate with the player
 */
data class PlayerInteractionExecutables(
    val currentPositionPeriodMs: () -> Long,
    val durationMs: () -> Long,
    val volume: () -> Int,
    val startContent: (PlayableMedia, MediaRequest) -> Unit,
    val seekTo: (Long) -> Unit,
    val play: () -> Unit
)
