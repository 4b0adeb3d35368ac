/*
 * Enumerates the player controller's states, from idle through seeking, buffering, content and ad
 * playback, to stopped.
 */
package com.syvetro.fx.player.controller.models

/**
 * States of the player
 *
 */
enum class PlayerControllerState {
    IDLE,
    MEDIA_LIST_REQUESTED,
    MEDIA_PLAYABLE,
    SEEKING,
    BUFFERING,
    PLAYING_CONTENT,
    PLAYING_AD,
    PAUSED,
    END_OF_MEDIA,
    END_OF_PLAYLIST,
    STOPPED,
    TOGGLING_DAI,
}
