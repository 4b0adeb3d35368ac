package com.syvetro.fx.cast.models

/**
 * Equivalent of [com.google.android.gms.cast.MediaStatus] states
 */
enum class PlayerState {
    /**
     * Playback is currently behind.
     */
    BUFFERING,

    /**
     * Attempting to play playback, content is currently being fetched.
     */
    LOADING,

    /**
     * Either there is nothing playing or the current player has a reason like [.IDLE_REASON_CANCELED].
     */
    IDLE,

    /**
     * Playback is paused.
     */
    PAUSED,

    /**
     * Playback is playing.
     */
    PLAYING,

    /**
     * An error occurred and playback has stopped.
     */
    PLAYBACK_ERROR,

    /**
     * Playback has completed successfully.
     */
    PLAYBACK_FINISHED,

    /**
     * Playback has stopped without completing.
     */
    PLAYBACK_STOPPED,

    /**
     * Loading playback, stream is currently behind.
     */
    PLAYBACK_LOADING,

    /**
     * unknown
     */
    UNKNOWN
}
