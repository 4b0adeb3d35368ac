package media.timeline

/**
 * Reads the current media's position, duration, window duration and live offset, in milliseconds,
 * and its segment count, at the moment of the call.
 */
class MediaPlaybackState(
    val positionInMs: () -> Long,
    val durationInMs: () -> Long,
    val windowDurationInMs: () -> Long,
    val liveOffsetInMs: () -> Long,
    val segmentCount: () -> Int
)
