/*
 * Groups debug and secured-output flags as lambdas, read each time they are invoked; both secured
 * flags default to true.
 */
package com.syvetro.fx.player.controller.models

data class PlayerDebugConfiguration
@Suppress("LongParameterList")
internal constructor(
    val isDebugAdsEventCallbackEnabled: () -> Boolean,
    val isDebugImaSdkEnabled: () -> Boolean,
    val isDebugControllerEnabled: () -> Boolean,
    val isVideoSecured: () -> Boolean = { true },
    val isAudioSecured: () -> Boolean = { true }
)
