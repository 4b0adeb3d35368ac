/*
 * Lists the states an ad player can report, from UNDEFINED through ERROR.
 */
package com.syvetro.fx.player.ads.models

enum class AdsPlayerState {
    UNDEFINED,
    LOADED,
    RESUMED,
    BUFFERING,
    PLAYING,
    PAUSED,
    ENDED,
    ERROR
}
