/*
 * Wake-lock choices; WakeModeKt maps them to the integers 0, 1 and 2.
 */
package com.syvetro.fx.player.controller.models

enum class WakeMode {
    WAKE_MODE_NONE,
    WAKE_MODE_LOCAL,
    WAKE_MODE_NETWORK,
}
