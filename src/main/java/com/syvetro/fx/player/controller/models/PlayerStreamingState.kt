/*
 * Classifies a stream as live event, completed event, live, VOD or unknown.
 */
package com.syvetro.fx.player.controller.models

enum class PlayerStreamingState {
    EVENT_LIVE,
    EVENT_COMPLETED,
    LIVE,
    VOD,
    UNKNOWN
}
