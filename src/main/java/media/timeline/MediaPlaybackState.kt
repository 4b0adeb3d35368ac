package media.timeline

/**
 * Reads the current media's position and duration, in milliseconds, at the moment of the call.
 */
class MediaPlaybackState(
    val positionInMs: () -> Long,
    val durationInMs: () -> Long
)
