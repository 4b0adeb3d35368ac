package video.player

/**
 * Lets a lambda implement the single abstract method inherited from PlayerEventListener.
 */
fun interface PlaybackSurface : PlayerEventListener
