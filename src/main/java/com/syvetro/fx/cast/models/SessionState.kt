package com.syvetro.fx.cast.models

/**
 * Represents the session state of [CastService]
 *
 * See Cast.Listener
 */
enum class SessionState {
    /**
     * Cast: Observer constant - STATUS_UNKNOWN
     */
    UNKNOWN,

    /**
     * Cast: Observer constant - STATUS_CONNECTING
     */
    STARTING,

    /**
     * Cast: Observer constant - STATUS_CONNECTED
     */
    STARTED,

    /**
     * Cast: Observer constant - STATUS_CONNECTION_FAILED
     */
    START_FAILED,

    /**
     * Cast: Observer constant - STATUS_SUSPENDED
     */
    SUSPENDED,

    /**
     * Cast: Observer constant - STATUS_DISCONNECTING
     */
    ENDING,

    /**
     * Cast: Observer constant - STATUS_DISCONNECTED
     */
    ENDED;
}
