/*
 * Enumerates player states, from NOT_ACTIVE through playback to COMPLETED or ERROR.
 */
package com.syvetro.fx.logstash.player.models

enum class PlayerState {
    NOT_ACTIVE,
    PLAYING,
    PAUSED,
    BUFFERING,
    COMPLETED,
    ERROR
}
