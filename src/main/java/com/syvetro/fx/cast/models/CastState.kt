package com.syvetro.fx.cast.models

/**
 * Represents the state of [CastService]
 */
enum class CastState {
    /**
     * GooglePlayAPi is not available for Casting
     */
    UNAVAILABLE,

    /**
     *  Cast not connected
     */
    DISCONNECTED,

    /**
     * Cast connection in process
     */
    CONNECTING,

    /**
     * Cast fully connected
     */
    CONNECTED
}
