@file:JvmName("WakeModeKt")

package com.syvetro.fx.player.controller.models

// Maps the wake mode to the player's integer wake mode value
internal fun WakeMode.toInt() = when (this) {
    // This when has no else branch, so a new WakeMode entry won't compile until it is mapped here.
    WakeMode.WAKE_MODE_NONE -> 0
    WakeMode.WAKE_MODE_LOCAL -> 1
    WakeMode.WAKE_MODE_NETWORK -> 2
}
